package com.ixvovel.mobile.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.ixvovel.mobile.share.qq.BaseUiListener;
import com.ixvovel.mobile.social.AppConstants;
import com.ixvovel.mobile.utils.Utils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Shares a web link to WeChat (chat or Moments), QQ (chat or QZone) or Weibo. The results come
 * back through the platform: WeChat's entry activity, the QQ listener, Weibo's onNewIntent.
 */
public class ShareUtils {
    private Activity mActivity;
    private IWXAPI mWxApi;
    private Tencent mTencent;
    private WbShareHandler mSinaShareHandler;

    /**
     * All three platform clients are built here. WeChat and Weibo are registered before any share
     * can be sent, so one instance serves every share from this activity.
     */
    public ShareUtils(Activity activity) {
        mActivity = activity;
        mWxApi = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID, true);
        mWxApi.registerApp(AppConstants.WX_APP_ID);
        mTencent = Tencent.createInstance(AppConstants.APP_ID, activity.getApplicationContext());
        mSinaShareHandler = new WbShareHandler(activity);
        mSinaShareHandler.registerApp();
    }

    /**
     * Shares a web page (type 5) to a WeChat chat (scene 1) or to Moments (scene 2). The image,
     * when given, is fetched and sent as the thumbnail.
     */
    public void ShareWX(Context context, int type, final int scene, String url, String description, String title, final String imageUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Fetching the thumbnail is network I/O, so building and sending the request both run on a
        // new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no imageUrl, or when the fetch gives null, the message is sent without a
                // thumbnail.
                Bitmap image = imageUrl == null ? null : Utils.returnBitmap(Uri.parse(imageUrl));
                if (image != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The image is scaled to 120x120 and saved as JPEG quality 80 to keep
                    // thumbData small, because WeChat limits the thumbnail's size.
                    Bitmap.createScaledBitmap(image, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
                    msg.thumbData = out.toByteArray();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp gives each request its own transaction id, so the reply can be
                // matched to it.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Any scene other than 2 goes to a chat, including 1.
                req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                mWxApi.sendReq(req);
            }
        }).start();
    }

    /**
     * Shares to a QQ chat (type 1) or QZone (type 2); the result is only logged.
     */
    public void shareQQ(int type, String title, String url, String des, String images, String logo) {
        shareQQ1(type, title, url, des, images, logo, new BaseUiListener(mActivity));
    }

    /**
     * Shares to a QQ chat (type 1) or QZone (type 2), with the image or else the logo; the
     * listener gets the result.
     */
    public void shareQQ1(int type, String title, String url, String des, String images, String logo, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, des);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        // Type 2 sends a list of image URLs with the ext flag set to 1, for QZone. Any other type
        // is a plain QQ share with one image URL.
        if (type == 2) {
            ArrayList<String> imageUrls = new ArrayList<>();
            // logo is used only when images is null. An empty images string is still sent.
            imageUrls.add(images != null ? images : logo);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
        } else {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, images != null ? images : logo);
        }
        mTencent.shareToQQ(mActivity, params, listener);
    }

    /**
     * Posts the text and link to Weibo; the result returns to the activity's onNewIntent.
     */
    public void shareWeiBo(String url, String content, String imageUrl) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        // A null content becomes empty, so the post is then a space and the URL. For example,
        // content "Hi" and url U give "Hi U".
        message.textObject.text = (content == null ? "" : content) + " " + url;
        mSinaShareHandler.shareMessage(message, false);
    }

    /**
     * Exposed so the activity can pass the Weibo reply from onNewIntent to the same handler that
     * sent the share.
     */
    public WbShareHandler getSinaShareHandler() {
        return mSinaShareHandler;
    }
}
