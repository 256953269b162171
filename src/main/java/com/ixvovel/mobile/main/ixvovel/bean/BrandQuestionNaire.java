/*
 * Read-only survey summary for a list, with its id, its name and a count kept as a string.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A brand survey in a list.
 */
public class BrandQuestionNaire {
    private String _id;
    private String name;
    private String count;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
