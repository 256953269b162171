/*
 * Runs a one-shot download of the apk named in the start intent. When the download succeeds it
 * hands the file to the package installer and stops, and on failure it simply stops.
 */
package com.ixvovel.mobile.app;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.ixvovel.mobile.utils.downloadUtil.DownloadUtil;

import java.io.File;

/**
 * Downloads the new apk named by the "appName" and "down_url" extras, then opens the installer.
 */
public class VersionUpdate extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to download, so the service ends at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // appName must be present, because File throws NullPointerException on a null child name.
        final File apk = new File(AppConstant.STORAGE_BASE_PATH, intent.getStringExtra("appName"));
        DownloadUtil.get().download(intent.getStringExtra("down_url"), AppConstant.STORAGE_BASE_PATH, apk.getName(),
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                        // NEW_TASK is required to start an activity from a service context, and
                        // the read grant lets the installer open the file.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(install);
                        stopSelf();
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        stopSelf();
                    }
                });
        // Not sticky: if the process dies mid-download, the system does not restart the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
