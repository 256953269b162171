/*
 * Holds one brand's statistics as Gson builds them from JSON: fan and praise counts, rates, a
 * score and lists of area, age, sex and tag distributions. It can also hold one nested BrandData
 * of the same shape. Each class here has a static helper that turns a JSON array into an ArrayList
 * of that class, using a TypeToken. The radar-style arrays at the end start filled in on every
 * instance, because Gson goes through the no-argument constructor. Every class is Serializable, so
 * the whole graph, nested lists included, can be passed as one object.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names match the JSON keys that Gson fills by reflection. The score is a String, while
 * counts are int and rates are double, so a score needs parsing before any arithmetic.
 */
public class BrandData implements Serializable {
    private String brandTitle;
    private int icon;
    private String des;
    private String score;
    private int fans;
    private double fansgrowthrate;
    private double supportrate;
    private int todayPraise;
    private int brandfriends;
    private int branduser;

    /**
     * Builds an item locally from an icon, a title, a description, the three distribution lists
     * and a nested BrandData. All other numbers stay 0, and score and tag stay null.
     */
    public BrandData(int icon, String brandTitle, String des, List<AreaBean> area, List<AgeBean> age, List<SexBean> sex,BrandData brandData) {
        this.icon = icon;
        this.brandTitle = brandTitle;
        this.des = des;
        this.area = area;
        this.age = age;
        this.sex = sex;
        this.brandData = brandData;
    }
    /**
     * Gson calls a no-argument constructor when one exists, so the field initializers for
     * maxValue, titles and datas run for parsed objects too.
     */
    public BrandData() {
    }


    /**
     * Holds a second BrandData of the same type; Java serialization writes it together with the
     * outer object.
     */
    private BrandData brandData;

    private int order;
    private int dayPraise;
    private int dayactivefans;
    private List<AreaBean> area;
    private List<AgeBean> age;
    private List<SexBean> sex;

    private List<TagBean> tag;

    public BrandData getBrandData() {
        return brandData;
    }

    public void setBrandData(BrandData brandData) {
        this.brandData = brandData;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<BrandData>, which erasure
     * would otherwise lose, so Gson creates BrandData elements rather than maps. Null input
     * returns null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static List<BrandData> arrayBrandDataFromData(String str) {

        Type listType = new TypeToken<ArrayList<BrandData>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public double getFansgrowthrate() {
        return fansgrowthrate;
    }

    public void setFansgrowthrate(double fansgrowthrate) {
        this.fansgrowthrate = fansgrowthrate;
    }

    public double getSupportrate() {
        return supportrate;
    }

    public void setSupportrate(double supportrate) {
        this.supportrate = supportrate;
    }

    public int getTodayPraise() {
        return todayPraise;
    }

    public void setTodayPraise(int todayPraise) {
        this.todayPraise = todayPraise;
    }

    public int getBrandfriends() {
        return brandfriends;
    }

    public void setBrandfriends(int brandfriends) {
        this.brandfriends = brandfriends;
    }

    public int getBranduser() {
        return branduser;
    }

    public void setBranduser(int branduser) {
        this.branduser = branduser;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getDayPraise() {
        return dayPraise;
    }

    public void setDayPraise(int dayPraise) {
        this.dayPraise = dayPraise;
    }

    public int getDayactivefans() {
        return dayactivefans;
    }

    public void setDayactivefans(int dayactivefans) {
        this.dayactivefans = dayactivefans;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public List<AgeBean> getAge() {
        return age;
    }

    public void setAge(List<AgeBean> age) {
        this.age = age;
    }

    public List<SexBean> getSex() {
        return sex;
    }

    public void setSex(List<SexBean> sex) {
        this.sex = sex;
    }

    /**
     * The text lists the scalar fields and the area, age and sex lists, but leaves out tag, the
     * nested brandData and the three public fields at the end.
     */
    @Override
    public String toString() {
        return "BrandData{" +
                "brandTitle='" + brandTitle + '\'' +
                ", icon=" + icon +
                ", des='" + des + '\'' +
                ", score=" + score +
                ", fans=" + fans +
                ", fansgrowthrate=" + fansgrowthrate +
                ", supportrate=" + supportrate +
                ", todayPraise=" + todayPraise +
                ", brandfriends=" + brandfriends +
                ", branduser=" + branduser +
                ", order=" + order +
                ", dayPraise=" + dayPraise +
                ", dayactivefans=" + dayactivefans +
                ", area=" + area +
                ", age=" + age +
                ", sex=" + sex +
                '}';
    }

    /**
     * One area entry: a name with a count held as double, so fractional values from the JSON keep
     * their decimals.
     */
    public static class AreaBean implements Serializable {

        private String name;
        private double count;

        /**
         * Same TypeToken parsing as arrayBrandDataFromData, for a bare JSON array of area entries.
         */
        public static List<AreaBean> arrayAreaBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AreaBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }
    }

    /**
     * One age entry whose name is an int, which lets the entries be sorted with Collections.sort.
     */
    public static class AgeBean implements Comparable<AgeBean>, Serializable {

        private int name;
        private double count;

        public static List<AgeBean> arrayAgeBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AgeBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }


        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        @Override
        public int compareTo(@NonNull AgeBean o) {
            // Orders entries by ascending name through subtraction; for example names 30 and 18
            // give 18 - 30 = -12, so 18 sorts first.
            return this.getName() - o.getName();
        }
    }

    /**
     * One sex entry, keyed by an int name with a double count, parsed the same way as the other
     * lists.
     */
    public static class SexBean implements Serializable {

        private int name;
        private double count;

        public static List<SexBean> arraySexBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<SexBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }
    }

    /**
     * One tag: an int id, its name and an int count; the leading underscore in _id matches the
     * JSON key that Gson fills.
     */
    public static class TagBean implements Serializable {
        private int _id;
        private String tagsname;
        private int count;

        public static List<TagBean> arrayTagBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<TagBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


        public String getTagsname() {
            return tagsname;
        }

        public void setTagsname(String tagsname) {
            this.tagsname = tagsname;
        }

    }

    /**
     * These public, non-transient fields belong to each instance and are also read and written by
     * Gson. titles holds seven labels, each ending in 0, and datas holds seven zeros, so an index
     * valid in one array is valid in the other.
     */
    public double maxValue = 0;
    public String[] titles = {"服务 0", "安全 0", "从众 0", "外在 0", "个性 0", "产品 0", "价格 0"};
    public double[] datas = {0, 0, 0, 0, 0, 0, 0};
}
