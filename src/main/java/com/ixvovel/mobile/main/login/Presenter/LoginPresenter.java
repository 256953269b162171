/*
 * Drives the login screen: each public method starts one request on mModel, subscribes an
 * RxSubscriber, and turns its callbacks into toasts or calls on mView. Password, code and social
 * logins all send the app version, the phone model and the push id held in BhApplication.jpushid,
 * and report success through mView.loginOk. That flag is true for account logins and false for
 * social ones. Selected server response codes arrive in _NoData, where they show a message, send
 * the user to registration or, for a social login, open BindAccountActivity with the auth data.
 * The two Wx methods fetch raw JSON strings and parse them into WxLoginBean and WxUserInfo for the
 * view.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.content.Intent;
import android.widget.Toast;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.common.DemoCache;
import com.ixvovel.mobile.im.common.Preferences;
import com.ixvovel.mobile.im.common.UserPreferences;
import com.ixvovel.mobile.main.login.activity.BindAccountActivity;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.LoginBean;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.login.contract.LoginContract;
import com.ixvovel.mobile.social.SocialLoginBean;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.ContentUtils;
import com.google.gson.Gson;
import com.selredex.lcommon.baseBean.BaseRespose;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.utils.JsonUtils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

import okhttp3.ResponseBody;

public class LoginPresenter extends LoginContract.Presenter {

    private AbortableFuture<LoginInfo> loginRequest;


    @Override
    public void onStart() {
        super.onStart();
    }




    /**
     * Writes the account and then the token through Preferences, each with its own call, so later
     * Preferences reads can recover both.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Pushes the stored notification toggle and status-bar settings into NIMClient, so the stored
     * values are what the SDK uses.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When nothing has been stored yet, the default from DemoCache is both used and saved, so
        // the next call finds it in UserPreferences instead of falling back again.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }


    /**
     * 密码登陆
     */
    @Override
    public void login(String account, String type, String pwd) {
        // device_id is filled from the phone model rather than a hardware id, and device from the
        // brand; the push token is read from BhApplication.jpushid at call time.
        String version = BaseInfo.getAppVersion();
        String device = BaseInfo.getDeviceBrand();
        String device_id = BaseInfo.getPhoneModel();
        String push_token = BhApplication.jpushid;
        // The account type comes from the caller here, while codeLogin derives it from the account
        // string itself.
        mModel.login(account, type, pwd, version, device, device_id, push_token)
                .subscribe(new RxSubscriber<LoginBean>(mContext, LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        ToastUtils.show(mContext, mContext.getString(R.string.loginOK), Toast.LENGTH_LONG);
                        // true marks an account-based login; loginFormSocial reports the same bean
                        // with false.
                        mView.loginOk(true, loginBean);
                    }

                    // A success that carries no data is ignored, so the view gets no callback in
                    // that case.
                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Only 903 and 904 give feedback: 903 toasts that the phone number is not
                        // registered and passes the typed account to mView.toRegister, and 904
                        // toasts a wrong-password message. 902 and any other code do nothing.
                        if (responseCode == 902) {
                        } else if (responseCode == 903) {
                            ToastUtils.show(mContext, "手机号码未注册，请先注册", Toast.LENGTH_LONG);
                            mView.toRegister(account);
                        } else if (responseCode == 904) {
                            ToastUtils.show(mContext, "密码错误", Toast.LENGTH_LONG);
                        }
                    }
                });

    }


    /**
     * 第三方平台 授权登录
     */
    @Override
    public void loginFormSocial(LoginFormSocialRequestBean bean, SocialLoginBean socialLoginBean) {
        // The caller's bean is filled in place with device 1, version, phone model and push id, so
        // the same object later sent to BindAccountActivity already carries these fields.
        bean.setDevice(1);
        bean.setVersion(BaseInfo.getAppVersion());
        bean.setDevice_id(BaseInfo.getPhoneModel());
        bean.setPush_token(BhApplication.jpushid);
        mModel.authLogin(bean)
                .subscribe(new RxSubscriber<LoginBean>(mContext, LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        ToastUtils.show(mContext, mContext.getString(R.string.loginOK), Toast.LENGTH_LONG);
                        // false tells the view this login came from a third-party platform, not
                        // from an account and password.
                        mView.loginOk(false, loginBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // 903 is the only code handled. Its toast says authorization succeeded and
                        // asks for a phone number to check whether the account is bound, so the
                        // user is sent to BindAccountActivity.
                        if (responseCode == 903) {
                            // from stays null for any social type other than the three checked
                            // (QQ, Weibo, WeChat), and is then passed on as a null extra.
                            String from = null;
                            if (socialLoginBean.getType() == SocialSDKUtil.SOCIAL_TYPE_QQ) {
                                from = "QQ";
                            } else if (socialLoginBean.getType() == SocialSDKUtil.SOCIAL_TYPE_SINA) {
                                from = "微博";
                            } else if (socialLoginBean.getType() == SocialSDKUtil.SOCIAL_TYPE_WECHAT) {
                                from = "微信";
                            }
                            ToastUtils.show(mContext, "授权成功，请输入手机号验证是否绑定", Toast.LENGTH_LONG);
                            Intent intent = new Intent(mContext, BindAccountActivity.class);
                            // The auth code and auth type are read back from the request bean,
                            // while nickname and avatar come from the platform profile in
                            // socialLoginBean.
                            intent.putExtra(AppConstant.AUTHCODE, bean.getAuthcode());
                            intent.putExtra(AppConstant.AUTH_TYPE, bean.getAuthtype());
                            intent.putExtra(AppConstant.NICK_NAME, socialLoginBean.getName());
                            intent.putExtra(AppConstant.PORTRAIT_URL, socialLoginBean.getHeadImg());
                            // The key is the literal "form", not an AppConstant, so the receiving
                            // activity must read exactly this spelling.
                            intent.putExtra("form", from);
                            // Putting the whole bean as an extra needs LoginFormSocialRequestBean
                            // to be Serializable or Parcelable, because Intent.putExtra accepts
                            // only those object types.
                            intent.putExtra("requestBean", bean);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }


    /**
     * 验证码登录
     */
    @Override
    public void codeLogin(String account, String code) {
        String version = BaseInfo.getAppVersion();
        String device = BaseInfo.getDeviceBrand();
        String device_id = BaseInfo.getPhoneModel();
        String push_token = BhApplication.jpushid;
        // ContentUtils.registerAccountType picks the account type from the account text, so
        // callers pass only the account and the code.
        mModel.codeLogin(account, ContentUtils.registerAccountType(account), code, version, device, device_id, push_token)
                .subscribe(new RxSubscriber<LoginBean>(mContext, LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        ToastUtils.show(mContext, mContext.getString(R.string.loginOK), Toast.LENGTH_LONG);
                        mView.loginOk(true, loginBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // 903 forwards the account to mView.toRegister without a toast. Toasts are
                        // shown for 931 (account frozen), 910 (wrong code) and 907 (bad phone or
                        // email format). 902 and 904 produce nothing.
                        if (responseCode == 902) {
                        } else if (responseCode == 903) {
                            mView.toRegister(account);
                        } else if (responseCode == 904) {

                        } else if (responseCode == 931) {
                            ToastUtils.show(mContext, "该账号已被冻结，如有疑问请联系我们", Toast.LENGTH_LONG);
                        } else if (responseCode == 910) {
                            ToastUtils.show(mContext, "验证码错误，请重新输入", Toast.LENGTH_LONG);
                        } else if (responseCode == 902) {
                            ToastUtils.show(mContext, "手机号码格式错误", Toast.LENGTH_LONG);
                        } else if (responseCode == 907) {
                            ToastUtils.show(mContext, "手机号码或邮箱格式错误", Toast.LENGTH_LONG);
                        }
                    }

                    // A separate hook that receives the raw json of the reply; only 903 is acted
                    // on, and it opens phone registration with default data from the server.
                    @Override
                    protected void userNoRegister(int mCode, String json) {
                        if (mCode == 903) {

                            // JsonUtils.parseJsonToAes turns the raw json into a BaseRespose whose
                            // data field holds the registration defaults.
                            BaseRespose msg = JsonUtils.parseJsonToAes(json);
                            //这里解析bean
                            DefRegister defRegister = new Gson().fromJson(msg.getData().toString(), DefRegister.class);
                            LogUtil.showLog("msg----defRegister:" + defRegister.toString());
                            mView.toRegisterPhone(defRegister);
                        }
                    }
                });
    }


    /**
     * Success comes without data, so the view is told from _onNextNoData rather than _onNext. id
     * is passed through unchanged; RegisterPresenter uses the same model call with "RegCode".
     */
    @Override
    public void getVerifiCode(String id, final String account, String type) {
        mModel.getVerifiCode(id, account, type)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.getVerifiCode();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // 909 toasts that the phone number is not registered yet, and 907 a bad
                        // phone or email format. 908 and any other code are silent.
                        if (responseCode == 908) {

                        } else if (responseCode == 909) {
                            ToastUtils.show(mContext, "手机号还未注册，请先注册", Toast.LENGTH_LONG);
                        } else if (responseCode == 907) {
                            ToastUtils.show(mContext, "手机号码或邮箱格式错误", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void getWxOauth2(String appid, String secret, String code, String grant_type) {
        mModel.getWxOauth2(appid, secret, code, grant_type)
                .subscribe(new RxSubscriber<String>(mContext, String.class, true, true) {
                    @Override
                    protected void _onNext(String json) {
                        WxLoginBean s = WxLoginBean.objectFromData(json);
                        mView.getWxOauth2(s);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    @Override
    public void getWxUserInfo(String access_token, String openid) {
        // Same shape as getWxOauth2: the raw JSON reply is parsed into WxUserInfo, and errors are
        // shown as toasts.
        mModel.getWxUserInfo(access_token, openid)
                .subscribe(new RxSubscriber<String>(mContext, String.class, true, true) {
                    @Override
                    protected void _onNext(String json) {
                        LogUtil.showLog("msg---wxUserInfo:" + json);
                        WxUserInfo userInfo = WxUserInfo.objectFromData(json);
                        mView.getWxUserInfo(userInfo);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    @Override
    public void Security(String account_id, String type, String code) {
        // The outcome never reaches the view: a data-less success only writes a log line about the
        // third-party binding, and errors and response codes are dropped.
        mModel.Security(account_id, type, code)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false,ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        LogUtil.showLog("msg----第三方平台绑定成功");
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    @Override
    public void Logins(String account_id, String code) {
        // Only the returned string is logged; there is no view callback, and errors and codes are
        // ignored.
        mModel.Logins(account_id, code)
                .subscribe(new RxSubscriber<String>(mContext, false,String.class) {
                    @Override
                    protected void _onNext(String Str) {
                        LogUtil.showLog("msg-----s:"+Str);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }
}
