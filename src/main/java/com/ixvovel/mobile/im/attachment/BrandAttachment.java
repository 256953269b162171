package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.bean.BrandMsgBean;

/**
 * Custom attachment for a brand card. Its four JSON keys must match between parseData and
 * packData, or a round trip through the parser loses fields.
 */
public class BrandAttachment extends WompAttachment{
    private BrandMsgBean brandMsgBean;

    public BrandMsgBean getBrandMsgBean() {
        return brandMsgBean;
    }

    public void setBrandMsgBean(BrandMsgBean brandMsgBean) {
        this.brandMsgBean = brandMsgBean;
    }

    public BrandAttachment(BrandMsgBean brandMsgBean) {
        super(WompAttachmentType.Brand);
        this.brandMsgBean = brandMsgBean;
    }

    @Override
    protected void parseData(JSONObject data) {

        // Replaces whatever bean the constructor got, so the parser's placeholder bean is
        // discarded here. A key absent from data leaves that field null.
        brandMsgBean=new BrandMsgBean();
        brandMsgBean.setBrandName(data.getString("brandName"));
        brandMsgBean.setBrandContent(data.getString("brandContent"));
        brandMsgBean.setBrandLogo(data.getString("brandLogo"));
        brandMsgBean.setBrandId(data.getString("brandId"));

    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // Throws NullPointerException if the bean was set to null before sending.
        jsonObject.put("brandName", brandMsgBean.getBrandName());
        jsonObject.put("brandContent", brandMsgBean.getBrandContent());
        jsonObject.put("brandId", brandMsgBean.getBrandId());
        jsonObject.put("brandLogo", brandMsgBean.getBrandLogo());
        return jsonObject;
    }

    public BrandMsgBean brandMsgBean(){
        return brandMsgBean;
    }
}
