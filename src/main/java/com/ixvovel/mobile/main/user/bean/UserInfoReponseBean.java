/*
 * Holds a member's profile as returned by the server: flat fields such as nickname, portrait_url,
 * balance and sex, plus four nested groups for region, birthday, profile details and life details.
 * Birthday, Profile and LifeInfo each carry their own is_open flag beside their values. The outer
 * class and every nested class implement Serializable, so the whole object can go through Java
 * serialization in one piece.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

/**
 * The outer class has only getters and no constructor that takes values, so its fields can be set
 * only reflectively, as a JSON parser does.
 */
public class UserInfoReponseBean implements Serializable {
    private String nickname;
    private String portrait_url;
    private String sign;
    /**
     * Balance, present_rule and present_money are Strings, so any arithmetic on them needs parsing
     * first and must handle null or non-numeric text.
     */
    private String balance;
    private String present_rule;
    private String present_money;
    /**
     * Sex is an int and defaults to 0 when the response omits it, so 0 cannot be told apart from a
     * missing value.
     */
    private int sex;
    /**
     * Each nested group stays null when its key is absent from the parsed data, so check it before
     * calling its getters.
     */
    private Region region;
    private Birthday birthday;
    private Profile profile;
    private LifeInfo life_info;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getSign() {
        return sign;
    }

    public String getBalance() {
        return balance;
    }

    public String getPresent_rule() {
        return present_rule;
    }

    public String getPresent_money() {
        return present_money;
    }

    public int getSex() {
        return sex;
    }

    public Region getRegion() {
        return region;
    }

    public Birthday getBirthday() {
        return birthday;
    }

    public Profile getProfile() {
        return profile;
    }

    public LifeInfo getLife_info() {
        return life_info;
    }

    /**
     * Region is the only nested group with setters, so an address can be edited in place.
     * getRegion returns this same object, so those edits write into the outer bean.
     */
    public static class Region implements Serializable {
        /**
         * Each level from country down to area has its own id and name field, and country is kept
         * separately from country_name.
         */
        private String country;
        private String country_id;
        private String country_name;
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        private String area_id;
        private String area_name;
        private String address;
        private String zipcode;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }

    /**
     * Serializable like its outer class; without it, serializing a UserInfoReponseBean whose
     * birthday is set would throw NotSerializableException.
     */
    public static class Birthday implements Serializable {
        /**
         * is_open is an int rather than a boolean, so it reads 0 when the response leaves it out.
         */
        private int is_open;
        /**
         * The birthday is kept as the raw string, and no date parsing happens in this class.
         */
        private String birthday;

        public int getIs_open() {
            return is_open;
        }

        public String getBirthday() {
            return birthday;
        }
    }

    public static class Profile implements Serializable {
        private int is_open;
        /**
         * Constellation and zodiac are int codes, and this class holds no mapping from code to
         * name.
         */
        private int constellation;
        private int zodiac;
        /**
         * Height and weight are strings, so their units and number format are whatever was parsed.
         */
        private String height;
        private String weight;

        public int getIs_open() {
            return is_open;
        }

        public int getConstellation() {
            return constellation;
        }

        public int getZodiac() {
            return zodiac;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * Every value is an int code except industry, industry_id and job, which are strings; the int
     * fields read 0 when absent.
     */
    public static class LifeInfo implements Serializable {
        private int is_open;
        private int personal_income;
        private int family_member;
        private int family_income;
        private int parents;
        private int children;
        private int pet;
        private int housekeeping;
        private String industry;
        private String industry_id;
        private String job;

        public int getIs_open() {
            return is_open;
        }

        public int getPersonal_income() {
            return personal_income;
        }

        public int getFamily_member() {
            return family_member;
        }

        public int getFamily_income() {
            return family_income;
        }

        public int getParents() {
            return parents;
        }

        public int getChildren() {
            return children;
        }

        public int getPet() {
            return pet;
        }

        public int getHousekeeping() {
            return housekeeping;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustry_id() {
            return industry_id;
        }

        public String getJob() {
            return job;
        }
    }
}
