package com.ixvovel.mobile.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixvovel.mobile.social.AppConstants;
import com.ixvovel.mobile.utils.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a request the app sent (SocialSDKUtil.WXLogin): an authorization code goes to
 * the waiting screen as EventMessage(100, "wxLogin", code), then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that is not WeChat's answer is refused by the SDK, and nothing is left to wait for.
        if (!WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled. The screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful authorization is posted. A cancel, a denial or any other response just
        // closes the screen, and no event is sent.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The receiver must match on 100 and "wxLogin".
            EventBus.getDefault().post(new EventMessage(100, "wxLogin", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
