/*
 * Chat action that lets the user pick a brand and hands it to a subclass to send. A click opens
 * BrandCategroyActivity for a result, passing the session account; when it returns, the serialized
 * brand is copied into a BrandMsgBean with a fixed invitation text and passed to sendBrand.
 */
package com.ixvovel.mobile.im.actionhelper;

import android.content.Intent;
import android.os.Bundle;

import com.ixvovel.mobile.im.activity.BrandCategroyActivity;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.netease.nim.uikit.session.actions.BaseAction;

public abstract class BrandActionHelper extends BaseAction {

    protected BrandActionHelper(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        startAct();
    }

    private void startAct() {
        // Built from base value 11, the same number onActivityResult compares against.
        int requestCode = makeRequestCode(11);
        Bundle bundle = new Bundle();
        bundle.putSerializable("account", getAccount());
        Intent intent = new Intent(getActivity(), BrandCategroyActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results tagged 11 with non-null data are used, whatever the result code; the intent
        // must then carry a BrandBean under brandInfo.
        if (requestCode == 11 && data != null) {
            BrandClassifyItemDetailBean.BrandBean brandBean = (BrandClassifyItemDetailBean.BrandBean) data.getSerializableExtra("brandInfo");
            BrandMsgBean brandMsgBean = new BrandMsgBean();
            brandMsgBean.setBrandName(brandBean.getName());
            brandMsgBean.setBrandLogo(brandBean.getLogo());
            brandMsgBean.setBrandId(brandBean.getBrand_id());
            // For a brand named X the text reads 我知道你喜欢X，快进来看看他们都发生了什么.
            brandMsgBean.setBrandContent("我知道你喜欢" + brandBean.getName() + "，快进来看看他们都发生了什么");
            sendBrand(brandMsgBean);
        }
    }

    protected abstract void sendBrand(BrandMsgBean brandMsgBean);
}
