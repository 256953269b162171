/*
 * Creates the QQ, Sina and WeChat helpers for one activity and routes their results back to
 * listeners set by the caller. QQSocial and SinaSocial receive socialSDKUtilHandler and post
 * Messages whose what is SOCIAL_LOGIN_COMPLETE or SOCIAL_SHAR_COMPLETE, with a result bean as obj.
 * The handler then hands the bean to sdkLoginListener or sdkSharListener, so both setters must be
 * called before a result arrives. WeChat login only sends the auth request, and the handler here
 * has no case for its reply.
 */
package com.ixvovel.mobile.social;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixvovel.mobile.social.qq.QQSocial;
import com.ixvovel.mobile.social.qq.QQUIListener;
import com.ixvovel.mobile.social.sina.SinaSocial;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @desc 整合第三方登陆分享的SDK
 */

public class SocialSDKUtil extends Activity {

    //社会化平台
    public static final int SOCIAL_TYPE_QQ = 1;
    public static final int SOCIAL_TYPE_SINA = 2;
    public static final int SOCIAL_TYPE_WECHAT = 3;
    public static final int SOCIAL_ERROR_CODE = -1;

    /**
     * SOCIAL_LOGIN_COMPLETE and QQ_LOGIN_COMPLETE are both 11, and SOCIAL_SHAR_COMPLETE and
     * SINA_SHAR_COMPLETE are both 22, so either name in msg.what reaches the same handler case.
     */
    public static final int SOCIAL_LOGIN_COMPLETE = 11;
    public static final int SOCIAL_LOGIN_COMPLETE_CODE = 1111;//登陆成功代码
    public static final String SOCIAL_LOGIN_COMPLETE_MSG = "登陆成功";
    public static final String SOCIAL_LOGIN_ERROR_MSG = "登陆失败，请检查网络或选择其他登陆方式";
    public static final int QQ_LOGIN_COMPLETE = 11;
    public static final int SINA_LOGIN_COMPLETE = 21;
    public static final int QQ_LOGIN_COMPLETE_RESULT = 11101;
    public static final int SINA_LOGIN_COMPLETE_RESULT = 32973;

    public static final int SOCIAL_SHAR_COMPLETE = 22;
    public static final int SOCIAL_SHAR_COMPLETE_CODE = 2222;//分享成功代码
    public static final String SOCIAL_SHAR_COMPLETE_MSG = "分享成功";
    public static final String SOCIAL_SHAR_ERROR_MSG = "分享失败，请检查网络或重试";
    public static final int QQ_SHAR_COMPLETE = 12;
    public static final int SINA_SHAR_COMPLETE = 22;
    public static final int QQ_SHAR_COMPLETE_RESULT = 10103;

    public static final int SOCIAL_ACTION_LOGIN = 666;
    public static final int SOCIAL_ACTION_SHAR = 777;

    private Activity mContext;
    private QQSocial mQQSocial;
    private SinaSocial mSinaSocial;
    private IWXAPI iwxapi;


    private SocialSDKLoginListener sdkLoginListener;
    private SocialSDKSharListener sdkSharListener;

