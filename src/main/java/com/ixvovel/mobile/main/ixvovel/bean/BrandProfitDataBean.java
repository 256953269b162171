/*
 * Holds one block of guide counts, flag ints, double and String figures and two month lists of
 * _id/number pairs, filled by Gson from JSON by reflection. Gson reads JSON keys straight into the
 * fields by their exact names, so the setters play no part in parsing. The static helpers turn a
 * top-level JSON array string into a list of the matching type. Nested arrays inside the outer
 * object are filled from each field's declared List type, so Gson never calls the inner helpers
 * when it parses a BrandProfitDataBean.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so any JSON key that is absent leaves its field
 * at the Java default: 0, 0.0 or null.
 */
public class BrandProfitDataBean implements Serializable {

    private int todayGuides;
    /**
     * With no naming policy, Gson matches the JSON key to the exact field name, capital C
     * included. Renaming this field changes which key is read.
     */
    private int CumulativeGuides;
    /**
     * Held as an int, so Gson needs a JSON number or numeric string here; a JSON true or false
     * makes parsing throw.
     */
    private int isexchangevoucher;
    private int isexchangemoney;

    private double firstlikesintegral;
    private double firstfriendsintegral;
    private double firstallintegral;
    private int integral1;

    /**
     * Held as Strings, so Gson accepts both a quoted value and a bare JSON number, e.g. 12.5
     * becomes the text "12.5". No numeric check is made.
     */
    private String money;
    private String level;
    private int grading;
    private int integral;
    private double firstlikes;
    private double firstfriends;
    private double firstall;
    /**
     * Stay null rather than empty when the key is missing from the JSON, so callers must
     * null-check before iterating.
     */
    private List<MonthgradingBean> monthgrading;
    private List<MonthintegralBean> monthintegral;

    /**
     * Expects a JSON array at the top level: "[{\"todayGuides\":3}]" yields a one-element list
     * whose todayGuides is 3 and whose other fields keep their defaults. Gson returns null for
     * null or empty input and throws JsonSyntaxException on malformed text or a top-level object.
     */
    public static List<BrandProfitDataBean> arrayBrandProfitDataBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the element type past erasure. Without it, Gson
        // would fill the list with generic maps instead of BrandProfitDataBean objects.
        Type listType = new TypeToken<ArrayList<BrandProfitDataBean>>() {}.getType();
        return new Gson().fromJson(str, listType);
    }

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

    public int getIsexchangevoucher() {
        return isexchangevoucher;
    }

    public void setIsexchangevoucher(int isexchangevoucher) {
        this.isexchangevoucher = isexchangevoucher;
    }

    public int getIsexchangemoney() {
        return isexchangemoney;
    }

    public void setIsexchangemoney(int isexchangemoney) {
        this.isexchangemoney = isexchangemoney;
    }

    public int getIntegral1() {
        return integral1;
    }

    public void setIntegral1(int integral1) {
        this.integral1 = integral1;
    }

    public double getFirstlikesintegral() {
        return firstlikesintegral;
    }

    public void setFirstlikesintegral(double firstlikesintegral) {
        this.firstlikesintegral = firstlikesintegral;
    }

    public double getFirstfriendsintegral() {
        return firstfriendsintegral;
    }

    public void setFirstfriendsintegral(double firstfriendsintegral) {
        this.firstfriendsintegral = firstfriendsintegral;
    }

    public double getFirstallintegral() {
        return firstallintegral;
    }

    public void setFirstallintegral(double firstallintegral) {
        this.firstallintegral = firstallintegral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getGrading() {
        return grading;
    }

    public void setGrading(int grading) {
        this.grading = grading;
    }

    /**
     * Returns the int field widened to double, so a stored 7 comes back as 7.0, while the setter
     * still takes an int.
     */
    public double getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getFirstlikes() {
        return firstlikes;
    }

    public void setFirstlikes(double firstlikes) {
        this.firstlikes = firstlikes;
    }

    public double getFirstfriends() {
        return firstfriends;
    }

    public void setFirstfriends(double firstfriends) {
        this.firstfriends = firstfriends;
    }

    public double getFirstall() {
        return firstall;
    }

    public void setFirstall(double firstall) {
        this.firstall = firstall;
    }

    public List<MonthgradingBean> getMonthgrading() {
        return monthgrading;
    }

    public void setMonthgrading(List<MonthgradingBean> monthgrading) {
        this.monthgrading = monthgrading;
    }

    public List<MonthintegralBean> getMonthintegral() {
        return monthintegral;
    }

    public void setMonthintegral(List<MonthintegralBean> monthintegral) {
        this.monthintegral = monthintegral;
    }

    /**
     * Has no no-argument constructor, but Gson can still create instances without running the
     * two-argument one, so that constructor's arguments play no part in parsing.
     */
    public static class MonthgradingBean {

        private String _id;
        /**
         * Kept as text, so a JSON value of 15 arrives as "15" and any arithmetic needs an explicit
         * parse.
         */
        private String number;

        public MonthgradingBean(String _id, String number) {
            this._id = _id;
            this.number = number;
        }

        /**
         * Parses a standalone JSON array of these pairs the same way as
         * arrayBrandProfitDataBeanFromData, with the same null result for null or empty input.
         */
        public static List<MonthgradingBean> arrayMonthgradingBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<MonthgradingBean>>() {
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
    }

    /**
     * Has the same shape as MonthgradingBean but is a separate type, so a change to one does not
     * reach the other list.
     */
    public static class MonthintegralBean {

        private String _id;
        private String number;

        public MonthintegralBean(String _id, String number) {
            this._id = _id;
            this.number = number;
        }

        public static List<MonthintegralBean> arrayMonthintegralBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<MonthintegralBean>>() {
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
    }
}
