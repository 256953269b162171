/*
 * Holds the fields of a user authentication request: brand, industry, job and region ids plus a
 * file value. Each field is set through its setter and read through its getter.
 */
package com.ixvovel.mobile.main.user.bean;

public class UserAuthRequestBean {
    private String brand_id;
    private String industry_id;
    private String job_id;
    private String region_id;
    /**
     * Stored as a String rather than as binary data.
     */
    private String file;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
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

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
