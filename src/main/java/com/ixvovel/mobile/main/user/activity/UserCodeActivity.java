/*
 * Shows the signed-in account's QR code alongside the avatar, nickname and address passed in as
 * intent extras. The QR image is built at most once per account: it encodes the account string,
 * overlays the avatar (or a bundled default when no head path was passed), and is saved as the
 * account name plus ".jpg" under AppConstant.IMAGE_PATH. Later visits display that saved file
 * instead of rebuilding it. The title bar's right button only reports where the file is stored.
 */
package com.ixvovel.mobile.main.user.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.File;

public class UserCodeActivity extends BaseActivity {

    private SimpleDraweeView user_haed;
    private TextView tv_nickname;
    private TextView tv_address;
    private SimpleDraweeView qr_code;
    private String userHead, userName, userAddress;
    /**
     * Points at the saved QR JPEG; when the image is built, it is replaced by the File that
     * savePhotoToSDCard returns.
     */
    private File file;


    @Override
    public int getLayoutId() {
        // Caches the launch extras in fields that initObject later reads to fill the header views
        // and pick the logo source.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userHead = bundle.getString("user_head");
            userName = bundle.getString("user_name");
            userAddress = bundle.getString("user_address");
        }
        return R.layout.activity_user_code;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的二维码");
        mTitleBar.setRightButtonImage(R.mipmap.erweima_wdewm);
        user_haed = (SimpleDraweeView) findViewById(R.id.user_haed);
        qr_code = (SimpleDraweeView) findViewById(R.id.qr_code);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_address = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the absolute path of the saved image only when it is present on disk;
                // otherwise the tap does nothing.
                if (file.exists()) {
                    ToastUtils.show(mContext, "已下载至" + file.getAbsolutePath(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        user_haed.setImageURI(Uri.parse("http://media-admin.example/" + userHead));
        tv_nickname.setText(userName);
        tv_address.setText(userAddress);
        // The file name is keyed by account, so each account gets its own image. An existing file
        // is shown as it is, without being rebuilt from the current avatar.
        file = new File(AppConstant.IMAGE_PATH, CacheConfig.getInst().getAccount() + ".jpg");
        if (!file.exists()) {
            Bitmap bitmap1;
            // With no head path, the default avatar drawable becomes the logo; otherwise the
            // bitmap is loaded from the same URL shown in user_haed.
            if (TextUtils.isEmpty(userHead)) {
                bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.tiwentouxiang_ppwd);
            } else {
                bitmap1 = Utils.returnBitmap(Uri.parse("http://media-admin.example/" + userHead));
            }
            // The code is drawn as a square, 291dp on each side, converted to pixels for this
            // screen, and then has the avatar merged in as a logo.
            Bitmap bitmap = Utils.createQRImage(CacheConfig.getInst().getAccount(), Utils.dip2px(mContext, 291), Utils.dip2px(mContext, 291));
            Bitmap bitmap2 = Utils.addLogo(bitmap, bitmap1);
            file = ImageUtils.savePhotoToSDCard(bitmap2, AppConstant.IMAGE_PATH, CacheConfig.getInst().getAccount() + ".jpg");
        }
        qr_code.setImageURI(Uri.parse("file://" + file.getAbsolutePath()));
    }
}
