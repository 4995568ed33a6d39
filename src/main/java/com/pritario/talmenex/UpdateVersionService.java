/*
 * Downloads a new app package in the background, checks its signature and opens the system
 * installer, with progress shown in a foreground notification. onStartCommand creates the
 * main-thread handler, goes foreground through showNotification, and then starts an OkHttp call in
 * downloadApk. The callbacks write the response into apkFile and post every UI step through the
 * handler: updateProgress while reading, then either installApk with cleanup or showDownloadError.
 * onCreate must set apkFile first, and the manager and builder that showNotification creates are
 * used by every later notification method.
 */
package com.pritario.talmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AppConfig;
import unnamed.ReleaseGateManager;

/**
 * 更新版本的Service，此处没有考虑断点续传
 */
public class UpdateVersionService extends Service {

    /**
     * 下载进度
     */
    public int progress = 0;

    /**
     * 通知栏数
     */
    public int notificationId = 10000;

    /**
     * 安装包名称
     */
    public String apkName;

    /**
     * 安装包文件
     */
    public File apkFile;

    /**
     * Created in onStartCommand; the OkHttp callbacks use it to run notification and install work
     * on the main thread.
     */
    public Handler handler;

    public NotificationManager notificationManager; //通知栏管理

    public Notification.Builder notificationBuilder;//通知栏构造器

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        //初始化安装包文件
        apkName = "talmeNex.apk";
        // Every download reuses this path, so a new download overwrites any earlier file there.
        apkFile = new File(AppConfig.getInstance().downloadDir, apkName);
    }


    /**
     * onStartCommand runs on the main thread, so this Handler posts to it. The OkHttp callbacks
     * run on a background thread and send every notification update and the install through it.
     * Each start begins a new download into the same file. The service stops itself once the
     * download is installed or has failed, and is not restarted by the system after being killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //主线程Handler，用于更新UI
        handler = new Handler();
        //显示通知
        showNotification();
        //用子线程下载APK
        downloadApk(ReleaseGateManager.getInstance().getDownloadUrl());
        return START_NOT_STICKY;
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        notificationManager.cancel(notificationId);
    }

    /**
     * 显示下载通知
     */
    public void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating it again with the same id on
            // a later start leaves the existing channel in place.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", "CHANNEL_NAME", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new Notification.Builder(this)
                    .setChannelId("CHANNEL_ID")
                    .setContentText("准备更新中")
                    .setContentTitle("摩圈新版本更新")
                    .setSmallIcon(R.drawable.about_icon);
        } else {
            notificationBuilder = new Notification.Builder(this)
                    .setContentText("准备更新中")
                    .setContentTitle("摩圈新版本更新")
                    .setSmallIcon(R.drawable.about_icon)
                    .setOngoing(true);
        }
        // About starts this service with startForegroundService from Android O on, so the
        // notification is shown through startForeground.
        startForeground(notificationId, notificationBuilder.build());

    }


    public void installApk() {  //安装apk
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //如果是7.0或者以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.pritario.talmenex.fileprovider", apkFile);
            // Needed because startActivity is called from a Service, which has no task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 下载apk
     *
     * @param url 下载路径
     */
    public void downloadApk(String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // every UI call below goes through handler.post.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> showDownloadError());
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len;
                FileOutputStream fos = null;
                try {
                    long total;
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; the percentages then
                    // come out negative, and updateProgress never shows them because they never
                    // rise above the stored value.
                    total = response.body().contentLength();
                    fos = new FileOutputStream(apkFile);
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // A new local for each chunk, captured by the posted lambda; for example,
                        // 512000 of 2048000 bytes gives 0.25 * 100 = 25.
                        int progress = (int) (sum * 1.0 / total * 100);
                        // Posts once for each read of up to 1024 bytes; updateProgress drops any
                        // post that does not raise the percentage.
                        handler.post(() -> updateProgress(progress));
                    }
                    fos.flush();
                    fos.close();
                    // Runs after the stream is flushed and closed so the package manager parses
                    // the complete file; a file that fails the check is deleted and never offered
                    // for install.
                    if (!isSignedLikeInstalledApp(apkFile)) {
                        apkFile.delete();
                        handler.post(() -> showDownloadError());
                        return;
                    }
                    //下载完成
                    handler.post(() -> {
                        installApk();
                        cancelNotification();
                        stopSelf();
                    });

                } catch (Exception e) {
                    // Any failure while reading, writing or checking, including a missing response
                    // body, ends in the same error notice.
                    handler.post(() -> showDownloadError());
                } finally {
                    // Closes both streams on every path; on success the output stream is already
                    // closed, and errors from close are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e1) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {

                    }
                }
            }
        });

    }


    private boolean isSignedLikeInstalledApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            // Rejects a file the package manager cannot parse, one without signatures, or one
            // whose package name differs from this app's.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compares as sets, so order and duplicates do not matter, but the signer sets must be
            // exactly equal; one extra signer on either side returns false.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showDownloadError() {
        // Leaves the foreground first, so the failure notice stays after the service stops.
        stopForeground(true);
        notificationBuilder.setContentText("下载失败");
        notificationManager.notify(notificationId, notificationBuilder.build());
        stopSelf();
    }

    public void updateProgress(int progress) {
        // Only a higher percentage rebuilds the notification, so repeated posts of the same value
        // do not refresh it; the field is updated either way.
        if (this.progress < progress) {
            notificationBuilder.setContentText("正在下载 : " + progress + "%");
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
        this.progress = progress;
    }


}
