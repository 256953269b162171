/*
 * Holds a group name and a list of Child entries, where each Child carries only a name.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class UserBrandSelectBean {
    private String name;
    private List<Child> childList;

    public UserBrandSelectBean(String name) {
        this.name = name;
    }

    /**
     * Keeps the list reference exactly as passed, so later edits to that list show here, and null
     * clears it.
     */
    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }

    public static class Child {
        private String name;

        public Child(String name) {
            this.name = name;
        }
    }
}
