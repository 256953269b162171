// Stand-in for the Tencent QQ sign-in and share service: login answers {"ret":0,"openid","access_token","expires_in"} from the system properties qq.openid, qq.access_token, qq.expires_in, and a share answers {"ret":0}, each through the listener passed, on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers login and share at once through the listener on the main thread, without opening QQ as
 * the Tencent SDK does.
 */
public class Tencent {
    private final QQToken mToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Always false and never calls the listener, unlike the SDK.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            complete(listener, new JSONObject().put("ret", 0)
                    .put(Constants.PARAM_OPEN_ID, System.getProperty("qq.openid", "qq_openid_1"))
                    .put(Constants.PARAM_ACCESS_TOKEN, System.getProperty("qq.access_token", "qq_access_token_1"))
                    .put(Constants.PARAM_EXPIRES_IN, System.getProperty("qq.expires_in", "7776000")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public void logout(Context context) {
        mToken.setAccessToken(null, null);
        mToken.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            complete(listener, new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void complete(final IUiListener listener, final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
