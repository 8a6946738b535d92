package com.obtaren.yinji.appupdate.base;

import com.obtaren.yinji.appupdate.listener.OnDownloadListener;

/**
 * HTTP Download Manager
 */
public abstract class BaseHttpDownloadManager {
    /**
     * 下载
     *
     * @param url              path
     * @param targetFileName   targetFileName
     * @param httpDownloadListener httpDownloadListener
     */
    public abstract void download(String url, String targetFileName, OnDownloadListener httpDownloadListener);

    /**
     * 取消
     */
    public abstract void cancel();
}
