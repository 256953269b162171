/*
 * Read-only holder for a brand expert's profile: text fields, four integer flags and two nested
 * objects. One nested object carries the birthday string and the other the life picture address.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * An expert of a brand, with the birthday and the expert profile as nested objects.
 */
public class BrandExpert {
    private String account_id;
    private String nickname;
    private String portrait_url;
    private String sign;
    /**
     * sex and the is* flags are plain ints with no meaning assigned here, and each defaults to 0.
     */
    private int sex;
    private int isauth;
    private int isbroker;
    private int isexpert;
    /**
     * The nested objects stay null unless they are filled, so a caller must check before reaching
     * the birthday or life_pic.
     */
    private BirthdayBean birthday;
    private ExpertBean expert;

    public String getAccount_id() {
        return account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getSign() {
        return sign;
    }

    public int getSex() {
        return sex;
    }

    public int getIsauth() {
        return isauth;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public int getIsexpert() {
        return isexpert;
    }

    public BirthdayBean getBirthday() {
        return birthday;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public static class BirthdayBean {
        private String birthday;

        public String getBirthday() {
            return birthday;
        }
    }

    public static class ExpertBean {
        private String life_pic;

        public String getLife_pic() {
            return life_pic;
        }
    }
}
