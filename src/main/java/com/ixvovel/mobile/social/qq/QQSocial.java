/*
 * Wraps the Tencent QQ SDK for login and sharing, and reports results to a Handler passed in by
 * the caller. Login calls Tencent.login with qqLoginListener, whose success path stores the openid
 * and token on mTencent and then fetches the profile in updateUserInfo. That callback posts
 * SOCIAL_LOGIN_COMPLETE with the parsed QQUserBean. shar and shareQQ build a Bundle for shareToQQ,
 * and qqSharListener turns the response's ret into a SocialSharBean posted as
 * SOCIAL_SHAR_COMPLETE. mTencent is static, so all instances share it and each construction
 * replaces it.
 */
package com.ixvovel.mobile.social.qq;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvovel.mobile.social.AppConstants;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.social.SocialSharBean;
import com.selredex.lcommon.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QQSocial {
    private Activity mContext;
    public Handler mQqHandler;
    /**
     * Static, so every QQSocial uses the instance from the most recent constructor call.
     */
    private static Tencent mTencent;
    /**
     * Set in initOpenidAndToken and read later by the user-info callback.
     */
    private String openId;
    private UserInfo mUserInfo;//登陆后获取的用户信息
    /**
     * One bean is reused: parseJsonString is called on it again for each login.
     */
    private QQUserBean mQqUserBean = new QQUserBean();//格式化用户信息时需要
    private QQUIListener qqLoginListener, qqSharListener;

    /**
     * ON_ERROR and ON_CANCEL are posted to the external handler; SocialSDKUtil's handler has no
     * case for 1 or 2.
     */
    private static final int LOGIN_USER_INFO_COMPLETE = 0;
    private static final int ON_ERROR = 1;
    private static final int ON_CANCEL = 2;


    /**
     * Both listeners are built while mContext is still null, so QQUIListener receives null. The
     * overrides read the mContext field only when a callback runs, which is after the assignments
     * below.
     */
    public QQSocial(Activity context, Handler handler) {

        // 监听在 mContext 赋值之前创建
        //登陆回调监听
        qqLoginListener = new QQUIListener(mContext) {
            @Override
            public void onComplete(Object response) {
                // The token has to be stored first, because updateUserInfo builds UserInfo from
                // mTencent.getQQToken().
                initOpenidAndToken((JSONObject) response);
                updateUserInfo();
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);

            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };

        //分享回调监听
        qqSharListener = new QQUIListener(mContext) {
            @Override
            public void onComplete(Object response) {
                ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);

                // Example: ret 0 gives code 2222 with the success message, and any other ret gives
                // -1 with the error message. If "ret" is missing, getInt throws, nothing is posted
                // and only the stack trace is printed.
                JSONObject object = (JSONObject) response;
                try {
                    SocialSharBean sharBean = new SocialSharBean();
                    int ret = object.getInt("ret");
                    if (ret == 0) {
                        sharBean.setRet(SocialSDKUtil.SOCIAL_SHAR_COMPLETE_CODE);
                        sharBean.setMsg(SocialSDKUtil.SOCIAL_SHAR_COMPLETE_MSG);
                    } else {
                        sharBean.setRet(SocialSDKUtil.SOCIAL_ERROR_CODE);
                        sharBean.setMsg(SocialSDKUtil.SOCIAL_SHAR_ERROR_MSG);
                    }
                    sharBean.setType(SocialSDKUtil.SOCIAL_TYPE_QQ);
                    // obtainMessage takes a pooled Message whose target is already mQqHandler.
                    Message msg = mQqHandler.obtainMessage();
                    msg.what = SocialSDKUtil.SOCIAL_SHAR_COMPLETE;
                    msg.obj = sharBean;
                    mQqHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                // Error and cancel only show a toast; no Message is posted, so the caller's share
                // listener is not told.
                ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
            }
        };

        mContext = context;
        // The handler from SocialSDKUtil; every result of this class is posted to it.
        mQqHandler = handler;

        // Built from the application context rather than the activity.
        mTencent = Tencent.createInstance(AppConstants.APP_ID, context.getApplicationContext());
    }

    /**
     * =============================================================================================
     * QQ登陆
     * =============================================================================================
     */
    public void login() {

        // mTencent is set in the constructor, so this check only guards the case where
        // createInstance returned null.
        if (null != mTencent) {
            mTencent.login(mContext, AppConstants.QQ_AUTHOR_LIST, qqLoginListener);
        }
    }

    /**
     * 获取用户信息
     */
    private void updateUserInfo() {
        // If initOpenidAndToken did not store new values, this token carries whatever session
        // mTencent already had.
        mUserInfo = new UserInfo(mContext, mTencent.getQQToken());
        mUserInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {

                // On success the user info is posted. Error and cancel post their own messages
                // below.
                Message msg = mQqHandler.obtainMessage();
                msg.what = SocialSDKUtil.SOCIAL_LOGIN_COMPLETE;
                msg.obj = mQqUserBean.parseJsonString(response, openId);
                mQqHandler.sendMessage(msg);
            }

            @Override
            public void onError(UiError uiError) {
                // Posts ON_ERROR with the UiError as obj.
                mQqHandler.obtainMessage(ON_ERROR, uiError).sendToTarget();
            }

            @Override
            public void onCancel() {
                mQqHandler.sendEmptyMessage(ON_CANCEL);
            }
        });
    }

    public void loginOut() {
        if (mTencent != null) {
            mTencent.logout(mContext);
        }
    }

    /**
     * 初始化mTencent的Openid和AccessToken
     *
     * @param jsonObject
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws if a key is missing, and the empty catch swallows it. If
            // "expires_in" is missing, openId keeps its value from an earlier login.
            String token = jsonObject.getString(Constants.PARAM_ACCESS_TOKEN);
            String expires = jsonObject.getString(Constants.PARAM_EXPIRES_IN);
            openId = jsonObject.getString(Constants.PARAM_OPEN_ID);
            // mTencent's session is updated only when all three values are non-empty; otherwise it
            // keeps its old state.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * =============================================================================================
     * QQ分享
     * =============================================================================================
     */
    public void shar(String title, String describe, String targeUrl, String imageUrl, QQUIListener sharListener) {
        Bundle sharBundle = new Bundle();
        // The default share type is a link share: title, summary, a target URL that opens on tap,
        // and one image URL.
        sharBundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        sharBundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);//分享标题
        sharBundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, describe);//分享描述
        sharBundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targeUrl);//分享跳转链接
        sharBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);//分享图片地址
        mTencent.shareToQQ(mContext, sharBundle, sharListener);

    }


    /**
     * 分享到QQ和空间
     *
     * @param type        分享类型，1为分享到QQ，2为分享到QQ空间
     * @param title       分享标题，分享到空间时加粗显示
     * @param url         分享跳转链接
     * @param des         分享描述
     * @param images      分享图片网络地址
     * @param logo        分享默认图片地址（作为分享鉴定图片使用）
     * @param sharListener 分享监听
     */
    public void shareQQ(int type, String title, String url, String des, String images, String logo, QQUIListener sharListener) {
        // The list holds at most one URL and stays empty when images is null.
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (images != null) {
            imageUrls.add(images);
        }


        Bundle sharBundle = new Bundle();
        // Any type other than 1 or 2 adds no keys, so shareToQQ receives an empty Bundle.
        switch (type) {
            case 1:
                sharBundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                sharBundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                sharBundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                sharBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, logo);
                sharBundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, des);
                sharBundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "womp");
                sharBundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                break;
            case 2:
                // Differs from case 1 in leaving out the app name and the logo and in setting
                // SHARE_TO_QQ_EXT_INT to 1.
                sharBundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                sharBundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                sharBundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, des);
                sharBundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                sharBundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                sharBundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
                break;
        }
        // Both cases go through shareToQQ, and the outcome reaches the listener passed in.
        mTencent.shareToQQ(mContext, sharBundle, sharListener);
    }


    /**
     * Each listener is created once in the constructor and the same instance is returned every
     * time.
     */
    public QQUIListener getQqLoginListener() {
        return qqLoginListener;
    }

    public QQUIListener getQqSharListener() {
        return qqSharListener;
    }

}