    /**
     * The field initializer for socialSDKUtilHandler runs before this body, so the handler is
     * already non-null when it is given to QQSocial and SinaSocial.
     */
    public SocialSDKUtil(Activity myContext) {
        mContext = myContext;
        mQQSocial = new QQSocial(mContext, socialSDKUtilHandler);
        mSinaSocial = new SinaSocial(mContext, socialSDKUtilHandler);

        //微信相关api初始化
        iwxapi = WXAPIFactory.createWXAPI(myContext, AppConstants.WX_APP_ID, false);
        // Registers WX_APP_ID with WeChat so that later sendReq calls are sent under this app;
        // createWXAPI is called with signature checking turned off.
        iwxapi.registerApp(AppConstants.WX_APP_ID);
    }


    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds this object. Any other what value falls through the switch and is dropped,
     * including the codes 1 and 2 that QQSocial posts for user-info errors and cancels.
     */
    public Handler socialSDKUtilHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SOCIAL_LOGIN_COMPLETE:
                    SocialLoginBean loginBean = (SocialLoginBean) msg.obj;
                    // sdkLoginListener is null unless setSdkLoginListener was called, so the
                    // listener must be registered before login starts.
                    sdkLoginListener.loginListener(loginBean);
                    break;
                case SOCIAL_SHAR_COMPLETE:
                    SocialSharBean sharBean = (SocialSharBean) msg.obj;
                    // Same precondition as above: setSdkSharListener must be called before a share
                    // completes.
                    sdkSharListener.sharListener(sharBean);
                    break;
            }
        }
    };

    /**
     * =============================================================================================
     * 微信登陆
     * =============================================================================================
     */
    public void WXLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for profile access, and the state string is sent back
        // unchanged with the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "womp_wx_login";
        iwxapi.sendReq(req);
    }

    /**
     * =============================================================================================
     * QQ登陆分享
     * =============================================================================================
     */
    public void QQLogin() {
        mQQSocial.login();
    }

    public void sharToQQ(String title, String describe, String targeUrl, String imageUrl) {
        // Sends a default-type QQ share. Because it uses QQSocial's own share listener, the result
        // comes back through socialSDKUtilHandler.
        mQQSocial.shar(title, describe, targeUrl, imageUrl, getQqSharListener());
    }

    public void sharToQQ(int type, String title, String url, String des, String images, String logo) {
        // Per QQSocial.shareQQ, type 1 shares to QQ and type 2 to QZone. Both go out through the
        // same share listener.
        mQQSocial.shareQQ(type, title, url, des, images, logo, getQqSharListener());
    }

    public void QQIsInstall() {

    }


    public QQUIListener getQqLoginListener() {
        // Returns the same listener instance that QQSocial gives to Tencent.login.
        return mQQSocial.getQqLoginListener();
    }

    public QQUIListener getQqSharListener() {
        return mQQSocial.getQqSharListener();
    }


    /**
     * =============================================================================================
     * 新浪登陆分享
     * =============================================================================================
     */
    public void sinaLogin() {
        mSinaSocial.sinaLogin();
    }

    public SsoHandler getSsoHandler() {
        // Returns the SsoHandler that SinaSocial holds.
        return mSinaSocial.getSsoHandler();
    }


    public void sharToSina(boolean isSharText, boolean isSharImage) {
        mSinaSocial.shar();
    }

    public WbShareHandler getSinaShareHandler() {
        return mSinaSocial.getSharHandler();
    }

    public WbShareCallback getSinaWbShareCallback() {
        return mSinaSocial.getSinaWbShareCallback();
    }


    /**
     * =============================================================================================
     * 登出
     * =============================================================================================
     */
    public void loginOut(int type) {
        mQQSocial.loginOut();
    }


    /**
     * =============================================================================================
     * {@link #sdkLoginListener}需要登陆后处理的监听
     * {@link #sdkSharListener}需要分享后处理的监听
     * =============================================================================================
     */
    public interface SocialSDKLoginListener {
        /**
         * Called on socialSDKUtilHandler's thread with the bean taken from msg.obj.
         */
        void loginListener(SocialLoginBean loginBean);
    }

    public interface SocialSDKSharListener {
        void sharListener(SocialSharBean sharBean);
    }

    public void setSdkLoginListener(SocialSDKLoginListener sdkLoginListener) {
        // Only one login listener is held; a later call replaces the earlier one.
        this.sdkLoginListener = sdkLoginListener;
    }

    public void setSdkSharListener(SocialSDKSharListener sdkSharListener) {
        // Only one share listener is held; a later call replaces the earlier one.
        this.sdkSharListener = sdkSharListener;
    }

}
