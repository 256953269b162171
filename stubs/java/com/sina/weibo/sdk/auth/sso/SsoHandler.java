// Stand-in for the Sina Weibo sign-in service: authorize answers the listener on the main thread with the uid and token of the system properties weibo.uid and weibo.access_token.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new Oauth2AccessToken(System.getProperty("weibo.uid", "1000000001"),
                        System.getProperty("weibo.access_token", "weibo_access_token_1")));
            }
        });
    }

    /**
     * Empty; the Weibo SDK reports sign-in results through it.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
