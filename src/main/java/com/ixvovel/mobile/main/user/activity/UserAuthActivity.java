/*
 * Shows the logo of the user's authorized brand and offers a button to add a new authorization.
 * initObject asks the presenter for the cached account's user info, and setUserInfo loads the
 * returned brand logo into the image view. The screen listens on EventBus for the USER_AUTH
 * success message that UserAddAuthActivity posts, then fetches the user info again so the logo
 * updates. Registration happens in getLayoutId and is undone in onDestroy; most
 * PersonalContract.View callbacks are left empty here.
 */
package com.ixvovel.mobile.main.user.activity;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.contract.PersonalContract;
import com.ixvovel.mobile.main.user.model.PersonalModel;
import com.ixvovel.mobile.main.user.presenter.PersonalPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserAuthActivity extends BaseActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {
    private LinearLayout btn_add_auth;
    private SimpleDraweeView iv_auth;
    private LinearLayout btn_auth;
    private LinearLayout btn_auth_industry;
    private LinearLayout btn_auth_addres;
    private LinearLayout btn_auth_job;
    private TextView tv_auth_industry;
    private TextView tv_auth_addres;
    private TextView tv_auth_job;


    @Override
    public int getLayoutId() {
        // Registered here so onAuthSuccess receives messages while this screen exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_user_auth;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.auth);
        iv_auth = (SimpleDraweeView) findViewById(R.id.iv_auth);
        btn_add_auth = (LinearLayout) findViewById(R.id.btn_add_auth);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAuthActivity.this.finish();
            }
        });
        btn_add_auth.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v==btn_add_auth){
            // Opens the add screen; a successful submission there posts the event handled by
            // onAuthSuccess.
            startActivity(UserAddAuthActivity.class);
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // Passes the cached account for both arguments; the reply arrives in setUserInfo.
        mPresenter.getUserInfo(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getAccount());
    }

    @Override
    public void setPersonalData(List<BrandCircleResponseBean> brandCircleBeans) {

    }

    @Override
    public void setUserInfo(PersonalBean bean) {
        // Builds the image URI by appending the auth brand logo name to a fixed URL prefix.
        iv_auth.setImageURI(Uri.parse("http://images.example/" + bean.getAuthbrandlogo()));
    }

    @Override
    public void setReturnOK() {

    }

    @Override
    public void setRemarksNameOK() {

    }

    @Override
    public void setAddBlackOK(int type) {

    }

    @Override
    public void setDelBlackOk(int type) {

    }

    @Override
    public void setError() {

    }

    @Override
    public void refreshList(boolean isNet) {

    }

    @Override
    public void shareCallbackOk() {

    }

    @Override
    public void setShare(ShareBean share) {

    }

    @Override
    public void setNoData() {

    }

    @Override
    public void setInviteUser(InviteUserBean mInviteUser) {

    }

    @Subscribe
    public void onAuthSuccess(EventMessage msg){
        // Only a USER_AUTH message carrying the success text triggers a reload; other messages are
        // ignored.
        if (msg.code==EventMessage.USER_AUTH&&msg.msg.equals(EventMessage.MSG_SOUCCESS)){
            mPresenter.getUserInfo(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getAccount());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in getLayoutId so no events reach this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

}
