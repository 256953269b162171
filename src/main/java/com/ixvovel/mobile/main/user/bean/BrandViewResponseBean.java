/*
 * Models a response carrying a title, five loosely typed values and a list of nested items, each
 * item holding four strings plus a boolean flag. The items are reached through getList and their
 * flag is changed with setCheck; the outer and inner toString methods format fields for logging.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class BrandViewResponseBean {

    /**
     * title :
     * today :
     * yesterday :
     * thisweek :
     * affteroneweek :
     * affteronemonth :
     * list : [{"brand_id":"","name":"","englishname":"","logo":""}]
     */

    private String title;
    /**
     * Declared as Object, so when filled by Gson each of these five fields holds whatever JSON
     * shape arrived: a String, a Double for any number (3 becomes 3.0), a map for an object, a
     * list for an array, or null when absent.
     */
    private Object today;
    private Object yesterday;
    private Object thisweek;
    private Object affteroneweek;
    private Object affteronemonth;
    private List<BrandViewBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getToday() {
        return today;
    }

    public void setToday(Object today) {
        this.today = today;
    }

    public Object getYesterday() {
        return yesterday;
    }

    public void setYesterday(Object yesterday) {
        this.yesterday = yesterday;
    }

    public Object getThisweek() {
        return thisweek;
    }

    public void setThisweek(Object thisweek) {
        this.thisweek = thisweek;
    }

    public Object getAffteroneweek() {
        return affteroneweek;
    }

    public void setAffteroneweek(Object affteroneweek) {
        this.affteroneweek = affteroneweek;
    }

    public Object getAffteronemonth() {
        return affteronemonth;
    }

    public void setAffteronemonth(Object affteronemonth) {
        this.affteronemonth = affteronemonth;
    }

    public List<BrandViewBean> getList() {
        return list;
    }

    public void setList(List<BrandViewBean> list) {
        this.list = list;
    }

    /**
     * The list field is left out, so logging a response shows the scalar values but none of the
     * items.
     */
    @Override
    public String toString() {
        return "BrandViewResponseBean{" +
                "title='" + title + '\'' +
                ", today=" + today +
                ", yesterday=" + yesterday +
                ", thisweek=" + thisweek +
                ", affteroneweek=" + affteroneweek +
                ", affteronemonth=" + affteronemonth +
                '}';
    }

    /**
     * Has no no-arg constructor, so Gson builds instances without running any constructor; name
     * then comes only from JSON and isCheck stays false unless the JSON carries that key.
     */
    public static class BrandViewBean {

        private String brand_id;
        private String name;
        private String englishname;
        private String logo;
        /**
         * Not among the keys listed in the class comment and not printed by toString; starts false
         * and changes only through setCheck or a matching JSON key.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public BrandViewBean(String name) {
            this.name = name;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglishname() {
            return englishname;
        }

        public void setEnglishname(String englishname) {
            this.englishname = englishname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        @Override
        public String toString() {
            return "BrandViewBean{" +
                    "brand_id='" + brand_id + '\'' +
                    ", name='" + name + '\'' +
                    ", englishname='" + englishname + '\'' +
                    ", logo='" + logo + '\'' +
                    '}';
        }
    }
}
