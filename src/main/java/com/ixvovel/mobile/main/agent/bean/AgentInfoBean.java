/*
 * Read-only holder for one broker task's detail: every field is private with only a getter and no
 * setter or constructor, so values stay null or 0 unless they are assigned from outside the class.
 */
package com.ixvovel.mobile.main.agent.bean;

/**
 * 经纪人任务详情；state：0 可报名，1 不可操作，2 已报名
 */
public class AgentInfoBean {
    private String _id;
    private String title;
    private String brandname;
    private String logo;
    private String content;
    private String prize;
    /**
     * Start and end are kept as raw strings; nothing here parses them or checks that start comes
     * before end.
     */
    private String start;
    private String end;
    private String type;
    private int apply;
    private int state;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getPrize() {
        return prize;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getType() {
        return type;
    }

    public int getApply() {
        return apply;
    }

    public int getState() {
        return state;
    }
}
