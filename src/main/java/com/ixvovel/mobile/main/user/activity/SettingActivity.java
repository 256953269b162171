/*
 * Settings screen that opens other screens from its rows, wipes cached media while keeping the
 * login, logs the user out, and checks for a new app version. initView finds the views and builds
 * the two dialogs, initEvents wires the click and dialog listeners, and initObject fills the
 * version label and cache size; a cache wipe calls initObject again to rebuild the progress dialog
 * and refresh that label. The update row first checks storage permission, then versionInfo waits
 * two seconds on a worker thread and posts message -1 to mHandler, which starts the version lookup
 * on the handler's thread.
 */
package com.ixvovel.mobile.main.user.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.app.VersionInfo;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.FileUtils;
import com.ixvovel.mobile.view.CacheClearDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private LinearLayout btn_reset_password, btn_clear_cache, btn_about,btn_privacy_setting,btn_update,btn_feedback,btn_bind_account;
    private Button btn_login_out;
    private TextView tv_cache, version_notice;
    /**
     * Built without a Looper argument, so it is bound to the looper of the thread that creates the
     * activity; only what -1 is handled, and only versionInfo sends it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    new VersionInfo(SettingActivity.this,progressDialog).getVersionInfo(false);
                    break;
            }
        }
    };

    /**
     * Replaced on each initObject call, so after a cache wipe a new instance is shown by
     * versionInfo and handed to VersionInfo.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        // Registering here puts this screen under ActivityManager, so finishAllActivity in the
        // logout path closes it too.
        ActivityManager.getInstance().pushOneActivity(this);
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.setting);

        btn_reset_password = (LinearLayout) findViewById(R.id.btn_reset_password);
        btn_clear_cache = (LinearLayout) findViewById(R.id.btn_clear_cache);
        btn_about = (LinearLayout) findViewById(R.id.btn_about);
        btn_login_out = (Button) findViewById(R.id.btn_login_out);
        btn_update = (LinearLayout) findViewById(R.id.btn_update);
        btn_feedback = (LinearLayout) findViewById(R.id.btn_feedback);
        tv_cache = (TextView) findViewById(R.id.tv_cache);
        btn_bind_account = (LinearLayout)findViewById(R.id.btn_bind_account);
        version_notice = (TextView) findViewById(R.id.version_notice);
        cacheClearDialog = new CacheClearDialog(mContext);
        // This confirm dialog serves as the logout confirmation; its delNow callback in initEvents
        // performs the logout.
        commentDelConfirmDialog = new CommentDelConfirmDialog(mContext);
        commentDelConfirmDialog.bindData(6);

    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_reset_password.setOnClickListener(this);
        btn_clear_cache.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        btn_login_out.setOnClickListener(this);
        btn_update.setOnClickListener(this);
        btn_feedback.setOnClickListener(this);
        btn_bind_account.setOnClickListener(this);

        cacheClearDialog.onDialogListener(new CacheClearDialog.setOnDialogListener() {

            @Override
            public void onClickEnter() {
                // keep the login account and token across the cache wipe
                String accountid = CacheConfig.getInst().getAccount();
                String token = CacheConfig.getInst().getToken();
                // The account and token must be read before cacheClear, because its clearInfoCach
                // call wipes them; they are written back right after. clearCache runs last, so its
                // "0B" replaces the size label that initObject just set.
                cacheClear();
                CacheConfig.getInst().saveAccount(accountid);
                CacheConfig.getInst().saveToken(token);
                clearCache();
                cacheClearDialog.dismiss();
            }

            @Override
            public void onClickCancel() {
                cacheClearDialog.dismiss();
            }
        });

        commentDelConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {

            @Override
            public void delNow() {
                // Logout runs in a fixed order: clear cached info, leave the NIM session, record
                // saveAction, close every registered activity, broadcast the string "logout" on
                // the default EventBus, then open the login screen from this context.
                CacheConfig.getInst().clearInfoCach();
                NIMClient.getService(AuthService.class).logout();  //退出云信账号

                CacheConfig.getInst().saveAction();
                ActivityManager.getInstance().finishAllActivity();
                EventBus.getDefault().post("logout");

                startActivity(LoginActivity1.class);
            }

            @Override
            public void cancle() {
                commentDelConfirmDialog.dismiss();
            }
        });
    }

    CacheClearDialog cacheClearDialog;
    CommentDelConfirmDialog commentDelConfirmDialog;
    /**
     * Deletes the image folder, the video folder and the external cache folder, then clears
     * CacheConfig info; initObject then rebuilds the progress dialog and re-reads the Fresco disk
     * cache size.
     */
    private void cacheClear(){
        FileUtils.deleteFolderFile(mContext, AppConstant.IMAGE_PATH, true);
        FileUtils.deleteFolderFile(mContext, AppConstant.VIDEO_PATH, true);
        FileUtils.deleteFolderFile(mContext, mContext.getExternalCacheDir().getPath(), true);
        CacheConfig.getInst().clearInfoCach();
        initObject();
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_reset_password) {
            startActivity(ResetPasswordActivity.class);
        } else if (v == btn_clear_cache){
            if (cacheClearDialog != null) {
                cacheClearDialog.show();
            }
        } else if (v == btn_about) {
            startActivity(AboutWompActivity.class);
        } else if (v == btn_login_out) {
            commentDelConfirmDialog.show();
        }else if (v == btn_update){
            // Only the read permission is checked; when it is missing, both read and write are
            // requested under code 1, and the answer arrives in onRequestPermissionsResult, which
            // must test the same code.
            final int REQUEST_EXTERNAL_STORAGE = 1;
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                versionInfo();
            }

        }else if (v == btn_feedback){
            startActivity(FeedbackActivity.class);
        }else if (v == btn_bind_account) {
            startActivity(BindAccountActivity.class);
        }
    }

    @Override
    public void initObject() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在检查新版本...");
        // Shows the version string that BaseInfo reports, after a fixed prefix.
        version_notice.setText("当前版本:" + BaseInfo.getAppVersion());
        getCacheSize();
    }

    private void clearCache() {
        // Clears Fresco's caches and sets the label straight to "0B" instead of measuring the size
        // again.
        Fresco.getImagePipeline().clearCaches();
        tv_cache.setText("0B");
    }

    private void getCacheSize() {
        // Size in bytes of Fresco's main disk cache only, turned into a readable string by
        // CacheConfig.formetFileSize.
        long cahceSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        tv_cache.setText(CacheConfig.formetFileSize(cahceSize));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void versionInfo() {
        progressDialog.show();
        // The two-second pause runs off the UI thread so the progress dialog can display; if the
        // sleep is interrupted, the stack trace is printed and the message is still sent, so the
        // check runs anyway.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(-1);
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches REQUEST_EXTERNAL_STORAGE in onClickEvent. Only the first result, the read
        // permission, is examined; an empty array, as from a cancelled request, counts as a denial
        // and shows a long toast asking the user to allow storage access.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                versionInfo();
            } else {
                ToastUtils.show(mContext, "您必须打开手机存储权限，再做相关操作", Toast.LENGTH_LONG);
            }
        }
    }
}
