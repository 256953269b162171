/*
 * Request parameters for a typed list. Type is fixed at construction, start and keywords can
 * change later, and limit stays at 20 because it has no setter.
 */
package com.ixvovel.mobile.main.user.bean;

public class UserFriendRequestBean {
    private String type;
    private int start;
    private int limit = 20;
    private String keywords;

    public UserFriendRequestBean(String type, int start) {
        this.type = type;
        this.start = start;
    }

    public String getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Keywords stay null until this setter is called, because the constructor does not take them.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
