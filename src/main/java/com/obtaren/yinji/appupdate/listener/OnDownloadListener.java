package com.obtaren.yinji.appupdate.listener;

import java.io.File;

/**
 * Progress of the apk download.
 */
public interface OnDownloadListener {
    void start();

    /**
     * max: total bytes (-1 when the server does not say); progress: bytes so far.
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
