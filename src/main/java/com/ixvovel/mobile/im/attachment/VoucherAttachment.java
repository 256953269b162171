package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;

/**
 * Custom attachment for an electronic voucher. Money is kept as a string, so no number format is
 * checked in either direction.
 */
public class VoucherAttachment extends WompAttachment {
    private VoucherMsgBean mVoucherMsgBean;

    public VoucherMsgBean getVoucherMsgBean() {
        return mVoucherMsgBean;
    }

    public void setVoucherMsgBean(VoucherMsgBean voucherMsgBean) {
        this.mVoucherMsgBean = voucherMsgBean;
    }

    public VoucherAttachment(VoucherMsgBean voucherMsgBean) {
        super(WompAttachmentType.Voucher);
        this.mVoucherMsgBean = voucherMsgBean;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Creates a new bean and drops the placeholder from the parser. Absent keys give null
        // fields.
        mVoucherMsgBean = new VoucherMsgBean();
        mVoucherMsgBean.setBrand_id(data.getString("brand_id"));
        mVoucherMsgBean.setBrandName(data.getString("brandName"));
        mVoucherMsgBean.setVoucherContent(data.getString("voucherContent"));
        mVoucherMsgBean.setBrandLogo(data.getString("brandLogo"));
        mVoucherMsgBean.setMoney(data.getString("money"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("brand_id", mVoucherMsgBean.getBrand_id());
        jsonObject.put("brandName", mVoucherMsgBean.getBrandName());
        jsonObject.put("voucherContent", mVoucherMsgBean.getVoucherContent());
        // All the getters run on the bean, so a null bean throws here when the message is packed.
        jsonObject.put("money", mVoucherMsgBean.getMoney());
        jsonObject.put("brandLogo", mVoucherMsgBean.getBrandLogo());
        return jsonObject;
    }

    public VoucherMsgBean voucherMsgBean(){
        return mVoucherMsgBean;
    }
}
