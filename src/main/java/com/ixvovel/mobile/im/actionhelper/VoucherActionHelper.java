/*
 * Chat action that lets the user pick a voucher and hands it to a subclass to send. A click opens
 * UserVoucherActivity for a result with the session account and isSend set to true; the returned
 * voucher is passed to sendVoucher.
 */
package com.ixvovel.mobile.im.actionhelper;

import android.content.Intent;
import android.os.Bundle;

import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.user.activity.UserVoucherActivity;
import com.selredex.lcommon.utils.LogUtil;
import com.netease.nim.uikit.session.actions.BaseAction;

public abstract class VoucherActionHelper extends BaseAction {

    protected VoucherActionHelper(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        startAct();
    }

    private void startAct() {
        // Built from base value 12, which onActivityResult compares against.
        int requestCode = makeRequestCode(12);
        Bundle bundle = new Bundle();
        bundle.putSerializable("account", getAccount());
        bundle.putBoolean("isSend", true);
        Intent intent = new Intent(getActivity(), UserVoucherActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12 && data != null) {
            LogUtil.showLog("msg---收到消息");
            // Unlike the brand and friend helpers, the voucher arrives as a Parcelable extra, so
            // VoucherMsgBean must be Parcelable for this cast to hold.
            VoucherMsgBean voucherMsgBean = (VoucherMsgBean) data.getParcelableExtra("voucherInfo");
            sendVoucher(voucherMsgBean);
        }
    }

    protected abstract void sendVoucher(VoucherMsgBean voucherMsgBean);
}
