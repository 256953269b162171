/*
 * Holds a user's point, like and friend statistics as parsed from JSON, with three nested entry
 * types for level counts, gradings and integral amounts. Gson matches JSON keys to field names one
 * for one, including the capitalised CumulativeGuides, so renaming a field changes which key is
 * read. The Object-typed totals accept any JSON shape, while the double and int fields need
 * numbers or numeric strings. Each nested type has its own static helper that parses a JSON array
 * string into a list of that type.
 */
package com.ixvovel.mobile.main.home.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeIntegralBean implements Serializable {

    /**
     * Because the type is Object, Gson picks the runtime type from the JSON. A number such as 5
     * arrives as the Double 5.0 and prints as "5.0" in toString, a quoted "5" stays a String, and
     * an object becomes a map. Readers must check the type before casting.
     */
    private Object totalgrading;
    private Object totalactive;
    private Object totalintegral;
    /**
     * Primitive doubles stay 0.0 when the key is missing or null in the JSON. An integer value
     * such as 3 is widened to 3.0.
     */
    private double firstlikes;
    private double firstfriends;
    private double activefriends;
    private double activelikes;
    /**
     * These counters reject fractional JSON values: 2.5 makes Gson throw, while 2 or the quoted
     * string "2" both parse to 2. A missing key or a JSON null leaves 0.
     */
    private int firstfriendsnumber;
    private int firstlikesnumber;
    private int activelikesnumber;
    private int activefriendsnumber;
    private int friendsintegralnumber;
    private int likesintegralnumber;
    private double friendsintegral;
    private double likesintegral;
    private int todayGuides;
    /**
     * The capital first letter keeps the field name identical to its JSON key. The setter assigns
     * it without "this." because the parameter name differs in case.
     */
    private int CumulativeGuides;
    /**
     * Like the other lists, this is null when the key is absent, not an empty list. Each element
     * must be Serializable for the outer object to serialize.
     */
    private List<LevelBean> level;
    private List<GradingBean> grading;
    private List<IntegralBean> integral;

    /**
     * brands, womps and effect are plain strings declared apart from the statistics. None of the
     * three appears in the toString output.
     */
    private String brands;

    /**
     * Parses a JSON array into IntegralBean entries, just as
     * IntegralBean.arrayIntegralBeanFromData does. The anonymous TypeToken keeps the element type,
     * a null or empty string gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<IntegralBean> arrayIntegralBeanFromData(String str) {
        Type listType = new TypeToken<ArrayList<IntegralBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getWomps() {
        return womps;
    }

    public void setWomps(String womps) {
        this.womps = womps;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    private String womps;
    private String effect;

    public int getTodayGuides() {
        return todayGuides;
    }

    public void setTodayGuides(int todayGuides) {
        this.todayGuides = todayGuides;
    }

    public int getCumulativeGuides() {
        return CumulativeGuides;
    }

    public void setCumulativeGuides(int cumulativeGuides) {
        CumulativeGuides = cumulativeGuides;
    }

    public Object getTotalgrading() {
        return totalgrading;
    }

    public void setTotalgrading(Object totalgrading) {
        this.totalgrading = totalgrading;
    }

    public Object getTotalactive() {
        return totalactive;
    }

    public void setTotalactive(Object totalactive) {
        this.totalactive = totalactive;
    }

    public double getFirstlikes() {
        return firstlikes;
    }

    public void setFirstlikes(double firstlikes) {
        this.firstlikes = firstlikes;
    }

    public Object getTotalintegral() {
        return totalintegral;
    }

    public void setTotalintegral(Object totalintegral) {
        this.totalintegral = totalintegral;
    }

    public double getFirstfriends() {
        return firstfriends;
    }

    public void setFirstfriends(double firstfriends) {
        this.firstfriends = firstfriends;
    }

    public double getActivefriends() {
        return activefriends;
    }

    public void setActivefriends(double activefriends) {
        this.activefriends = activefriends;
    }

    public double getActivelikes() {
        return activelikes;
    }

    public void setActivelikes(double activelikes) {
        this.activelikes = activelikes;
    }

    public int getFirstfriendsnumber() {
        return firstfriendsnumber;
    }

    public void setFirstfriendsnumber(int firstfriendsnumber) {
        this.firstfriendsnumber = firstfriendsnumber;
    }

    public int getFirstlikesnumber() {
        return firstlikesnumber;
    }

    public void setFirstlikesnumber(int firstlikesnumber) {
        this.firstlikesnumber = firstlikesnumber;
    }

    public int getActivelikesnumber() {
        return activelikesnumber;
    }

    public void setActivelikesnumber(int activelikesnumber) {
        this.activelikesnumber = activelikesnumber;
    }

    public int getActivefriendsnumber() {
        return activefriendsnumber;
    }

    public void setActivefriendsnumber(int activefriendsnumber) {
        this.activefriendsnumber = activefriendsnumber;
    }

    public int getFriendsintegralnumber() {
        return friendsintegralnumber;
    }

    public void setFriendsintegralnumber(int friendsintegralnumber) {
        this.friendsintegralnumber = friendsintegralnumber;
    }

    public int getLikesintegralnumber() {
        return likesintegralnumber;
    }

    public void setLikesintegralnumber(int likesintegralnumber) {
        this.likesintegralnumber = likesintegralnumber;
    }

    public double getFriendsintegral() {
        return friendsintegral;
    }

    public void setFriendsintegral(double friendsintegral) {
        this.friendsintegral = friendsintegral;
    }

    public double getLikesintegral() {
        return likesintegral;
    }

    public void setLikesintegral(double likesintegral) {
        this.likesintegral = likesintegral;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    public List<GradingBean> getGrading() {
        return grading;
    }

    public void setGrading(List<GradingBean> grading) {
        this.grading = grading;
    }

    public List<IntegralBean> getIntegral() {
        return integral;
    }

    public void setIntegral(List<IntegralBean> integral) {
        this.integral = integral;
    }

    /**
     * Level entries are Serializable, like the outer class, so a HomeIntegralBean with a
     * non-empty level list can be Java-serialized.
     */
    public static class LevelBean implements Serializable {

        /**
         * Both values are ints, so they follow the same rules as the outer counters: a quoted "4"
         * parses to 4, 4.5 throws, and a missing key leaves 0.
         */
        private int _id;
        private int count;

        /**
         * Same TypeToken pattern as the outer helper, yielding LevelBean entries.
         */
        public static List<LevelBean> arrayLevelBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<LevelBean>>() {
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
    }

    /**
     * Both fields are Strings, so numeric JSON values are stored as text. It is Serializable,
     * like LevelBean.
     */
    public static class GradingBean implements Serializable {

        private String _id;
        private String number;

        /**
         * Same TypeToken pattern, yielding GradingBean entries. The number field keeps whatever
         * text or numeric form the JSON gives it.
         */
        public static List<GradingBean> arrayGradingBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<GradingBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "GradingBean{" +
                    "_id='" + _id + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }

    /**
     * Shaped like GradingBean, with two String fields, but a separate class, so a grading list and
     * an integral list have distinct element types.
     */
    public static class IntegralBean implements Serializable {

        private String _id;
        private String number;

        /**
         * Builds the same ArrayList<IntegralBean> that the outer class's helper of the same name
         * returns.
         */
        public static List<IntegralBean> arrayIntegralBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<IntegralBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "IntegralBean{" +
                    "_id='" + _id + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }

    /**
     * Prints the totals, rates, counts, the three lists and the guide counts. List entries use
     * their own toString. LevelBean defines none, so its entries print as class name and hash.
     */
    @Override
    public String toString() {
        return "HomeIntegralBean{" +
                "totalgrading=" + totalgrading +
                ", totalactive=" + totalactive +
                ", totalintegral=" + totalintegral +
                ", firstlikes=" + firstlikes +
                ", firstfriends=" + firstfriends +
                ", activefriends=" + activefriends +
                ", activelikes=" + activelikes +
                ", firstfriendsnumber=" + firstfriendsnumber +
                ", firstlikesnumber=" + firstlikesnumber +
                ", activelikesnumber=" + activelikesnumber +
                ", activefriendsnumber=" + activefriendsnumber +
                ", friendsintegralnumber=" + friendsintegralnumber +
                ", likesintegralnumber=" + likesintegralnumber +
                ", friendsintegral=" + friendsintegral +
                ", likesintegral=" + likesintegral +
                ", level=" + level +
                ", grading=" + grading +
                ", integral=" + integral +
                ", todayGuides=" + todayGuides +
                ", CumulativeGuides=" + CumulativeGuides +
                '}';
    }
}
