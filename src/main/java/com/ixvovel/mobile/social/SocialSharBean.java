package com.ixvovel.mobile.social;

/**
 * The result of a platform share: ret 2222 on success, the message to show, the platform type.
 */
public class SocialSharBean {
    private int ret;
    private String msg;
    /**
     * Says which platform answered, so one handler can serve every platform.
     */
    private int type;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
