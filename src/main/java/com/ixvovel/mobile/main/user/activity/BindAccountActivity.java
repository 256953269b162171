/*
 * Lets the signed-in account bind or unbind WeChat, QQ and Sina logins. initObject creates the
 * confirm dialog and the social SDK helper, then asks the presenter for the current bindings.
 * getBindInfo receives them and fills bindBean and the three status labels. Tapping a provider
 * that already has a code opens the confirm dialog, and its delNow sends an unbind; otherwise the
 * tap starts that provider's login. QQ and Sina results come in through onActivityResult and the
 * SDK login listener. WeChat codes come as an EventBus message handled by onEvents, and
 * getWxOauth2 binds the returned unionid; every route ends in mPresenter.Security, and bindOk
 * reloads the bindings.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.user.bean.BindBean;
import com.ixvovel.mobile.main.user.contract.BindContract;
import com.ixvovel.mobile.main.user.model.BindModel;
import com.ixvovel.mobile.main.user.presenter.BindPresenter;
import com.ixvovel.mobile.social.SocialLoginBean;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.view.TitleBar;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindAccountActivity extends BaseActivity<BindPresenter, BindModel> implements BindContract.View {
	private LinearLayout btn_wechat, btn_sina, btn_qq;
	private SocialSDKUtil mSocialSDKUtil;
	private LoginFormSocialRequestBean requestBean;
	private TextView tv_wechar_bind, tv_qq_bind, tv_sina_bind;
	/**
	 * Last binding state from the server, null until getBindInfo runs; onClickEvent reads its
	 * codes to choose between unbinding and logging in.
	 */
	BindBean  bindBean;
	private CommentDelConfirmDialog confirmDialog;
	/**
	 * Display label of the provider waiting for unbind confirmation, set in onClickEvent just
	 * before the dialog opens and read back in delNow.
	 */
	private String  type=null;

	@Override
	public int getLayoutId() {
		// Paired with the unregister in onDestroy, so onEvents receives WeChat messages while this
		// screen exists.
		EventBus.getDefault().register(this);
		return R.layout.activity_bind_account;
	}

	@Override
	public void initView() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitle("绑定账号");
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_wechat = (LinearLayout) findViewById(R.id.btn_wechat);
		btn_sina = (LinearLayout) findViewById(R.id.btn_sina);
		btn_qq = (LinearLayout) findViewById(R.id.btn_qq);
		tv_wechar_bind = (TextView) findViewById(R.id.tv_wechar_bind);
		tv_qq_bind = (TextView) findViewById(R.id.tv_qq_bind);
		tv_sina_bind = (TextView) findViewById(R.id.tv_sina_bind);
	}

	@Override
	public void initEvents() {
		btn_wechat.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_sina.setOnClickListener(this);
		// initEvents dereferences mSocialSDKUtil and confirmDialog, so initObject must have
		// created both before this runs.
		mSocialSDKUtil.setSdkLoginListener(new SocialSDKUtil.SocialSDKLoginListener() {
			@Override
			public void loginListener(SocialLoginBean bean) {
				requestBean = new LoginFormSocialRequestBean();
				// A ret of 0 is ignored, and only the complete code leads to a bind. Only QQ and
				// Sina set an auth type here; WeChat binds through getWxOauth2 under "weixin"
				// instead.
				switch (bean.getRet()) {
					case 0:
						break;
					case SocialSDKUtil.SOCIAL_LOGIN_COMPLETE_CODE:

						if (bean.getType() == SocialSDKUtil.SOCIAL_TYPE_QQ) {
							requestBean.setAuthtype("qq");
						} else if (bean.getType() == SocialSDKUtil.SOCIAL_TYPE_SINA) {
							requestBean.setAuthtype("sina");
						}

						requestBean.setAuthcode(bean.getOpenId());
						// Binds by sending the cached account, the auth type chosen above and the
						// provider's openId.
						mPresenter.Security(CacheConfig.getInst().getAccount(),requestBean.getAuthtype(),bean.getOpenId());
						break;
				}
			}
		});
		confirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
			@Override
			public void delNow() {
				// Maps the dialog label back to the server's auth type: 微信 to weixin, QQ to qq, 微博
				// to sina. These labels must match the ones set in onClickEvent.
				if (type.equals("微信")){
					setCancleBind("weixin");
				}
				else if (type.equals("QQ")){
					setCancleBind("qq");
				}
				else if (type.equals("微博")){
					setCancleBind("sina");
				}
			}

			@Override
			public void cancle() {

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Sina and QQ SDKs return their login outcome through the activity result, so each
		// request code goes to its own SDK handler.
		if (requestCode == SocialSDKUtil.SINA_LOGIN_COMPLETE_RESULT) {
			mSocialSDKUtil.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
		if (requestCode == SocialSDKUtil.QQ_LOGIN_COMPLETE_RESULT) {
			Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqLoginListener());
		}
	}

	@Override
	public void onClickEvent(View v) {
		// Taps are ignored until getBindInfo has supplied bindBean.
		if (bindBean == null) {
			return;
		}
		// A non-empty code for the tapped provider means it is bound, so the tap asks to unbind.
		// An empty code starts that provider's login to bind it.
		if (v == btn_wechat) {
			if (!TextUtils.isEmpty(bindBean.getWeixincode())){
				type="微信";
				confirmDialog.setTitle(type);
				confirmDialog.show();
			}
			else{
				mSocialSDKUtil.WXLogin();
			}

		} else if (v == btn_qq) {
			if (!TextUtils.isEmpty(bindBean.getQqcode())){
				type="QQ";
				confirmDialog.setTitle(type);
				confirmDialog.show();
			}
			else{
				mSocialSDKUtil.QQLogin();
			}

		} else if (v == btn_sina) {
			if (!TextUtils.isEmpty(bindBean.getSinacode())){
				type="微博";
				confirmDialog.setTitle(type);
				confirmDialog.show();
			}
			else{
				mSocialSDKUtil.sinaLogin();
			}

		}
	}

	@Override
	public void initObject() {
		confirmDialog=new CommentDelConfirmDialog(mContext);
		confirmDialog.bindData(6);
		mSocialSDKUtil = new SocialSDKUtil(this);
		setMVP();
		// Loads the current bindings; bindBean stays null until getBindInfo runs, so taps before
		// then are ignored.
		mPresenter.ShowSecurity(CacheConfig.getInst().getAccount());
	}


	@Override
	public void getBindInfo(BindBean bindBean) {
		this.bindBean=bindBean;
		// An empty code shows 未绑定 (not bound) and any other value shows 已绑定 (bound), the same test
		// onClickEvent uses.
		if (TextUtils.isEmpty(bindBean.getWeixincode())){
			tv_wechar_bind.setText("未绑定");
		}
		else{
			tv_wechar_bind.setText("已绑定");
		}

		if (TextUtils.isEmpty(bindBean.getQqcode())){
			tv_qq_bind.setText("未绑定");
		}
		else{
			tv_qq_bind.setText("已绑定");
		}

		if (TextUtils.isEmpty(bindBean.getSinacode())){
			tv_sina_bind.setText("未绑定");
		}
		else{
			tv_sina_bind.setText("已绑定");
		}

	}

	@Override
	public void bindOk() {
		// Reloads the bindings so that bindBean and the labels reflect a bind or unbind just made.
		mPresenter.ShowSecurity(CacheConfig.getInst().getAccount());
	}

	/**
	 * 获取Oauth2的返回
	 */
	@Override
	public void getWxOauth2(WxLoginBean wxLoginBean) {
		// WeChat binds with its unionid, not an openId, under auth type weixin.
		mPresenter.Security(CacheConfig.getInst().getAccount(),"weixin",wxLoginBean.getUnionid());
	}
	/**
	 * 微信登录事件总线
	 */
	@Subscribe
	public void onEvents(EventMessage msg) {
		// Only code 100 with the message wxLogin and a non-empty code string starts the OAuth2
		// exchange, using grant type authorization_code. Any other event is dropped.
		switch (msg.code) {
			case 100:
				if (msg.msg.equals("wxLogin")) {
					String wxCode = (String) msg.data;
					if (!TextUtils.isEmpty(wxCode)) {
						mPresenter.getWxOauth2("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", wxCode, "authorization_code");
					}
				}
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the subscriber registered in getLayoutId.
		EventBus.getDefault().unregister(this);
	}

	private void setCancleBind(String type){
		// Unbinding reuses the bind call but sends "0" in place of the provider's id.
		mPresenter.Security(CacheConfig.getInst().getAccount(),type,"0");
	}
}
