// Stand-in for the Tencent QQ user-info service: answers {"ret":0,"nickname","gender","figureurl_qq_1","figureurl_qq_2"} from the system properties qq.nickname, qq.gender, qq.avatar.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes no network request: it answers on the main thread with ret 0 and fields from the qq.*
 * system properties.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        try {
            String avatar = System.getProperty("qq.avatar", "");
            final JSONObject info = new JSONObject().put("ret", 0).put("msg", "")
                    .put("nickname", System.getProperty("qq.nickname", "QQ用户"))
                    .put("gender", System.getProperty("qq.gender", "男"))
                    .put("figureurl_qq_1", avatar).put("figureurl_qq_2", avatar);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(info);
                }
            });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
