/*
 * Shows the invite card of the cached account. initObject asks the presenter for an InviteUserBean
 * for that account, and the result comes back through setInviteUser. That method fills the avatar,
 * name and description, and loads a QR code image through the Fresco pipeline.
 */
package com.ixvovel.mobile.main.login.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.InviteUserPresenter;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.login.contract.InviteUserContract;
import com.ixvovel.mobile.main.login.model.InviteUserModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.statusbar.Eyes;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class InviteUserActivity extends BaseActivity<InviteUserPresenter, InviteUserModel> implements InviteUserContract.View {

    private SimpleDraweeView user_head;
    private ImageView qr_code;
    private TextView user_name;
    private TextView user_dis;

    @Override
    public int getLayoutId() {
        Eyes.translucentStatusBar(this, true);
        return R.layout.activity_inviteuser;
    }

    @Override
    public void initView() {

        user_head = (SimpleDraweeView) findViewById(R.id.user_head);
        qr_code = (ImageView) findViewById(R.id.qr_code);
        user_name = (TextView) findViewById(R.id.user_name);
        user_dis = (TextView) findViewById(R.id.tv_invite_dis);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();


        // The account comes from CacheConfig, so this screen relies on a cached account being
        // present.
        mPresenter.onInviteUser(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setInviteUser(InviteUserBean mInviteUser) {

        // The avatar address is the portrait path appended to a fixed server base address.
        user_head.setImageURI(Uri.parse("http://admin.portal.example/" + mInviteUser.getPortrait_url()));
        // The QR code is fetched only when its address is present; otherwise qr_code keeps its
        // layout content.
        if (mInviteUser.getUrlQrcode() != null) {
            DataSource<CloseableReference<CloseableImage>> qrSource = Fresco.getImagePipeline()
                    .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(mInviteUser.getUrlQrcode())), this);
            // Results are delivered on the UI thread through UiThreadImmediateExecutorService, so
            // the view can be set directly in the callback.
            qrSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The bitmap is copied because BaseBitmapDataSubscriber releases the
                        // pipeline's reference to it after this callback returns.
                        qr_code.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
        user_dis.setText(mInviteUser.getDescribe());
        user_name.setText(mInviteUser.getNickname());


    }

}
