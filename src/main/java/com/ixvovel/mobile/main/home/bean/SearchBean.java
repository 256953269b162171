/*
 * Groups one search result into three lists (brands, brand articles and users), each holding its
 * own nested Serializable type. Every list and field has a plain getter and setter, and each list
 * is stored and returned as the same reference, so a list that was never set reads as null rather
 * than empty. The nested classes are static, so they can be built without an outer SearchBean.
 * Serializing a SearchBean also serializes these lists, so the list implementations and their
 * items must be serializable too.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {
    /**
     * Null until set, like the other two lists, so check for null before iterating.
     */
    private List<BrandBean> brand;
    private List<BrandarticleBean> brandarticle;
    private List<UserBean> user;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public List<BrandarticleBean> getBrandarticle() {
        return brandarticle;
    }

    public void setBrandarticle(List<BrandarticleBean> brandarticle) {
        this.brandarticle = brandarticle;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * A brand hit holding id, name, logo and isgeneralbrand, all as strings.
     */
    public static class BrandBean implements Serializable {
        private String brand_id;
        private String name;
        private String logo;
        /**
         * Stored as a String, so any test on this value compares text rather than a boolean.
         */
        private String isgeneralbrand;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsgeneralbrand() {
            return isgeneralbrand;
        }

        public void setIsgeneralbrand(String isgeneralbrand) {
            this.isgeneralbrand = isgeneralbrand;
        }
    }

    /**
     * An article hit made of six strings plus the int praise, carrying an author nickname and
     * portrait_url as well as a brandname.
     */
    public static class BrandarticleBean implements Serializable {
        private String brandarticle_id;
        private String nickname;
        private String portrait_url;
        private String content;
        private String title_pic;
        private String brandname;
        /**
         * The only int in this type; it defaults to 0 when never set.
         */
        private int praise;

        public String getBrandarticle_id() {
            return brandarticle_id;
        }

        public void setBrandarticle_id(String brandarticle_id) {
            this.brandarticle_id = brandarticle_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }
    }

    /**
     * A user hit with account_id, nickname, portrait_url, sign and birthday as strings, and sex,
     * isbroker, isexpert and isauth as ints.
     */
    public static class UserBean implements Serializable {
        private String account_id;
        private String nickname;
        private String portrait_url;
        private String sign;
        /**
         * An int that defaults to 0, so an unset value reads the same as an explicit 0.
         */
        private int sex;
        /**
         * Kept as a String; this class does no date parsing.
         */
        private String birthday;
        /**
         * This field and the two after it are ints, not booleans, so readers compare numbers, and
         * 0 is also what they hold when never set.
         */
        private int isbroker;
        private int isexpert;
        private int isauth;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getIsbroker() {
            return isbroker;
        }

        public void setIsbroker(int isbroker) {
            this.isbroker = isbroker;
        }

        public int getIsexpert() {
            return isexpert;
        }

        public void setIsexpert(int isexpert) {
            this.isexpert = isexpert;
        }

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }
    }
}
