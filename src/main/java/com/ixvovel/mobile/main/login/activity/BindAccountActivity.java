/*
 * Binds a social sign-in to a phone account: the user enters a phone number, requests a
 * registration code and then logs in with that code. loginOk saves the returned id and token and
 * sends the social auth type and code from requestBean to Security. It then logs into the NIM IM
 * service with the IM token and opens MainActivity whatever the IM outcome. The form extra labels
 * the screen, and toRegisterPhone forwards the phone number and optional social profile extras to
 * RegisterPwdActivity.
 */
package com.ixvovel.mobile.main.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.login.contract.LoginContract;
import com.ixvovel.mobile.main.login.model.LoginModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.TimeCount;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 绑定手机号和验证码
 */
public class BindAccountActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private TextView btn_enter;
    private EditText input_phone;
    private EditText input_code;
    private String account;
    private Button btn_get_code;
    private TimeCount mTimeCount;
    private TextView tv_form;
    private TextView tv_name;
    /**
     * Name of the social platform, shown in both title texts set in initObject.
     */
    private String form;
    private String authcode;
    private String authtype;
    private String nickname;
    private String portrait_url;
    private RegisterBean registerBean;
    /**
     * Read in loginOk for the auth type and code passed to Security.
     */
    private LoginFormSocialRequestBean requestBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).keyboardEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        // All extras fields stay null when the intent carries no bundle.
        if (bundle != null) {
            form = bundle.getString("form");
            requestBean = (LoginFormSocialRequestBean) bundle.getSerializable("requestBean");
            account = bundle.getString(AppConstant.ACCOUNT);
            authcode = bundle.getString(AppConstant.AUTHCODE);
            authtype = bundle.getString(AppConstant.AUTH_TYPE);
            nickname = bundle.getString(AppConstant.NICK_NAME);
            portrait_url = bundle.getString(AppConstant.PORTRAIT_URL);
        }
        return R.layout.activity_register_bind;
    }

    @Override
    public void initView() {
        input_phone = (EditText) findViewById(R.id.input_phone);
        input_code = (EditText) findViewById(R.id.input_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        tv_form = (TextView) findViewById(R.id.tv_form);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        tv_name = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view == btn_enter) {
            btnCodeLogin();
        } else if (view == btn_get_code) {
            getCode();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        //倒计时
        mTimeCount = new TimeCount(60000, 1000, btn_get_code);
        tv_form.setText("完成绑定后可点击" + form + "直接登录");
        tv_name.setText("绑定" + form);
    }

    private void getCode() {
        // The typed number replaces any account from the extras, so toRegisterPhone forwards what
        // was entered.
        account = input_phone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.account), Toast.LENGTH_LONG);
            input_phone.requestFocus();
        } else {
            // Requests code type "RegCode" with an account type that ContentUtils derives from the
            // input.
            mPresenter.getVerifiCode("RegCode", account, ContentUtils.registerAccountType(account));
        }
    }

    private void btnCodeLogin() {
        account = input_phone.getText().toString();
        String code = input_code.getText().toString();
        // Fields are checked in order, and focus moves to the first empty one.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.account), Toast.LENGTH_LONG);
            input_phone.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, getString(R.string.code), Toast.LENGTH_LONG);
            input_code.requestFocus();
        } else {
            //验证码登录
            mPresenter.codeLogin(account, code);
        }
    }

    @Override
    public void loginOk(boolean is, LoginBean loginBean) {
        // Id and token are stored before the security call and IM login that follow.
        CacheConfig.getInst().saveAccount(loginBean.getId());
        CacheConfig.getInst().saveToken(loginBean.getToken());
        //平台安全验证(带绑定码)
        mPresenter.Security(loginBean.getId(), requestBean.getAuthtype(), requestBean.getAuthcode());
        login(loginBean.getId(), loginBean.getImtoken());

    }

    /**
     * 云信登录
     *
     * @param account
     * @param token
     */
    private void login(final String account, String token) {
        // The IM login uses the backend user id as account and the IM token, not the session
        // token.
        LoginInfo info = new LoginInfo(account, token);
        // onSuccess, onFailed and onException all go to the main screen, so an IM error does not
        // block entry.
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success the account goes to DemoCache, and both account and token go to
                // Preferences, before notification setup.
                DemoCache.setAccount(param.getAccount());
                saveLoginInfo(param.getAccount(), param.getToken());
                // 初始化消息提醒配置
                initNotificationConfig();

                // 进入主界面
                startActivity(MainActivity.class, null);
                finish();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.showLog("msg" + "----" + "云信登录失败:" + code);
                // 进入主界面
                startActivity(MainActivity.class, null);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.showLog("msg" + "----" + "云信登录失败:" + exception.getMessage());
                // 进入主界面
                startActivity(MainActivity.class, null);
                finish();
            }
        };
        // The login is asynchronous; the screen closes only from one of the callbacks above.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 初始化消息提醒
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the DemoCache default is used and stored so later reads
        // find it.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    public void getVerifiCode() {
        // Runs only when the presenter reports the code was sent, so a failed request does not
        // start the countdown.
        mTimeCount.start();
        ToastUtils.show(mContext, getString(R.string.get_code_ok), Toast.LENGTH_LONG);
    }

    @Override
    public void getWxOauth2(WxLoginBean wxLoginBean) {

    }

    @Override
    public void getWxUserInfo(WxUserInfo wxUserInfo) {

    }

    @Override
    public void toRegister(String msg) {

    }

    @Override
    public void toRegisterPhone(DefRegister defRegister) {
        Bundle bundle = new Bundle();
        bundle.putString(AppConstant.ACCOUNT, account);
        //选填信息
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
            bundle.putString(AppConstant.AUTHCODE, authcode);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
            bundle.putString(AppConstant.AUTH_TYPE, authtype);
        }
        // Nickname and portrait URL are both added only when the intent's nickname extra is
        // non-empty; the values come from fields read in getLayoutId.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
            bundle.putString(AppConstant.NICK_NAME, nickname);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
            bundle.putString(AppConstant.PORTRAIT_URL, portrait_url);
        }
        bundle.putSerializable("defRegister", defRegister);
        // Unlike the loginOk path, this one leaves the screen open.
        startActivity(RegisterPwdActivity.class, bundle);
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


}
