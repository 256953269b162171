/*
 * Collects the values of a registration form in one Serializable object. These are account and
 * password, the registration type, a brand, age level and sex, a chain of region IDs from country
 * to area, verification type and data, industry and job, income and family details, many interest
 * fields, tags, a portrait URL and a nickname. Every field is a String, numeric IDs included, so
 * each is null until its setter runs and any number is carried as text. The class has only
 * getters, setters and toString.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and older serialized copies will then no longer read back.
 */
public class RegisterBean implements Serializable {
    private String account;//账号
    /**
     * This is held as text, so a type must be set as a string, such as setType("1"), not as an
     * int.
     */
    private String type; //0会员注册 1服务B注册 2品牌B注册
    private String password;//密码
    /**
     * A brand ID held as text, such as "5"; nothing here ties it to a BrandBean.
     */
    private String brand;//品牌ID
    /**
     * Age level and sex are free strings; this class gives them no fixed set of values.
     */
    private String agelevel;//年龄段
    private String sex;//性别
    /**
     * The four region IDs form a chain from country down to area. Each is stored on its own, so
     * nothing here keeps a city ID consistent with its province.
     */
    private String country_id;//国家ID
    private String province_id;//省份ID
    private String city_id;//城市ID
    private String area_id;//区县ID
    /**
     * Paired with authcode; the bean stores both as given and checks neither.
     */
    private String authtype;//验证类型
    private String authcode;//验证数据
    /**
     * This is stored as text like every other field, so an industry ID of 12 is kept as the string
     * "12".
     */
    private String industry_id;//行业属性
    private String job_id;//职场属性
    /**
     * The income and family fields are independent strings. None is parsed or range-checked here,
     * so null is accepted for any of them.
     */
    private String personal_income;//收入水平
    private String family_income;//家庭收入
    private String family_member;//家庭成员
    private String parents;//家长礼仪
    private String children;//婴幼儿
    private String pet;//宠物
    private String housekeeping;//家居
    /**
     * The interest fields from here to favorite_travel are plain strings. Since no list type is
     * used, a field with several choices has to be packed into one string by the caller.
     */
    private String favorite_categories;//喜爱品类
    private String tourism;//旅游聚合
    private String countrystate;//国家诊所设置
    private String favorite_sports;//喜欢运动
    private String bodybuilding;//体态修行
    private String favorite_cultural;//喜欢文化
    private String favorite_move;//喜欢影音
    private String favorite_travel;//喜欢出行
    /**
     * This is null until it is set; nothing here checks that it is a URL.
     */
    private String portrait_url;

    /**
     * Returns the stored string unchanged, or null if setTags was never called.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * A single string of tags; joining several tags into it is left to the caller.
     */
    private String tags;//标签
    /**
     * No accessor trims or validates anything, so values come back exactly as they were set.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAgelevel() {
        return agelevel;
    }

    public void setAgelevel(String agelevel) {
        this.agelevel = agelevel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getAuthtype() {
        return authtype;
    }

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getPersonal_income() {
        return personal_income;
    }

    public void setPersonal_income(String personal_income) {
        this.personal_income = personal_income;
    }

    public String getFamily_income() {
        return family_income;
    }

    public void setFamily_income(String family_income) {
        this.family_income = family_income;
    }

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getPet() {
        return pet;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public String getHousekeeping() {
        return housekeeping;
    }

    public void setHousekeeping(String housekeeping) {
        this.housekeeping = housekeeping;
    }

    public String getFavorite_categories() {
        return favorite_categories;
    }

    public void setFavorite_categories(String favorite_categories) {
        this.favorite_categories = favorite_categories;
    }

    public String getTourism() {
        return tourism;
    }

    public void setTourism(String tourism) {
        this.tourism = tourism;
    }

    public String getCountrystate() {
        return countrystate;
    }

    public void setCountrystate(String countrystate) {
        this.countrystate = countrystate;
    }

    public String getFavorite_sports() {
        return favorite_sports;
    }

    public void setFavorite_sports(String favorite_sports) {
        this.favorite_sports = favorite_sports;
    }

    public String getBodybuilding() {
        return bodybuilding;
    }

    public void setBodybuilding(String bodybuilding) {
        this.bodybuilding = bodybuilding;
    }

    public String getFavorite_cultural() {
        return favorite_cultural;
    }

    public void setFavorite_cultural(String favorite_cultural) {
        this.favorite_cultural = favorite_cultural;
    }

    public String getFavorite_move() {
        return favorite_move;
    }

    public void setFavorite_move(String favorite_move) {
        this.favorite_move = favorite_move;
    }

    public String getFavorite_travel() {
        return favorite_travel;
    }

    public void setFavorite_travel(String favorite_travel) {
        this.favorite_travel = favorite_travel;
    }

    public String getFamily_member() {
        return family_member;
    }

    public void setFamily_member(String family_member) {
        this.family_member = family_member;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Declared last, after its accessors; like every field, it starts as null.
     */
    private String nickname;

    /**
     * Builds one line by concatenation and wraps each value in single quotes, so a null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "account='" + account + '\'' +
                ", type='" + type + '\'' +
                ", password='" + password + '\'' +
                ", brand='" + brand + '\'' +
                ", agelevel='" + agelevel + '\'' +
                ", sex='" + sex + '\'' +
                ", country_id='" + country_id + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", authtype='" + authtype + '\'' +
                ", authcode='" + authcode + '\'' +
                ", industry_id='" + industry_id + '\'' +
                ", job_id='" + job_id + '\'' +
                ", personal_income='" + personal_income + '\'' +
                ", family_income='" + family_income + '\'' +
                ", family_member='" + family_member + '\'' +
                ", parents='" + parents + '\'' +
                ", children='" + children + '\'' +
                ", pet='" + pet + '\'' +
                ", housekeeping='" + housekeeping + '\'' +
                ", favorite_categories='" + favorite_categories + '\'' +
                ", tourism='" + tourism + '\'' +
                ", countrystate='" + countrystate + '\'' +
                ", favorite_sports='" + favorite_sports + '\'' +
                ", bodybuilding='" + bodybuilding + '\'' +
                ", favorite_cultural='" + favorite_cultural + '\'' +
                ", favorite_move='" + favorite_move + '\'' +
                ", favorite_travel='" + favorite_travel + '\'' +
                ", portrait_url='" + portrait_url + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
