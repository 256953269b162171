/*
 * Describes one brand: its ids, names and logo, a check flag, the list of its series and a list of
 * BrandTag2Bean entries. All are mutable fields with matching getters and setters. SeriesBean is
 * the nested record for each series and carries its own brandclass_id.
 */
package com.ixvovel.mobile.main.login.bean;

import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import java.io.Serializable;
import java.util.List;

public class BrandBean implements Serializable {
    private String brand_id;
    private String brandclass_id;
    private String name;
    private String englishname;
    private String logo;
    /**
     * A single series id kept apart from the series list; nothing in this class keeps the two
     * consistent.
     */
    private String series_id;
    /**
     * Defaults to false until setCheck is called; it is plain instance state, so one bean object
     * placed in several lists shows the same flag in each of them.
     */
    private boolean check;
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<SeriesBean> series;
    private List<BrandTag2Bean> brandTag2Been;
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public String getBrandclass_id() { return brandclass_id; }
    public void setBrandclass_id(String brandclass_id) { this.brandclass_id = brandclass_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEnglishname() { return englishname; }
    public void setEnglishname(String englishname) { this.englishname = englishname; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getSeries_id() { return series_id; }
    public void setSeries_id(String series_id) { this.series_id = series_id; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public List<SeriesBean> getSeries() { return series; }
    public void setSeries(List<SeriesBean> series) { this.series = series; }
    public List<BrandTag2Bean> getBrandTag2Been() { return brandTag2Been; }
    public void setBrandTag2Been(List<BrandTag2Bean> brandTag2Been) { this.brandTag2Been = brandTag2Been; }
    public static class SeriesBean implements Serializable {
        private String brandclass_id;
        private String name;
        private String img;
        public String getBrandclass_id() { return brandclass_id; }
        public void setBrandclass_id(String brandclass_id) { this.brandclass_id = brandclass_id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
    }
}
