// Stand-in for AppUpdate (com.azhon.appupdate.manager.DownloadManager): shows the new-version dialog,
// downloads the apk over OkHttp with a progress notification and opens the installer.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared manager runs the update. download shows a plain AlertDialog, or skips it once when
 * setDownloadNow was set, and the apk is fetched with OkHttp on a bare thread. The library instead
 * uses its own update dialog and a download service.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    private static DownloadManager manager;

    private Activity activity;
    private String apkUrl = "";
    private String apkName = "";
    private String apkDescription = "";
    private String title = "";
    private int smallIcon = android.R.drawable.stat_sys_download;
    private boolean downloadNow;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    public static DownloadManager getInstance(Activity activity) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.activity = activity;
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** true: download at once, without the dialog. */
    public DownloadManager setDownloadNow(boolean downloadNow) {
        this.downloadNow = downloadNow;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * The library checks that an apk URL was set before it starts. This stub runs with whatever
     * was set: an empty URL makes the OkHttp request builder throw inside the download thread,
     * which ends in the failure notification.
     */
    public void download() {
        if (downloadNow) {
            downloadNow = false;
            startDownload();
            return;
        }
        final OnButtonClickListener listener = configuration.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", (dialog, which) -> {
                    if (listener != null) {
                        listener.onButtonClick(OnButtonClickListener.UPDATE);
                    }
                    startDownload();
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (listener != null) {
                    listener.onButtonClick(OnButtonClickListener.CANCEL);
                }
            });
        }
        builder.show();
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        final Context context = activity.getApplicationContext();
        final String url = apkUrl;
        final File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                notify(context, "正在下载新版本", percent, true);
                            }
                        }
                    }
                }
                notify(context, "下载完成", 100, false);
                install(context, apk);
            } catch (Exception e) {
                Log.e(TAG, "download failed", e);
                notify(context, "下载失败", 0, false);
            } finally {
                downloading = false;
            }
        }, "AppUpdate").start();
    }

    private void notify(Context context, String text, int percent, boolean ongoing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(ongoing);
        if (ongoing) {
            builder.setProgress(100, percent, false);
        }
        try {
            NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build());
        } catch (SecurityException e) {
            Log.w(TAG, "notifications not allowed", e);
        }
    }

    private void install(Context context, File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "can not open the installer", e);
        }
    }
}
