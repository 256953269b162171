/*
 * Holds a match result between two users: a score, two taste lists with tag counts, shared brands,
 * and two tag lists. Every field has only a getter. The nested beans are static, so Gson or any
 * caller can build them without an outer instance.
 */
package com.ixvovel.mobile.main.institute.bean;

import java.util.List;

/**
 * 一比一：匹配度（0~1）、双方口味偏好、相同品牌、相同标签和互补标签
 */
public class FriendShipResponseBean {
    /**
     * A double so fractional scores survive; for a percentage, multiply by 100, so 0.75 gives 75.
     */
    private double likes;
    private List<TasteBean> mytaste;
    private List<TasteBean> friendtaste;
    private List<IdenticalbrandBean> identicalbrand;
    /**
     * Shares DiffrenttagBean with diffrenttag because both lists carry only a name.
     */
    private List<DiffrenttagBean> identicaltag;
    private List<DiffrenttagBean> diffrenttag;

    public double getLikes() {
        return likes;
    }

    public List<TasteBean> getMytaste() {
        return mytaste;
    }

    public List<TasteBean> getFriendtaste() {
        return friendtaste;
    }

    public List<IdenticalbrandBean> getIdenticalbrand() {
        return identicalbrand;
    }

    public List<DiffrenttagBean> getIdenticaltag() {
        return identicaltag;
    }

    public List<DiffrenttagBean> getDiffrenttag() {
        return diffrenttag;
    }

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

    public static class IdenticalbrandBean {
        private String brandname;
        private String logo;

        public String getBrandname() {
            return brandname;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class DiffrenttagBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
