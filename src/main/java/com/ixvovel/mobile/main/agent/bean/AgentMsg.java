/*
 * Read-only notice record: seven private fields exposed through getters only, with no constructor
 * or setters, so the int fields stay 0 when never assigned.
 */
package com.ixvovel.mobile.main.agent.bean;

/**
 * 经纪人通知；type 1 为普通通知，其他为报名邀请，read 1 为已处理
 */
public class AgentMsg {
    private String _id;
    private String title;
    private String content;
    private String blong;
    private String createtime;
    private int type;
    /**
     * The default 0 is not the handled value named in the class comment.
     */
    private int read;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBlong() {
        return blong;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getType() {
        return type;
    }

    public int getRead() {
        return read;
    }
}
