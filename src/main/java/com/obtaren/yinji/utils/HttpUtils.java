package com.obtaren.yinji.utils;

import android.text.TextUtils;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.MyApplication;

/**
 * Request values taken from the app and the stored login.
 */
public class HttpUtils {
    private static final String CHANNEL = "android";

    /**
     * The login token saved under "token" ("" when logged out).
     */
    public static String getToken() {
        return SharedUtil.getString(MyApplication.getInstance(), "token", "");
    }

    public static String getVersion() {
        return CommonMethod.getAppVersionName(MyApplication.getInstance());
    }

    public static String getIMEI() {
        return CommonMethod.getIMEI(MyApplication.getInstance());
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static String getUserId() {
        return SharedUtil.getString(MyApplication.getInstance(), "userid", "");
    }

    /**
     * True on the production server (no "env_custom" set): payments then open the released WeChat
     * mini program instead of its preview.
     */
    public static boolean getEnviroment() {
        return TextUtils.isEmpty(SharedUtil.getString(MyApplication.getInstance(), "env_custom", ""));
    }
}
