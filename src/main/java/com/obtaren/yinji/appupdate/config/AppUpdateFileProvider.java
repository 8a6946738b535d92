/*
 * Empty FileProvider subclass that gives the update module its own provider class.
 */
package com.obtaren.yinji.appupdate.config;

import android.support.v4.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
