/*
 * Offers an in-app update and downloads it. download() compares the offered version code with the
 * installed one and shows a dialog whose update button calls startDownload. That method runs
 * HttpDownloadManager into the external cache directory, or the internal one, and reposts every
 * download callback through runOnMainThread. There the callbacks update the dialog button, one
 * progress notification and the configured OnDownloadListener. The single instance carries state
 * across these steps: downloading blocks a second download, apk lets the forced dialog's button
 * install the finished file, and lastStep thins out progress reports. The setters must be called
 * before download().
 */
package com.obtaren.yinji.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import com.obtaren.yinji.R;
import com.obtaren.yinji.appupdate.config.UpdateConfiguration;
import com.obtaren.yinji.appupdate.listener.OnButtonClickListener;
import com.obtaren.yinji.appupdate.listener.OnDownloadListener;
import com.obtaren.yinji.appupdate.utils.LogUtil;
import com.obtaren.yinji.utils.CThreadPoolExecutor;
import com.obtaren.yinji.utils.ToastUtil;

import java.io.File;

/**
 * In-app update: when the offered version code is above the installed one, a dialog shows the new
 * version's description; "立即升级" downloads the apk (progress in a notification) and opens the
 * installer. A forced update has no way out of the dialog.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Notification channel, created with low importance on Android 8 and later.
     */
    private static final String CHANNEL_ID = "app_update";
    /**
     * One fixed id, so each progress update replaces the previous notification.
     */
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager manager;

    /**
     * Replaced on every getInstance call, so the dialog, toasts and notifications use the latest
     * caller's context.
     */
    private Context context;
    private String apkUrl;
    private String apkName;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;

    /**
     * True from startDownload until the done, cancel or error callback posted through
     * runOnMainThread clears it.
     */
    private boolean downloading;
    /**
     * The finished apk; a forced dialog's button installs it instead of downloading again. It is
     * reset to null at each new download.
     */
    private File apk;
    /**
     * The dialog's positive button, whose text and enabled state mirror the download; set to null
     * when a non-forced dialog is closed through it.
     */
    private Button updateButton;
    /**
     * Last progress step reported; -1 lets the first report through.
     */
    private int lastStep = -1;

    /**
     * context: the activity that shows the dialog.
     */
    public static DownloadManager getInstance(Context context) {
        // Created lazily, and the context is overwritten on each call.
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context;
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * File name the apk is saved under.
     */
    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    /**
     * Icon of the progress notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Toast "当前已是最新版本" when there is nothing newer.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Offers the update if the offered version is newer than this app.
     */
    public void download() {
        // LogUtil's switch is global, so each run applies its configuration's setting.
        LogUtil.enable(configuration.isEnableLog());
        int current = installedVersionCode();
        LogUtil.i(TAG, "installed " + current + ", offered " + apkVersionCode);
        // An equal version code counts as up to date, and the toast is optional.
        if (apkVersionCode <= current) {
            if (showNewerToast) {
                ToastUtil.showMessage(context, "当前已是最新版本");
            }
            return;
        }
        // Without a url or a file name nothing is shown and no message is given.
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName)) {
            LogUtil.i(TAG, "no apk url or name");
            return;
        }
        showDialog();
    }

    /**
     * Returns 0 when the package info cannot be read, so any positive offered code counts as
     * newer.
     */
    @SuppressWarnings("deprecation")
    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showDialog() {
        final boolean forced = configuration.isForcedUpgrade();
        // The positive button gets no listener here; its click listener is replaced after show()
        // so that a tap does not dismiss the dialog on its own. With setCancelable(false) back and
        // outside taps cannot close a forced dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(apkVersionName) ? "发现新版本" : "发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("立即升级", null);
        if (!forced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clicked(OnButtonClickListener.CANCEL);
                }
            });
        }
        // getButton only returns the button once the dialog is shown.
        final AlertDialog dialog = builder.show();
        updateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        updateButton.setTextColor(configuration.getDialogButtonTextColor());
        updateButton.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FFC0A369));
        // When the update is not forced, the dialog is dismissed and its button reference dropped
        // before the download starts. A forced dialog stays open; once apk exists the tap installs
        // it, and otherwise it starts the download (taps during a download are ignored by
        // startDownload and the button is disabled).
        updateButton.setOnClickListener(v -> {
            clicked(OnButtonClickListener.UPDATE);
            if (!forced) {
                dialog.dismiss();
                updateButton = null;
                if (configuration.isShowBgdToast()) {
                    ToastUtil.showMessage(context, "正在后台下载新版本…");
                }
            } else if (apk != null) {
                install(apk);
                return;
            }
            startDownload();
        });
    }

    private void clicked(int id) {
        if (configuration.getButtonClickListener() != null) {
            configuration.getButtonClickListener().onButtonClick(id);
        }
    }

    /**
     * Repeated calls while downloading are ignored. apk and lastStep are reset so that stale
     * results from an earlier run cannot be installed or suppress reports.
     */
    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        apk = null;
        lastStep = -1;
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The callbacks arrive on the download thread; each one posts its UI work through
        // runOnMainThread.
        new HttpDownloadManager(dir.getAbsolutePath()).download(apkUrl, apkName, new OnDownloadListener() {
            @Override
            public void start() {
                CThreadPoolExecutor.runOnMainThread(() -> {
                    showButton("正在下载…", false);
                    notifyProgress("正在下载新版本", 0, 0, true);
                    listener().start();
                });
            }

            @Override
            public void downloading(final int max, final int progress) {
                // progress * 100 is computed in long because it would overflow int. Example: max
                // 50,000,000 and progress 25,000,000 give 2,500,000,000, which is above
                // Integer.MAX_VALUE; in long the result is 50. When max is -1 the percent is -1.
                final int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                // one report per percent, or per 128 KB when the size is unknown
                int step = max > 0 ? percent : progress >> 17;
                // Example: with max 10,000,000 the step changes about every 100,000 bytes, so
                // about 100 posts in all; with an unknown size, 300,000 bytes >> 17 gives step 2.
                if (step == lastStep) {
                    return;
                }
                lastStep = step;
                CThreadPoolExecutor.runOnMainThread(() -> {
                    showButton(percent >= 0 ? "正在下载 " + percent + "%" : "正在下载…", false);
                    // An unknown size shows an indeterminate bar, with max 100 and progress 0 as
                    // placeholders.
                    notifyProgress(percent >= 0 ? "正在下载新版本 " + percent + "%" : "正在下载新版本", 100, Math.max(percent, 0), percent < 0);
                    listener().downloading(max, progress);
                });
            }

            @Override
            public void done(final File file) {
                CThreadPoolExecutor.runOnMainThread(() -> {
                    // Cleared first, so that a later tap can start a new download.
                    downloading = false;
                    apk = file;
                    LogUtil.i(TAG, "downloaded " + file);
                    // Because apk is now set, the next tap on a forced dialog's button installs
                    // the file.
                    showButton("立即安装", true);
                    cancelNotification();
                    listener().done(file);
                    if (configuration.isJumpInstallPage()) {
                        install(file);
                    }
                });
            }

            @Override
            public void cancel() {
                CThreadPoolExecutor.runOnMainThread(() -> {
                    // The button is restored to its original text so that the download can be
                    // started again.
                    downloading = false;
                    showButton("立即升级", true);
                    cancelNotification();
                    listener().cancel();
                });
            }

            @Override
            public void error(final Exception e) {
                CThreadPoolExecutor.runOnMainThread(() -> {
                    downloading = false;
                    LogUtil.i(TAG, "download failed: " + e);
                    showButton("重新下载", true);
                    // With max 0 and no indeterminate bar, the failure notice has no bar and is
                    // not ongoing, so it stays and can be swiped away.
                    notifyProgress("新版本下载失败", 0, 0, false);
                    ToastUtil.showMessage(context, "新版本下载失败");
                    listener().error(e);
                });
            }
        });
    }

    /**
     * Returns a do-nothing listener when none is configured, so the callbacks need no null checks.
     */
    private OnDownloadListener listener() {
        OnDownloadListener listener = configuration.getOnDownloadListener();
        return listener != null ? listener : NO_LISTENER;
    }

    private static final OnDownloadListener NO_LISTENER = new OnDownloadListener() {
        public void start() {
        }

        public void downloading(int max, int progress) {
        }

        public void done(File apk) {
        }

        public void cancel() {
        }

        public void error(Exception e) {
        }
    };

    /**
     * The forced dialog's button shows the download state.
     */
    private void showButton(String text, boolean enabled) {
        // Does nothing once the reference is null, which is the case after a non-forced dialog has
        // been closed through its update button.
        if (updateButton != null) {
            updateButton.setText(text);
            updateButton.setEnabled(enabled);
        }
    }

    /**
     * Creating a channel with an id that already exists does not add a second channel, so calling
     * this for every update is harmless. setOnlyAlertOnce keeps repeated updates from alerting
     * again.
     */
    private void notifyProgress(String text, int max, int progress, boolean indeterminate) {
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_sys_download)
                .setContentTitle(TextUtils.isEmpty(apkVersionName) ? "应用更新" : "应用更新 " + apkVersionName)
                .setContentText(text)
                .setOnlyAlertOnce(true);
        // The bar and the ongoing flag are set only when there is a max or an indeterminate state;
        // the error notice has neither.
        if (max > 0 || indeterminate) {
            builder.setProgress(max, progress, indeterminate).setOngoing(true);
        }
        nm.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Called on done and cancel; an error keeps its failure notice.
     */
    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFY_ID);
        }
    }

    /**
     * Opens the system installer; from Android 7 the apk is shared through AppUpdateFileProvider
     * (authority "<package>.fileProvider").
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "cannot open the installer: " + e);
            ToastUtil.showMessage(context, "无法打开安装程序");
        }
    }
}
