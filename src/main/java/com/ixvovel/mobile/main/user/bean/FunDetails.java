/*
 * Wraps a single Moneylog entry whose amount, creation time and content are all strings with
 * getters only.
 */
package com.ixvovel.mobile.main.user.bean;

public class FunDetails {
    private Moneylog moneylog;

    public Moneylog getMoneylog() {
        return moneylog;
    }

    public static class Moneylog {
        private String money;
        private String createtime;
        private String content;

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }
    }
}
