/*
 * Wraps one entry of a praise list. The outer class holds a single PraiseBean, and the nested
 * static class holds the account id, nickname, portrait URL, time and several int flags and
 * counts. Both classes are Serializable and have plain accessors, so values are stored and
 * returned unchanged. The nested class is static, so it can be built without an outer instance and
 * then set through setPraise.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCirclePraiseListResponseBean implements Serializable {

    /**
     * Null until setPraise runs.
     */
    private PraiseBean praise;

    public PraiseBean getPraise() {
        return praise;
    }

    public void setPraise(PraiseBean praise) {
        this.praise = praise;
    }

    @Override
    public String toString() {
        return "BrandCirclePraiseListResponseBean{" +
                "praise=" + praise +
                '}';
    }

    public static class PraiseBean implements Serializable {

        //点赞时间
        private String comment_time;
        private String account_id;
        private String nickname;
        /**
         * Stored as given; no URL check is made here.
         */
        private String portrait_url;
        /**
         * isbroker, isauth, isexpert and isfollow are plain ints; the code gives no meaning to
         * their values and checks no range.
         */
        private int isbroker;
        private int isauth;
        private int isexpert;
        private int isfollow;
        /**
         * likes and qutlikes have accessors but are left out of toString, so logged output does
         * not show them.
         */
        private int likes;
        private int qutlikes;

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getQutlikes() {
            return qutlikes;
        }

        public void setQutlikes(int qutlikes) {
            this.qutlikes = qutlikes;
        }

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
            // Prints every field except likes and qutlikes.
            return "PraiseBean{" +
                    "comment_time='" + comment_time + '\'' +
                    ", account_id='" + account_id + '\'' +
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
