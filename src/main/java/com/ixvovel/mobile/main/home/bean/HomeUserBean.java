/*
 * Holds a user's home summary as parsed from JSON: rank numbers, grading and integral values, a
 * balance, and two nested lists of user entries and brand entries. Gson fills each field from the
 * JSON key of the same name rather than through the accessors. The static helpers parse a JSON
 * array string into a list of the outer type or either nested type. Each list stays null when its
 * key is absent.
 */
package com.ixvovel.mobile.main.home.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeUserBean implements Serializable {

    private int order;
    /**
     * Typed as Object like the totals in HomeIntegralBean. A JSON number arrives as a Double, so
     * 12 reads back as 12.0, while a quoted value stays a String, and callers must check before
     * casting.
     */
    private Object grading;
    private Object integral;
    private int integralorder;
    /**
     * Stored as a float, which keeps only about seven significant digits. A JSON value such as
     * 123456.789 becomes the nearest float and prints as 123456.79.
     */
    private float balance;
    private List<SamebranduserBean> samebranduser;
    private List<SamebrandBean> samebrand;

    /**
     * The anonymous TypeToken keeps the ArrayList element type through erasure. Gson returns null
     * for a null or empty string and throws JsonSyntaxException on malformed input.
     */
    public static List<HomeUserBean> arrayHomeUserBeanFromData(String str) {
        Type listType = new TypeToken<ArrayList<HomeUserBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public Object getIntegral() {
        return integral;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public int getIntegralorder() {
        return integralorder;
    }

    public void setIntegralorder(int integralorder) {
        this.integralorder = integralorder;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Object getGrading() {
        return grading;
    }

    public void setGrading(Object grading) {
        this.grading = grading;
    }


    public List<SamebranduserBean> getSamebranduser() {
        return samebranduser;
    }

    public void setSamebranduser(List<SamebranduserBean> samebranduser) {
        this.samebranduser = samebranduser;
    }

    public List<SamebrandBean> getSamebrand() {
        return samebrand;
    }

    public void setSamebrand(List<SamebrandBean> samebrand) {
        this.samebrand = samebrand;
    }

    /**
     * sex, birthdaydisplay, isbroker, isauth and isexpert are ints. A JSON true or false for any
     * of them makes Gson throw rather than map to 1 or 0, and a missing key leaves 0.
     */
    public static class SamebranduserBean implements Serializable {

        private String account_id;
        private String nickname;
        private String portrait_url;
        private int sex;
        private String sign;
        /**
         * Kept as the raw string from the JSON, with no date parsing or format check here.
         */
        private String birthday;
        private int birthdaydisplay;
        private int isbroker;
        private int isauth;
        private int isexpert;

        /**
         * Same TypeToken pattern as the outer helper, yielding SamebranduserBean entries for a
         * bare JSON array of users.
         */
        public static List<SamebranduserBean> arraySamebranduserBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<SamebranduserBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getBirthdaydisplay() {
            return birthdaydisplay;
        }

        public void setBirthdaydisplay(int birthdaydisplay) {
            this.birthdaydisplay = birthdaydisplay;
        }

        public int getIsbroker() {
            return isbroker;
        }

        public void setIsbroker(int isbroker) {
            this.isbroker = isbroker;
        }

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        public int getIsexpert() {
            return isexpert;
        }

        public void setIsexpert(int isexpert) {
            this.isexpert = isexpert;
        }

        @Override
        public String toString() {
            return "SamebranduserBean{" +
                    "account_id='" + account_id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", portrait_url='" + portrait_url + '\'' +
                    ", sex=" + sex +
                    ", sign='" + sign + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", birthdaydisplay=" + birthdaydisplay +
                    ", isbroker=" + isbroker +
                    ", isauth=" + isauth +
                    ", isexpert=" + isexpert +
                    '}';
        }
    }

    public static class SamebrandBean implements Serializable {
        /**
         * Gson reads this from the key isfollow, matching the field name. The getIsFollow and
         * setIsFollow accessor names play no part, because Gson sets fields directly.
         */
        private int isfollow;
        private String brand_id;
        private int count;
        private String logo;
        private String name;
        private String englishname;

        /**
         * Same TypeToken pattern, yielding SamebrandBean entries. A null or empty string gives
         * null, not an empty list.
         */
        public static List<SamebrandBean> arraySamebrandBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<SamebrandBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getIsFollow() {
            return isfollow;
        }

        public void setIsFollow(int isfollow) {
            this.isfollow = isfollow;
        }



        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglishname() {
            return englishname;
        }

        public void setEnglishname(String englishname) {
            this.englishname = englishname;
        }

        @Override
        public String toString() {
            // The output covers brand_id, count, logo, name and englishname, but not isfollow.
            return "SamebrandBean{" +
                    "brand_id='" + brand_id + '\'' +
                    ", count=" + count +
                    ", logo='" + logo + '\'' +
                    ", name='" + name + '\'' +
                    ", englishname='" + englishname + '\'' +
                    '}';
        }
    }

    /**
     * The nested lists print through their elements' toString methods, so one call yields a single
     * string covering every user and brand entry.
     */
    @Override
    public String toString() {
        return "HomeUserBean{" +
                "order=" + order +
                ", grading=" + grading +
                ", integral=" + integral +
                ", integralorder=" + integralorder +
                ", samebranduser=" + samebranduser +
                ", samebrand=" + samebrand +
                ", balance=" + balance +
                '}';
    }
}
