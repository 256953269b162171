/*
 * Runs the login screen: password or SMS-code sign-in, QQ, Weibo and WeChat sign-in, and the
 * hand-off to registration. Taps go through onClickEvent to the presenter, which answers through
 * LoginContract.View callbacks such as loginOk, toRegister and getVerifiCode. The social sign-in
 * paths fill requestBean and putExtra, which loginOk and toRegister read later, while loginType
 * records which social button was tapped. getLayoutId creates mSocialSDKUtil and registers with
 * EventBus, so it must have run before initEvents attaches the SDK listener; onDestroy removes the
 * registration. After a successful login the account is cached, the NIM IM login is started and
 * MainActivity opens.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.im.common.DemoCache;
import com.ixvovel.mobile.im.common.Preferences;
import com.ixvovel.mobile.im.common.UserPreferences;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.Presenter.LoginPresenter;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.LoginBean;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.login.contract.LoginContract;
import com.ixvovel.mobile.main.login.model.LoginModel;
import com.ixvovel.mobile.social.SocialLoginBean;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.utils.TimeCount;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.NoLineClickSpan;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity1 extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    private EditText input_account, input_pwd, input_code, input_phone;
    private TextView btn_close,btn_register, btn_login, btn_forget, tv_agreement, tv_name, btn_phone;
    /**
     * Starts false, so the code-login panel and btnCodeLogin are the default; switchLogin flips it
     * and the login button reads it.
     */
    private boolean isPhone;//是否手机密码登录
    private Button btn_get_code;
    private TimeCount mTimeCount;
    private LinearLayout ll_pwd_login, ll_code_login;
    /**
     * Set only by the social buttons in onClickEvent and never cleared; loginOk and toRegister
     * take non-null to mean a social sign-in was started.
     */
    private String loginType;// 第三方登录类型(weixin/qq/sina)
    /**
     * Filled with authtype and authcode by the QQ/Weibo listener or by getWxUserInfo, then read by
     * loginOk for Security and by toRegister.
     */
    private LoginFormSocialRequestBean requestBean;
    WxUserInfo wxUserInfo;
    WxLoginBean wxLoginBean;
    /**
     * Name and head image of the latest social sign-in, which toRegister passes on to
     * RegisterActivity.
     */
    SocialLoginBean putExtra;
    SocialSDKUtil mSocialSDKUtil;
    /**
     * Last values read by btnCodeLogin and btnLogin; pwd also feeds the bundle in toRegisterPhone
     * and stays null until a password login has been tried.
     */
    String code,pwd;
    private ImageView mBtnWechat, mBtnQq, mBtnWeibo;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset drops bar settings applied before this point; keyboardEnable makes the layout
        // adjust when the soft keyboard opens over the input fields.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        // initEvents and onActivityResult both use mSocialSDKUtil, so it must exist before they
        // run.
        mSocialSDKUtil = new SocialSDKUtil(this);
        String action = getIntent().getStringExtra(AppConstant.CLEAR_INFO);
        /*
        * 发送通知是修改修改信息状态
        * */
        if (!TextUtils.isEmpty(action)) {
          // The extra counts only when its value equals the key itself; the event is posted before
          // this activity registers below, so only subscribers already registered receive it.
          if (action.equals(AppConstant.CLEAR_INFO)){
              EventBus.getDefault().post(new EventMessage(-1,EventMessage.CLEAR_INFO,null));
          }
        }
        // Needed for onEvents to receive the WeChat authorization code.
        EventBus.getDefault().register(this);
        return R.layout.activity_login1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        btn_close = findViewById(R.id.btn_close);
        btn_register = findViewById(R.id.btn_register);
        btn_login = findViewById(R.id.btn_login);
        btn_forget = findViewById(R.id.btn_forget);
        input_account = findViewById(R.id.input_account);
        input_pwd = findViewById(R.id.input_pwd);
        btn_phone = findViewById(R.id.btn_phone);
        input_code = findViewById(R.id.input_code);
        mBtnWechat = findViewById(R.id.btn_wechat);
        mBtnQq = findViewById(R.id.btn_qq);
        mBtnWeibo = findViewById(R.id.btn_weibo);
        btn_get_code = findViewById(R.id.btn_get_code);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_name = findViewById(R.id.tv_name);
        ll_pwd_login = findViewById(R.id.ll_pwd_login);
        ll_code_login = findViewById(R.id.ll_code_login);
        input_phone = findViewById(R.id.input_phone);
        // Countdown for the get-code button, built with a 60000 ms total and 1000 ms step; it is
        // started only from getVerifiCode.
        mTimeCount = new TimeCount(60 * 1000, 1000, btn_get_code);
        input_account.getText().clear();
        input_pwd.getText().clear();
        input_phone.getText().clear();
    }

    @Override
    public void initEvents() {
        btn_register.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_forget.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        mBtnWechat.setOnClickListener(this);
        mBtnQq.setOnClickListener(this);
        mBtnWeibo.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        //授权登录回调
        mSocialSDKUtil.setSdkLoginListener(new SocialSDKUtil.SocialSDKLoginListener() {
            @Override
            public void loginListener(SocialLoginBean socialLoginBean) {
                putExtra = socialLoginBean;
                requestBean = new LoginFormSocialRequestBean();
                // Only a completed authorization goes further; any other result sends nothing. A
                // type other than QQ or Weibo leaves authtype unset.
                if (socialLoginBean.getRet() == SocialSDKUtil.SOCIAL_LOGIN_COMPLETE_CODE) {
                    if (socialLoginBean.getType() == SocialSDKUtil.SOCIAL_TYPE_QQ) {
                        requestBean.setAuthtype("qq");
                    } else if (socialLoginBean.getType() == SocialSDKUtil.SOCIAL_TYPE_SINA) {
                        requestBean.setAuthtype("sina");
                    }
                    // The SDK's openId is sent as the authcode, and the same requestBean is read
                    // again later by loginOk and toRegister.
                    requestBean.setAuthcode(socialLoginBean.getOpenId());
                    mPresenter.loginFormSocial(requestBean,socialLoginBean);
                }
            }
        });

        input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Auto-submits once six or more characters are present: typing the sixth digit
                // calls btnCodeLogin, and every further edit calls it again.
                if (s!=null&&s.length()>=6){
                   btnCodeLogin();
                }
            }
        });

    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //wb授权登录回调
        if (requestCode == SocialSDKUtil.SINA_LOGIN_COMPLETE_RESULT) {
            // Weibo and QQ each receive the activity result only when its request code matches the
            // one SocialSDKUtil uses for that SDK.
            mSocialSDKUtil.getSsoHandler().authorizeCallBack(requestCode, resultCode, intent);
        }
        //  qq授权登录回调
        if (requestCode == SocialSDKUtil.QQ_LOGIN_COMPLETE_RESULT) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, mSocialSDKUtil.getQqLoginListener());
        }
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_register) {
            startActivity(RegisterActivity.class, null);
        } else if (v == btn_close) {
            // Closes every activity ActivityManager tracks, then this one, leaving the app.
            ActivityManager.getInstance().finishAllActivity();
            finish();
        } else if (v == btn_login) {
            // isPhone true means switchLogin has shown the password panel, so the password path
            // runs; otherwise the SMS-code path does.
            if (isPhone) {
                btnLogin();
            } else {
                btnCodeLogin();
            }
        } else if (v == mBtnWechat) {
            // loginType is recorded before the SDK call because the result comes back
            // asynchronously; WeChat's answer arrives through onEvents rather than the SDK
            // listener.
            loginType = "weixin";
            //微信登陆
            mSocialSDKUtil.WXLogin();
        } else if (v == mBtnQq) {
            loginType = "qq";
            //qQ登陆
            mSocialSDKUtil.QQLogin();
        } else if (v == mBtnWeibo) {
            loginType = "sina";
            //微博登陆
            mSocialSDKUtil.sinaLogin();
        } else if (v == btn_forget) {
            startActivity(ForgetPasswordActivity.class);
        } else if (v == btn_phone) {
            switchLogin();
        } else if (v == btn_get_code) {
            getCode();
        }
    }

    private void switchLogin() {
        // The panels switch between INVISIBLE and VISIBLE, not GONE, so both keep their layout
        // space and the screen does not shift; the button text names the other mode.
        isPhone = !isPhone;
        if (isPhone) {
            ll_code_login.setVisibility(View.INVISIBLE);
            ll_pwd_login.setVisibility(View.VISIBLE);
            btn_phone.setText("验证手机登录");
        } else {
            ll_code_login.setVisibility(View.VISIBLE);
            ll_pwd_login.setVisibility(View.INVISIBLE);
            btn_phone.setText("密码登录");
        }
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 初始化通知栏消息提醒配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the default from DemoCache is used and saved, so later
        // runs read the stored one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    public void initObject() {
        setMVP();
        //设置字体
        StringUtils.setFonts(mContext, tv_name);
        tv_name.setText("WOMP");
        agreementEvent();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    private void getCode() {
        String account = input_phone.getText().toString();
        // An empty phone shows the account prompt and focuses the field; otherwise a "RegCode"
        // request goes out with the account type ContentUtils derives from the input.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.account), Toast.LENGTH_LONG);
            input_phone.requestFocus();
        } else {
            mPresenter.getVerifiCode("RegCode", account,
                    ContentUtils.registerAccountType(account));
        }
    }


    private void btnLogin() {
        String account = input_account.getText().toString();
        pwd = input_pwd.getText().toString();
        // Checks run in order, so with both fields empty only the account prompt shows.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.account), Toast.LENGTH_LONG);
            input_account.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, getString(R.string.pwd), Toast.LENGTH_LONG);
            input_pwd.requestFocus();
        } else {
            mPresenter.login(account, ContentUtils.registerAccountType(account), pwd);
        }
    }

    private void btnCodeLogin() {
        String account = input_phone.getText().toString();
        code = input_code.getText().toString();
        // Same order as btnLogin: the phone is checked before the code, and the first empty field
        // stops the request.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.account), Toast.LENGTH_LONG);
            input_phone.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, getString(R.string.code), Toast.LENGTH_LONG);
            input_code.requestFocus();
        } else {
            mPresenter.codeLogin(account, code);
        }
    }


    //登录操作
    private void login(String imAccount, String imToken) {
        // The IM login is asynchronous; loginOk does not wait for it and opens MainActivity right
        // after this call.
        LoginInfo loginInfo = new LoginInfo(imAccount, imToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // 更新缓存
                        String account = param.getAccount();
                        // The account and token saved here are the ones the IM callback returns in
                        // LoginInfo.
                        String token = param.getToken();
                        DemoCache.setAccount(account);
                        // 保存帐号到本地
                        saveLoginInfo(account, token);
                        // 初始化消息提醒
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {
                        // On an exception MainActivity is opened and this screen finished again;
                        // onFailed does nothing.
                        LogUtil.showLog("msg----云信登录失败:" + exception.getMessage());
                        startActivity(MainActivity.class, null);
                        finish();
                    }
                };

        AuthService authservice = NIMClient.getService(AuthService.class);
        authservice.login(loginInfo).setCallback(callback);
    }

    @Override
    public void loginOk(boolean isPhone, LoginBean loginBean) {
        // The server account id and token go into CacheConfig first; the isPhone parameter shadows
        // the field of the same name.
        CacheConfig.getInst().saveAccount(loginBean.getId());
        CacheConfig.getInst().saveToken(loginBean.getToken());
        //更新第三方登陆状态
        if (isPhone) {
            // Security is sent only after an earlier social sign-in, e.g. after a QQ tap,
            // loginType "qq" and the QQ openId from requestBean go with the new account id.
            if (loginType != null && requestBean != null) {
                mPresenter.Security(loginBean.getId(), loginType, requestBean.getAuthcode());
            }
        }
        // 云信登录
        login(loginBean.getId(), loginBean.getImtoken());
        // 跳转
        startActivity(MainActivity.class, null);
        finish();
    }

    @Override
    public void getVerifiCode() {
        // The countdown starts only once the presenter reports that the code was sent.
        mTimeCount.start();
        ToastUtils.show(mContext, getString(R.string.get_code_ok), Toast.LENGTH_LONG);
    }

    @Override
    public void getWxOauth2(WxLoginBean wxLoginBean) {
        LogUtil.showLog("msg---wxLoginBean:" + wxLoginBean.toString());
        // Second WeChat step: the access token and openid from the token exchange are used to
        // fetch the user profile.
        this.wxLoginBean = wxLoginBean;
        mPresenter.getWxUserInfo(wxLoginBean.getAccess_token(), wxLoginBean.getOpenid());
    }

    @Override
    public void getWxUserInfo(WxUserInfo wxUserInfo) {
        this.wxUserInfo = wxUserInfo;
        // Last WeChat step: the unionid becomes both the authcode and the openId, building the
        // same beans as the QQ/Weibo path, so loginFormSocial and toRegister handle all three
        // alike.
        requestBean = new LoginFormSocialRequestBean();
        requestBean.setAuthtype("weixin");
        requestBean.setAuthcode(wxUserInfo.getUnionid());
        SocialLoginBean socialLoginBean = new SocialLoginBean();
        socialLoginBean.setHeadImg(wxUserInfo.getHeadimgurl());
        socialLoginBean.setName(wxUserInfo.getNickname());
        socialLoginBean.setOpenId(wxUserInfo.getUnionid());
        socialLoginBean.setType(SocialSDKUtil.SOCIAL_TYPE_WECHAT);
        putExtra = socialLoginBean;
        mPresenter.loginFormSocial(requestBean,socialLoginBean);
    }

    @Override
    public void toRegister(String phone) {
        // Starts social registration only after a social sign-in has answered; requestBean and
        // putExtra are set by the social callbacks.
        if (loginType != null && requestBean != null) {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            intent.putExtra(AppConstant.AUTHCODE, requestBean.getAuthcode());
            intent.putExtra(AppConstant.AUTH_TYPE, requestBean.getAuthtype());
            intent.putExtra(AppConstant.NICK_NAME, putExtra.getName());
            intent.putExtra(AppConstant.PORTRAIT_URL, putExtra.getHeadImg());
            // The phone from the presenter goes under a plain "phone" key, next to the social
            // identity.
            intent.putExtra("phone", phone);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void toRegisterPhone(DefRegister defRegister) {
        // The password is the last one btnLogin read and the account is taken from input_phone;
        // social extras are copied from this activity's own launch intent when present.
        Bundle bundle = new Bundle();
        bundle.putString(AppConstant.PASSWORD, pwd);
        bundle.putString(AppConstant.ACCOUNT, input_phone.getText().toString());
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
            bundle.putString(AppConstant.AUTHCODE, getIntent().getStringExtra(AppConstant.AUTHCODE));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
            bundle.putString(AppConstant.AUTH_TYPE, getIntent().getStringExtra(AppConstant.AUTH_TYPE));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
            bundle.putString(AppConstant.NICK_NAME, getIntent().getStringExtra(AppConstant.NICK_NAME));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
            bundle.putString(AppConstant.PORTRAIT_URL, getIntent().getStringExtra(AppConstant.PORTRAIT_URL));
        }
        bundle.putSerializable("defRegister", defRegister);
        startActivity(RegisterPwdActivity.class, bundle);
    }

    /**
     * 接收微信授权结果，用授权码换取access_token
     *
     * @param msg
     */
    @Subscribe
    public void onEvents(EventMessage msg) {
        // Only events with code 100 and msg "wxLogin" carry the WeChat authorization code in data,
        // and an empty code is dropped; a non-empty one is exchanged with grant type
        // authorization_code and the flow continues in getWxOauth2.
        if (msg.code == 100) {
            if ((msg.msg).equals("wxLogin")) {
                String code = (String) msg.data;
                if (!TextUtils.isEmpty(code)) {
                    mPresenter.getWxOauth2("YOUR_WECHAT_APP_ID",
                            "YOUR_WECHAT_APP_SECRET", code,
                            "authorization_code");
                }
            }
        }
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // With a stored action, "logout_action" finishes only this screen while any other value
        // closes every tracked activity; in every case super.onBackPressed still runs.
        if (CacheConfig.getInst().getAction() != null) {
            if (CacheConfig.getInst().getAction().equals("logout_action")) {
                finish();
            } else {
                // 退出应用程序
                ActivityManager.getInstance().finishAllActivity();
                finish();
            }
        }
        super.onBackPressed();
    }
    //协议事件
    private void agreementEvent() {
        tv_agreement.setText("登录注册即代表您同意");
        SpannableString spannableString = new SpannableString("用户协议、隐私政策");
        // The span covers the whole agreement text, from index 0 to its length, and the color span
        // below uses the same range.
        spannableString.setSpan(new NoLineClickSpan() {

            @Override
            public void onClick(View widget) {
                startActivity(RegisterAgreementActivity.class);
            }
        }, 0, "用户协议、隐私政策".length(), 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a9feb")), 0, "用户协议、隐私政策".length(), 33);
        // A transparent highlight keeps a tap on the link from drawing a colored box.
        tv_agreement.setHighlightColor(Color.TRANSPARENT);
        tv_agreement.append(spannableString);
        // LinkMovementMethod is what sends taps on the span to its onClick, which opens
        // RegisterAgreementActivity.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
