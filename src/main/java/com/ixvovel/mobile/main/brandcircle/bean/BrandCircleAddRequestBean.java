/*
 * Mutable Serializable holder for the fields of a new brand-circle post: type, author and brand
 * ids, series and class, title, cover picture, text, attachments, location, visibility and
 * accounts. It has only the implicit no-argument constructor and a plain getter and setter for
 * each field, with no checks. Attachments and accounts are single strings, not lists, so callers
 * must flatten them before setting. The nested Attachment class is a separate file type and URL
 * pair that no field here refers to.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCircleAddRequestBean implements Serializable {
    /**
     * The only numeric field; it reads 0 when never set.
     */
    private int type;
    private String account_id;
    private String brand_id;
    private String series;
    private String brandclass_id;
    private String title;
    private String title_pic;
    private String content;
    /**
     * Held as one string even though an Attachment type is nested below; nothing in this class
     * converts between the two.
     */
    private String attachment;
    /**
     * Longitude and latitude are plain strings with no format or range check.
     */
    private String longitude;
    private String latitude;
    private String position;
    /**
     * Visibility flag stored as a string rather than a boolean, so any text can be set.
     */
    private String ishide;
    /**
     * Accounts as one string, whereas the comment and post response beans hold List<AccountsBean>.
     */
    private String accounts;
    /**
     * Country, province and city names are set apart from position, and nothing checks that they
     * agree.
     */
    private String country_name;
    private String province_name;
    private String city_name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public void setBrandclass_id(String brandclass_id) {
        this.brandclass_id = brandclass_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIshide() {
        return ishide;
    }

    public void setIshide(String ishide) {
        this.ishide = ishide;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * File type and URL pair that has to be built with both values, since its only constructor
     * takes two arguments; it is a different type from BrandCircleResponseBean.Attachment, which
     * relies on the implicit constructor.
     */
    public static class Attachment implements Serializable {
        private String file_type;
        private String file_url;

        public Attachment(String file_type, String file_url) {
            this.file_type = file_type;
            this.file_url = file_url;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
