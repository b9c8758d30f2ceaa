/*
 * Downloads an update package from a URL passed in the start intent, shows its progress in a
 * custom notification, and opens the system installer when the file is complete. onStartCommand
 * prepares the notification layout through setRemoteViews. startDownload then builds the
 * notification around that layout and starts a FileDownloader task whose listener callbacks edit
 * the same RemoteViews and post the notification again. mRemoteViews, mNotification and
 * mNotificationManager are shared between startDownload and those callbacks, so setRemoteViews has
 * to run first. Every post uses notification id 0, so each update replaces the one notification.
 */
package com.melterio.app.zhuawawa.zhuawawa.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RemoteViews;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.AppConfig;

import java.io.File;

public class DownloadService extends Service{

    /**
     * Extra key under which the caller puts the download URL in the start intent's bundle.
     */
    public static final String KEY_DOWNLOAD_URL = "url";
    private PendingIntent mPendingIntent;
    private Notification mNotification = null;
    private NotificationManager mNotificationManager = null;
    private RemoteViews mRemoteViews = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing extras throws inside this block; the exception is only printed,
        // and the service still returns the default start mode below.
        try {
            Bundle bundle = intent.getExtras();
            String url = bundle.getString(KEY_DOWNLOAD_URL);
            // Must come before startDownload, which hands mRemoteViews to the notification
            // builder; starting at progress 0 shows an empty bar.
            setRemoteViews(0, getString(R.string.app_update_down));
            startDownload(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates the layout on first use with its fixed title. Each call then shows the bar, sets it
     * to progress out of a maximum of 100 and replaces the status text. It only edits the views,
     * so the notification has to be posted again for the change to appear.
     */
    private void setRemoteViews(int progress, String msg) {
        if (null == mRemoteViews) {
            mRemoteViews = new RemoteViews(getPackageName(), R.layout.view_download_notification);
            mRemoteViews.setTextViewText(R.id.tv_notification_title, getString(R.string.app_update_title));
        }
        mRemoteViews.setViewVisibility(R.id.pb_notification_progress, View.VISIBLE);
        mRemoteViews.setProgressBar(R.id.pb_notification_progress, 100, progress, false);
        mRemoteViews.setTextViewText(R.id.tv_notification_progress, msg);
    }

    private void startDownload(String url) {
        mNotification = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getString(R.string.app_update_title))
                .setOngoing(false)
                .setContent(mRemoteViews)
                .build();
        // Assigning replaces any flags the builder set and leaves only auto-cancel, so a tap
        // dismisses the notification.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mNotification);

        File dir = new File(AppConfig.DEFAULT_DOWNLOAD_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(AppConfig.DEFAULT_DOWNLOAD_PATH);
        file.delete();
        FileDownloader.getImpl().create(url)
                .setPath(AppConfig.DEFAULT_DOWNLOAD_PATH)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        com.melterio.app.zhuawawa.common.notification.Notification.showToastMsg(R.string.app_update_title);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Multiplying by 100L does the math in long, so soFarBytes * 100 cannot
                        // overflow int on large files; for example, 512000 of 2048000 bytes gives
                        // 51200000 / 2048000 = 25.
                        int percent = (int) (soFarBytes * 100L / totalBytes);
                        // A value outside 0 to 100 hides the bar instead of drawing it; a value in
                        // range redraws the bar through setRemoteViews.
                        if (percent >= 0 && percent <= 100) {
                            mRemoteViews.setViewVisibility(R.id.pb_notification_progress, View.VISIBLE);
                            setRemoteViews(percent, getString(R.string.app_update_down));
                        } else {
                            mRemoteViews.setViewVisibility(R.id.pb_notification_progress, View.GONE);
                        }
                        // RemoteViews edits reach the screen only when the notification is posted
                        // again under the same id.
                        mNotificationManager.notify(0, mNotification);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        com.melterio.app.zhuawawa.common.notification.Notification.showToastMsg(getString(R.string.app_update_complete).substring(0, 4));
                        mRemoteViews.setViewVisibility(R.id.pb_notification_progress, View.GONE);
                        mRemoteViews.setTextViewText(R.id.tv_notification_title, getString(R.string.app_name));
                        mRemoteViews.setTextViewText(R.id.tv_notification_progress, getString(R.string.app_update_complete));
                        // The installer is launched only if a file exists at the download path.
                        File file = new File(AppConfig.DEFAULT_DOWNLOAD_PATH);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName()+".fileprovider", new File(AppConfig.DEFAULT_DOWNLOAD_PATH));
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            }else {
                                Uri uri = Uri.fromFile(file);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            }
                            // Needed because the activity is started from a service, which has no
                            // task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // The same install intent becomes the notification's tap action, so
                            // the installer can be reopened from it; FLAG_UPDATE_CURRENT replaces
                            // the extras of an existing matching PendingIntent.
                            mPendingIntent = PendingIntent.getActivity(DownloadService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            mNotification.contentIntent = mPendingIntent;
                        }
                        mNotificationManager.notify(0, mNotification);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mRemoteViews.setTextViewText(R.id.tv_notification_progress, getString(R.string.app_update_failure));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .start();
    }
}
