/*
 * Holds a user's profile as a Serializable bean: string fields, int flags and counters, a region
 * and a raw Gson JsonElement for expertchannel. Gson's JsonElement is not Serializable, so
 * writeObject and readObject carry expertchannel across Java serialization as its JSON text and
 * rebuild the tree on read. ExpertchannelBean.arrayExpertchannelBeanFromData separately turns a
 * JSON array string into typed entries.
 */
package com.ixvovel.mobile.main.user.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class PersonalBean implements Serializable {
    private String nickname;
    private String remarksname;
    private String portrait_url;
    private String cover_url;
    private String sign;
    private String birthday;
    private String agelevel;
    private String authbrand;
    private String authbrandname;
    private String authbrandlogo;
    private String authindustry;
    private String authjob;
    private String expertbrand;
    private String guide_Cost;
    private String expert_balance;
    private String balance;
    private String brands;
    private String womps;
    private String effect;
    private String riends_ranking;
    private String followbrand;
    private String allarticle;
    private String followfriend;
    private int sex;
    private int praise;
    private int fans;
    private int isfollow;
    private int ispraise;
    private int isbroker;
    private int isexpert;
    private int isauth;
    private int birthdaydisplay;
    private int friend;
    private int newfans;
    private int newfriends;
    /**
     * Written by default serialization, so the Region type must itself be Serializable whenever
     * this field is not null.
     */
    private UserInfoReponseBean.Region region;
    /**
     * Kept as an untyped JSON tree rather than a bean list, so any JSON shape can be stored here.
     */
    private JsonElement expertchannel;

    public String getNickname() {
        return nickname;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getSign() {
        return sign;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAgelevel() {
        return agelevel;
    }

    public String getAuthbrand() {
        return authbrand;
    }

    public String getAuthbrandname() {
        return authbrandname;
    }

    public String getAuthbrandlogo() {
        return authbrandlogo;
    }

    public String getAuthindustry() {
        return authindustry;
    }

    public String getAuthjob() {
        return authjob;
    }

    public String getExpertbrand() {
        return expertbrand;
    }

    public String getGuide_Cost() {
        return guide_Cost;
    }

    public String getExpert_balance() {
        return expert_balance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBrands() {
        return brands;
    }

    public String getWomps() {
        return womps;
    }

    public String getEffect() {
        return effect;
    }

    public String getRiends_ranking() {
        return riends_ranking;
    }

    public String getFollowbrand() {
        return followbrand;
    }

    public String getAllarticle() {
        return allarticle;
    }

    public String getFollowfriend() {
        return followfriend;
    }

    public int getSex() {
        return sex;
    }

    public int getPraise() {
        return praise;
    }

    public int getFans() {
        return fans;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public int getIspraise() {
        return ispraise;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public int getIsexpert() {
        return isexpert;
    }

    public int getIsauth() {
        return isauth;
    }

    public int getBirthdaydisplay() {
        return birthdaydisplay;
    }

    public int getFriend() {
        return friend;
    }

    public int getNewfans() {
        return newfans;
    }

    public int getNewfriends() {
        return newfriends;
    }

    public UserInfoReponseBean.Region getRegion() {
        return region;
    }

    public JsonElement getExpertchannel() {
        return expertchannel;
    }

    /**
     * Saves the tree in a local and nulls the field so defaultWriteObject skips it. It then writes
     * the JSON text, or null, as one extra object and restores the field so the live bean is
     * unchanged after writing.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        JsonElement channel = expertchannel;
        expertchannel = null;
        out.defaultWriteObject();
        out.writeObject(channel == null ? null : channel.toString());
        expertchannel = channel;
    }

    /**
     * Must read in the same order as writeObject: the default fields first, then the single String
     * holding the JSON text.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        String channel = (String) in.readObject();
        // A null string gives a null field; otherwise JsonParser rebuilds the tree, and text that
        // is not valid JSON throws a JSON parse exception.
        expertchannel = channel == null ? null : new com.google.gson.JsonParser().parse(channel);
    }

    /**
     * One expert channel entry: an int type and a URL.
     */
    public static class ExpertchannelBean {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Uses a TypeToken so Gson builds a List of ExpertchannelBean rather than raw maps; a null
         * string gives null.
         */
        public static List<ExpertchannelBean> arrayExpertchannelBeanFromData(String str) {
            return new Gson().fromJson(str, new TypeToken<List<ExpertchannelBean>>() {
            }.getType());
        }
    }
}
