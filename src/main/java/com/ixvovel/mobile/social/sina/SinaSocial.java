/*
 * Runs Weibo sign-in and text sharing for one Activity and reports outcomes to the caller's
 * Handler as Messages. A sign-in result is sent with what SOCIAL_LOGIN_COMPLETE and a
 * SocialLoginBean as obj. A share result is sent with what SOCIAL_SHAR_COMPLETE and a
 * SocialSharBean as obj. The constructor builds both SDK handlers and registers the app before any
 * share. The getters expose those handlers and a share callback so that code outside this class
 * can connect them to SDK results.
 */
package com.ixvovel.mobile.social.sina;

import android.app.Activity;
import android.os.Handler;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.social.SocialLoginBean;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.social.SocialSharBean;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Weibo sign-in and share; results go to the handler as SocialLoginBean / SocialSharBean.
 */
public class SinaSocial {
    private Activity mContext;
    private Handler mHandler;
    private SsoHandler mSsoHandler;
    private WbShareHandler mSharHandler;

    public SinaSocial(Activity context, Handler handler) {
        mContext = context;
        mHandler = handler;
        // The SSO handler and the share handler are created once and reused for every login and
        // share made through this object.
        mSsoHandler = new SsoHandler(context);
        mSharHandler = new WbShareHandler(context);
        mSharHandler.registerApp();
    }

    public void sinaLogin() {
        // Only a successful authorization sends a message; cancel and failure send nothing to the
        // Handler.
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                SocialLoginBean bean = new SocialLoginBean();
                bean.setRet(SocialSDKUtil.SOCIAL_LOGIN_COMPLETE_CODE);
                bean.setType(SocialSDKUtil.SOCIAL_TYPE_SINA);
                // Only the uid is taken from the token, so name and headImg stay null for Weibo.
                bean.setOpenId(token.getUid());
                send(SocialSDKUtil.SOCIAL_LOGIN_COMPLETE, bean);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
            }
        });
    }

    /**
     * Shares the app's name as a Weibo post.
     */
    public void shar() {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        // The post text is the app_name string resource, with no image or link attached.
        message.textObject.text = mContext.getString(R.string.app_name);
        mSharHandler.shareMessage(message, false);
    }

    public SsoHandler getSsoHandler() {
        return mSsoHandler;
    }

    public WbShareHandler getSharHandler() {
        return mSharHandler;
    }

    /**
     * Each call returns a new callback. Every outcome, cancel included, becomes a SocialSharBean
     * sent with SOCIAL_SHAR_COMPLETE, and the outcomes differ only in ret and msg.
     */
    public WbShareCallback getSinaWbShareCallback() {
        return new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                sharResult(SocialSDKUtil.SOCIAL_SHAR_COMPLETE_CODE, SocialSDKUtil.SOCIAL_SHAR_COMPLETE_MSG);
            }

            @Override
            public void onWbShareCancel() {
                sharResult(SocialSDKUtil.SOCIAL_ERROR_CODE, "取消分享");
            }

            @Override
            public void onWbShareFail() {
                sharResult(SocialSDKUtil.SOCIAL_ERROR_CODE, SocialSDKUtil.SOCIAL_SHAR_ERROR_MSG);
            }
        };
    }

    private void sharResult(int ret, String msg) {
        SocialSharBean bean = new SocialSharBean();
        bean.setRet(ret);
        bean.setMsg(msg);
        bean.setType(SocialSDKUtil.SOCIAL_TYPE_SINA);
        send(SocialSDKUtil.SOCIAL_SHAR_COMPLETE, bean);
    }

    /**
     * obtainMessage binds the Message to mHandler, so sendToTarget queues it on that handler's
     * thread.
     */
    private void send(int what, Object obj) {
        mHandler.obtainMessage(what, obj).sendToTarget();
    }
}
