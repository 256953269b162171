/*
 * Starts the app's shared services once per process: Fresco image loading, the NetEase IM UI kit
 * and the WeChat API registration under the app id. IM setup plugs in a user-info provider that
 * shows each account by its own id with no avatar, a custom attachment parser, and one view holder
 * for each custom attachment kind. getProxy builds one video cache proxy per application on first
 * use and hands that same proxy to any caller that has a Context.
 */
package com.ixvovel.mobile;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.im.attachment.GameAttachment;
import com.ixvovel.mobile.im.attachment.ImageAttachment;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.attachparser.WompAttachParser;
import com.ixvovel.mobile.im.viewholder.MsgViewHolderBrand;
import com.ixvovel.mobile.im.viewholder.MsgViewHolderGame;
import com.ixvovel.mobile.im.viewholder.MsgViewHolderImage;
import com.ixvovel.mobile.im.viewholder.MsgViewHolderUser;
import com.ixvovel.mobile.im.viewholder.MsgViewHolderVoucher;
import com.ixvovel.mobile.social.AppConstants;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.selredex.lcommon.BaseApplication;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: sets up the image pipeline, the IM kit with the app's custom messages and the
 * WeChat registration, and holds the push id and the video cache proxy.
 */
public class BhApplication extends BaseApplication {
    /**
     * Push id held statically for the whole process; nothing in this class sets it.
     */
    public static String jpushid;
    /**
     * Built lazily by getProxy, never in onCreate.
     */
    private HttpProxyCacheServer mProxy;

    @Override
    public void onCreate() {
        // Runs the base application's own setup before any library below starts.
        super.onCreate();
        Fresco.initialize(this);
        initIm();
        // The true flag asks the WeChat SDK to check the app's signature, and registerApp ties
        // this process to WX_APP_ID.
        WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, true).registerApp(AppConstants.WX_APP_ID);
    }

    private void initIm() {
        // Every profile is made from the account id alone: the name is the account string and the
        // avatar is null.
        NimUIKit.init(this, new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String account) {
                return new UserInfo() {
                    @Override
                    public String getAccount() {
                        return account;
                    }

                    @Override
                    public String getName() {
                        return account;
                    }

                    @Override
                    public String getAvatar() {
                        return null;
                    }
                };
            }
        });
        // Lets the IM SDK turn custom message payloads into the attachment classes mapped below.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new WompAttachParser());
        // Each attachment class is drawn by its own view holder, so a new custom message kind
        // needs a line here as well.
        NimUIKit.registerMsgItemViewHolder(BrandAttachment.class, MsgViewHolderBrand.class);
        NimUIKit.registerMsgItemViewHolder(UserAttachment.class, MsgViewHolderUser.class);
        NimUIKit.registerMsgItemViewHolder(VoucherAttachment.class, MsgViewHolderVoucher.class);
        NimUIKit.registerMsgItemViewHolder(GameAttachment.class, MsgViewHolderGame.class);
        NimUIKit.registerMsgItemViewHolder(ImageAttachment.class, MsgViewHolderImage.class);
    }

    /**
     * The cast works only while the app runs as BhApplication; the first call builds the proxy and
     * every later call returns the same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        BhApplication app = (BhApplication) context.getApplicationContext();
        if (app.mProxy == null) {
            app.mProxy = new HttpProxyCacheServer(app);
        }
        return app.mProxy;
    }
}
