package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.bean.UserMsgBean;

/**
 * Custom attachment for a personal card. The four keys written by packData must match those read
 * by parseData.
 */
public class UserAttachment extends WompAttachment {

    private UserMsgBean userMsgBean;

    public UserMsgBean getUserMsgBean() {
        return userMsgBean;
    }

    public void setUserMsgBean(UserMsgBean userMsgBean) {
        this.userMsgBean = userMsgBean;
    }

    public UserAttachment(UserMsgBean userMsgBean) {
        super(WompAttachmentType.User);
        this.userMsgBean = userMsgBean;
    }

    @Override
    protected void parseData(JSONObject data) {

        // Overwrites the bean passed to the constructor; a missing key leaves that field null.
        userMsgBean=new UserMsgBean();
        userMsgBean.setUserName(data.getString("userName"));
        userMsgBean.setUserContent(data.getString("userContent"));
        userMsgBean.setUserHead(data.getString("userHead"));
        userMsgBean.setUserId(data.getString("userId"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", userMsgBean.getUserName());
        jsonObject.put("userContent", userMsgBean.getUserContent());
        jsonObject.put("userId", userMsgBean.getUserId());
        jsonObject.put("userHead", userMsgBean.getUserHead());
        return jsonObject;
    }

    /**
     * Same result as getUserMsgBean.
     */
    public UserMsgBean UserMsgBean(){
        return userMsgBean;
    }
}
