/*
 * Streams a URL into a file named targetFileName under downloadPath on a thread from
 * CThreadPoolExecutor, calling every listener method on that thread. It calls start, then
 * downloading after each chunk of up to 8 KB, and then done, cancel or error. cancel() sets a
 * volatile flag that the copy loop checks between reads.
 */
package com.obtaren.yinji.appupdate.manager;

import com.obtaren.yinji.appupdate.base.BaseHttpDownloadManager;
import com.obtaren.yinji.appupdate.listener.OnDownloadListener;
import com.obtaren.yinji.utils.CThreadPoolExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads into downloadPath on a background thread with HttpURLConnection; the listener is called
 * on that thread.
 */
public class HttpDownloadManager extends BaseHttpDownloadManager {
    private static final int TIMEOUT = 30000;
    private final String downloadPath;
    /**
     * Volatile, because cancel() is called from another thread than the copy loop.
     */
    private volatile boolean cancelled;

    public HttpDownloadManager(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public void download(final String url, final String targetFileName, final OnDownloadListener httpDownloadListener) {
        // The flag is reset so that the same instance can download again after a cancellation.
        cancelled = false;
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                fetch(url, new File(downloadPath, targetFileName), httpDownloadListener);
            }
        });
    }

    private void fetch(String url, File file, OnDownloadListener listener) {
        listener.start();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any status other than 200 becomes an IOException and so ends in error().
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // This is -1 when the server sends no length, and it is passed on as max unchanged.
            int max = connection.getContentLength();
            int progress = 0;
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                // The flag is checked before each read, so a cancellation stops the copy after at
                // most one more chunk.
                while (!cancelled && (length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    progress += length;
                    listener.downloading(max, progress);
                }
            }
            // A cancelled download deletes the partial file before reporting cancel.
            if (cancelled) {
                file.delete();
                listener.cancel();
            } else {
                listener.done(file);
            }
        } catch (Exception e) {
            // The partial file is removed on any failure, including an exception thrown from one
            // of the listener's own methods.
            file.delete();
            listener.error(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
