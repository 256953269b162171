/*
 * Read-only entry of a points or income log: type and content text, an int blong, a score kept as
 * a string, and a creation time string.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * One entry of a brand's points or income log.
 */
public class BrandIntegral {
    private String type;
    private int blong;
    private String content;
    /**
     * score is a string, so totals over entries need parsing first.
     */
    private String score;
    private String createtime;

    public String getType() {
        return type;
    }

    public int getBlong() {
        return blong;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getCreatetime() {
        return createtime;
    }
}
