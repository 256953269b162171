/*
 * Wraps one entry of a share list. The outer Serializable class holds a single ShareBean, and the
 * nested static class holds the account id, nickname, portrait URL, time, a platform string, a
 * read count and four int flags. The accessors store and return values unchanged, so anything the
 * source leaves out stays null or 0. The nested class is static, so it can be built on its own and
 * then set through setShare.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCircleSharListResponseBean implements Serializable {


    /**
     * Null until setShare runs.
     */
    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    @Override
    public String toString() {
        return "BrandCircleSharListResponseBean{" +
                "share=" + share +
                '}';
    }

    public static class ShareBean {

        private String comment_time;
        private String account_id;
        /**
         * Plain int; nothing here checks its range or changes it.
         */
        private int read;
        /**
         * Free text; no fixed set of platform values is checked here.
         */
        private String platform;
        private String nickname;
        private String portrait_url;
        /**
         * isbroker, isauth, isexpert and isfollow are plain ints; the code gives no meaning to
         * their values.
         */
        private int isbroker;
        private int isauth;
        private int isexpert;
        private int isfollow;

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        @Override
        public String toString() {
            // Prints every field of the share, including read and platform.
            return "ShareBean{" +
                    "comment_time='" + comment_time + '\'' +
                    ", account_id='" + account_id + '\'' +
                    ", read=" + read +
                    ", platform='" + platform + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", portrait_url='" + portrait_url + '\'' +
                    ", isbroker=" + isbroker +
                    ", isauth=" + isauth +
                    ", isexpert=" + isexpert +
                    ", isfollow=" + isfollow +
                    '}';
        }
    }
}
