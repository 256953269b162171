/*
 * Checks for an app update: a background thread fetches the remote version, then the UI thread
 * compares it with the installed version code and either shows an update prompt, reports that the
 * app is current, or just closes the progress dialog. The isHome flag marks an automatic check,
 * which shows no up-to-date toast and dismisses the progress dialog only when an update is found.
 * Accepting the prompt starts the VersionUpdate service with the APK name and download URL.
 */
package com.ixvovel.mobile.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.ixvovel.mobile.utils.AppVersionInfoBean;
import com.ixvovel.mobile.utils.AppVersionManager;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.utils.ToastUtils;

public class VersionInfo {

    private Activity activity;
    private ProgressDialog progressDialog;


    public VersionInfo(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void getVersionInfo(final boolean isHome){
        // Keeps the fetch off the UI thread; the dialog and toast calls are posted back with
        // runOnUiThread because views may only be touched from the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppVersionInfoBean getVersion = AppVersionManager.getVersion();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or missing remote version code ends the check, closing the
                        // progress dialog for manual checks.
                        if (getVersion.getVersionCode()==null || getVersion.getVersionCode().length()<=0){
                            if (!isHome) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        // Compares as integers: for example, installed code 5 and remote "7" gives
                        // 5 < 7, so the prompt appears, while an equal or lower remote code counts
                        // as current. This branch dismisses the progress dialog even for home
                        // checks.
                        if (BaseInfo.getAppVersionCode() < Integer.parseInt(getVersion.getVersionCode())){
                            progressDialog.dismiss();
                            versionDialog(getVersion);
                        } else {
                            if (!isHome) {
                                progressDialog.dismiss();
                                ToastUtils.show(activity,"您使用的已经是最新版本了", Toast.LENGTH_LONG);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void versionDialog(final AppVersionInfoBean mInfoBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("发现新版本,请立即更新");
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actIntentUpdate(mInfoBean);
            }
        });
        // The negative button's listener is empty, but an AlertDialog closes itself on any button
        // press, so declining just hides the prompt until the next check.
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 跳转启动更新服务
     */
    private void actIntentUpdate(AppVersionInfoBean idbGetVersion) {
        // Sends the APK name and download URL as the extras "appName" and "down_url"; the
        // VersionUpdate service must read these same keys.
        Intent intent = new Intent(activity, VersionUpdate.class);
        intent.putExtra("appName", idbGetVersion.getVersion_apkName());
        intent.putExtra("down_url", idbGetVersion.getVersionUrl());
        activity.startService(intent);
    }
}
