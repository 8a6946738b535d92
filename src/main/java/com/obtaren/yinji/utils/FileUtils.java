/*
 * Fetches one voice clip on a CThreadPoolExecutor background thread and writes it under the app's
 * files dir. Only after the whole body is written does it record the local path through
 * MessageDaoUtil. On any failure it deletes the partial file and only logs, so the message keeps
 * no local path.
 */
package com.obtaren.yinji.utils;

import android.util.Log;

import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.db.MessageDaoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Downloads a received voice clip into the app's files dir (voice/{name}) in the background,
     * then points the stored message whose reqNo is {@code name} at the local file.
     */
    public static void downLoad(final String url, final String name) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                File dir = new File(MyApplication.getInstance().getFilesDir(), "voice");
                File file = new File(dir, name);
                HttpURLConnection conn = null;
                try {
                    // Needed on the first download; the result is ignored because a missing dir
                    // makes the FileOutputStream fail into the catch below.
                    dir.mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    // Any status other than 200 counts as failure, so an error body is never saved
                    // as audio.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Reached only after both streams have closed without error, so the stored
                    // path never points at a half-written file.
                    new MessageDaoUtil().updateLocalPath(name, file.getAbsolutePath());
                } catch (Exception e) {
                    // Removes whatever was partly written; the same name is used again on a later
                    // call, which writes the same file.
                    file.delete();
                    Log.e(TAG, "语音下载失败: " + url, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
