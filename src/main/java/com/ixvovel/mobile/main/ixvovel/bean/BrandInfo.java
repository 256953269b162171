/*
 * Holds the data for a brand's home page. This covers identity and logo, intro and score, counters
 * stored as strings, and creator details. It also covers the viewer's relations to the brand as
 * integer flags, the exchange settings, the viewer's fan points and level, and nested lists of
 * series, tags and guide entries. The class and all three nested types implement Serializable, so
 * the whole object can be put in an Intent or Bundle. Adding a field whose type is not
 * serializable would make serialization fail when the object is written.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand's home page data.
 */
public class BrandInfo implements Serializable {
    private String brand_id;
    private String brandclass_id;
    private String name;
    private String englishname;
    private String logo_img_url;
    private String intro;
    /**
     * score, fans and womps are strings, so they must be parsed before any arithmetic is done on
     * them.
     */
    private String score;
    private String fans;
    private String womps;
    private String countryname;
    private String countryimage;
    private String creater_id;
    private String creater_time;
    private String createrimg;
    private String creatername;
    /**
     * announcement is an int, unlike the string counters around it.
     */
    private int announcement;
    /**
     * iscollect is a String while the other is* flags are ints, so it has to be compared as text.
     */
    private String iscollect;
    private int isfans;
    private int isdislike;
    private int isfriend;
    private int iscooperate;
    /**
     * Each int flag defaults to 0 when it is not filled.
     */
    private int iscoupon;
    private int isguide;
    private int isProfit;
    /**
     * isexchangemoney and isexchangevoucher are int flags paired with the string values
     * exchangemony and exchangevoucher.
     */
    private int isexchangemoney;
    private int isexchangevoucher;
    private String exchangemony;
    private String exchangevoucher;
    /**
     * fansIntegral is a string and fansLevel an int, so the points need parsing and the level does
     * not.
     */
    private String fansIntegral;
    private int fansLevel;
    private String revenueDescribe;
    /**
     * Each list is null until it is filled, so a caller must check before iterating.
     */
    private List<SeriesBean> series;
    private List<Tags> tags;
    private List<GuideBean> guide;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public String getName() {
        return name;
    }

    public String getEnglishname() {
        return englishname;
    }

    public String getLogo_img_url() {
        return logo_img_url;
    }

    public String getIntro() {
        return intro;
    }

    public String getScore() {
        return score;
    }

    public String getFans() {
        return fans;
    }

    public String getWomps() {
        return womps;
    }

    public String getCountryname() {
        return countryname;
    }

    public String getCountryimage() {
        return countryimage;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public String getCreater_time() {
        return creater_time;
    }

    public String getCreaterimg() {
        return createrimg;
    }

    public String getCreatername() {
        return creatername;
    }

    public int getAnnouncement() {
        return announcement;
    }

    public String getIscollect() {
        return iscollect;
    }

    public int getIsfans() {
        return isfans;
    }

    public int getIsdislike() {
        return isdislike;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public int getIscooperate() {
        return iscooperate;
    }

    public int getIscoupon() {
        return iscoupon;
    }

    public int getIsguide() {
        return isguide;
    }

    public int getIsProfit() {
        return isProfit;
    }

    public int getIsexchangemoney() {
        return isexchangemoney;
    }

    public int getIsexchangevoucher() {
        return isexchangevoucher;
    }

    public String getExchangemony() {
        return exchangemony;
    }

    public String getExchangevoucher() {
        return exchangevoucher;
    }

    public String getFansIntegral() {
        return fansIntegral;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public String getRevenueDescribe() {
        return revenueDescribe;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public List<GuideBean> getGuide() {
        return guide;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public static class SeriesBean implements Serializable {
        private String id;
        private String name;
        private String brandclass_id;
        private String series;

        public SeriesBean() {
        }

        /**
         * Sets only name and brandclass_id; id and series stay null until setId is called, and
         * series has no setter.
         */
        public SeriesBean(String name, String brandclass_id) {
            this.name = name;
            this.brandclass_id = brandclass_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getBrandclass_id() {
            return brandclass_id;
        }

        public String getSeries() {
            return series;
        }
    }

    /**
     * Every field can be set, and count defaults to 0.
     */
    public static class Tags implements Serializable {
        private String _id;
        private String tagsname;
        private int count;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTagsname() {
            return tagsname;
        }

        public void setTagsname(String tagsname) {
            this.tagsname = tagsname;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Read-only guide entry. type and status are kept as strings and are not validated here.
     */
    public static class GuideBean implements Serializable {
        private String id;
        private String type;
        private String name;
        private String img;
        private String url;
        private String status;
        /**
         * The field keeps its capitalised name, so its getter is getQRcode.
         */
        private String QRcode;
        private String weixin;
        private String weixinlog;
        private String weixinname;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public String getQRcode() {
            return QRcode;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getWeixinlog() {
            return weixinlog;
        }

        public String getWeixinname() {
            return weixinname;
        }
    }
}
