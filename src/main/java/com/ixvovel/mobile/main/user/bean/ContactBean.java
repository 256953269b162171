/*
 * Holds one phone contact (display name, number, sort key, photo id and lookup key) together with
 * a nested UserBean describing the app account linked to it. Both classes are Serializable, and
 * nesting UserBean as a field only works under default Java serialization because UserBean is
 * Serializable too. sortKey, photoId and lookUpKey have setters but no getters in this class.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
    /**
     * Spelled desplayName here, and getter and setter use the same spelling.
     */
    private String desplayName;
    private String phoneNum;
    private String sortKey;
    /**
     * A boxed Long, so it can be null when no photo id was set.
     */
    private Long photoId;
    private String lookUpKey;
    /**
     * Null until setUsers is called; when it is not null, writing this object also writes the
     * whole UserBean.
     */
    private UserBean users;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Write-only from outside: this class has no getter for sortKey, photoId or lookUpKey.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }

    public UserBean getUsers() {
        return users;
    }

    public void setUsers(UserBean users) {
        this.users = users;
    }

    /**
     * Must stay Serializable; otherwise serializing a ContactBean with a non-null users field
     * throws NotSerializableException.
     */
    public static class UserBean implements Serializable {
        /**
         * Starts as an empty string rather than null, unlike the other String fields.
         */
        private String account_id = "";
        private String nickname;
        private String portrait_url;
        private String sign;
        private String birthday;
        /**
         * sex and the is* fields are ints, not booleans, and start at 0.
         */
        private int sex;
        private int isfollow;
        private int isbroker;
        private int isexpert;
        private int isauth;
        /**
         * The only boolean here; it has a setter and a getter and is kept as local selection state
         * on the bean.
         */
        private boolean select;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public int getIsbroker() {
            return isbroker;
        }

        public void setIsbroker(int isbroker) {
            this.isbroker = isbroker;
        }

        public int getIsexpert() {
            return isexpert;
        }

        public void setIsexpert(int isexpert) {
            this.isexpert = isexpert;
        }

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
