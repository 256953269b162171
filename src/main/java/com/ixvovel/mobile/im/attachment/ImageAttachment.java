package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.bean.ImageMsgBean;

/**
 * Custom attachment carrying only an image path string; the bean's File is not serialized.
 */
public class ImageAttachment extends WompAttachment {
    private ImageMsgBean imageMsgBean;

    public ImageMsgBean getImageMsgBean() {
        return imageMsgBean;
    }

    public void setImageMsgBean(ImageMsgBean imageMsgBean) {
        this.imageMsgBean = imageMsgBean;
    }


    public ImageAttachment(ImageMsgBean imageMsgBean) {
        super(WompAttachmentType.Image);
        this.imageMsgBean = imageMsgBean;
    }
    @Override
    protected void parseData(JSONObject data) {
        // A fresh bean replaces the placeholder, so any File set on the sender side is gone after
        // parsing.
        imageMsgBean=new ImageMsgBean();
        imageMsgBean.setImagePath(data.getString("imagePath"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // Throws NullPointerException if the bean is null when the message is packed.
        jsonObject.put("imagePath",imageMsgBean.getImagePath());
        return jsonObject;
    }

    public ImageMsgBean imageMsgBean(){
        return imageMsgBean;
    }
}
