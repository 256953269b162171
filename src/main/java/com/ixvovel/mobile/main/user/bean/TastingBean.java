package com.ixvovel.mobile.main.user.bean;

import java.util.List;

/**
 * Holds response lists of taste tag counts and brand tags plus a remarks string. It also has
 * public chart fields (maxValue, titles, datas, desc) that this class never fills.
 */
public class TastingBean {
    private List<TasteBean> taste;
    private String remarks;
    private List<BrandtagsBean> brandtags;

    public List<TasteBean> getTaste() {
        return taste;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<BrandtagsBean> getBrandtags() {
        return brandtags;
    }

    public void setBrandtags(List<BrandtagsBean> brandtags) {
        this.brandtags = brandtags;
    }

    public double maxValue = 0;
    /**
     * Seven labels paired by index with the seven slots of datas; both arrays must keep the same
     * length and order.
     */
    public String[] titles = {"服务", "安全", "从众", "外在", "个性", "产品", "价格"};
    /**
     * Every slot starts at 0, and maxValue also starts at 0.
     */
    public double[] datas = {0, 0, 0, 0, 0, 0, 0};
    public String desc;

    public static class TasteBean {
        private String tagsname;
        private int count;

        public String getTagsname() {
            return tagsname;
        }

        public int getCount() {
            return count;
        }
    }

    public static class BrandtagsBean {
        private String _id;
        private int count;
        private String name;

        public BrandtagsBean() {
        }

        /**
         * Builds a tag locally; _id has no getter, so only count and name can be read back.
         */
        public BrandtagsBean(String _id, int count, String name) {
            this._id = _id;
            this.count = count;
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
