/*
 * Models a summary of five strings and two lists: one of name and int code pairs, and one of
 * entries each holding an id, a name, four int values and three more strings. All nested types are
 * Serializable, so the whole object, lists included, can be written with Java serialization; there
 * is no logic beyond getters and setters.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and stored instances of the old shape then fail to deserialize.
 */
public class InComeBean implements Serializable {

    /**
     * balance :
     * Cumulative_income :
     * Current_month_money :
     * Unrestricted :
     * present_rule : 提现规则说明
     * bank_code : [{"name":"","code":0}]
     * WithdrawMoney : [{"_id":"","name":"","money":0,"day":0,"WeChat":"","Alipay":"","Bank":"","needs":0,"iswithdraw":0}]
     */

    private String balance;
    /**
     * Reflection-based JSON mappers such as Gson match keys to field names case-sensitively, so
     * these capitalised names must equal the keys letter for letter; renaming one to camelCase
     * leaves it null.
     */
    private String Cumulative_income;
    private String Current_month_money;
    private String Unrestricted;
    private String present_rule;
    /**
     * Both lists are null until set or filled, so iterating them when the key was absent throws
     * NullPointerException.
     */
    private List<BankCodeBean> bank_code;
    private List<WithdrawMoneyBean> WithdrawMoney;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCumulative_income() {
        return Cumulative_income;
    }

    public void setCumulative_income(String Cumulative_income) {
        this.Cumulative_income = Cumulative_income;
    }

    public String getCurrent_month_money() {
        return Current_month_money;
    }

    public void setCurrent_month_money(String Current_month_money) {
        this.Current_month_money = Current_month_money;
    }

    public String getUnrestricted() {
        return Unrestricted;
    }

    public void setUnrestricted(String Unrestricted) {
        this.Unrestricted = Unrestricted;
    }

    public String getPresent_rule() {
        return present_rule;
    }

    public void setPresent_rule(String present_rule) {
        this.present_rule = present_rule;
    }

    public List<BankCodeBean> getBank_code() {
        return bank_code;
    }

    public void setBank_code(List<BankCodeBean> bank_code) {
        this.bank_code = bank_code;
    }

    public List<WithdrawMoneyBean> getWithdrawMoney() {
        return WithdrawMoney;
    }

    public void setWithdrawMoney(List<WithdrawMoneyBean> WithdrawMoney) {
        this.WithdrawMoney = WithdrawMoney;
    }

    /**
     * Must stay Serializable because InComeBean holds a list of it; a non-serializable element
     * makes writing the parent throw NotSerializableException.
     */
    public static class BankCodeBean implements Serializable{
        /**
         * name :
         * code :
         */

        private String name;
        /**
         * An int, so a missing key leaves 0, which cannot be told apart from a real code of 0.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Serializable for the same reason as BankCodeBean; its four int fields default to 0 and its
     * strings to null when not set.
     */
    public static class WithdrawMoneyBean implements Serializable{
        /**
         * _id :
         * name :
         * money :
         * day :
         * WeChat :
         * Alipay :
         * Bank :
         * needs :
         * iswithdraw :
         */

        private String _id;
        private String name;
        private int money;
        private int day;
        private String WeChat;
        private String Alipay;
        private String Bank;
        private int needs;
        /**
         * An int, not a boolean, so any number from the source is kept as is; nothing here checks
         * that it is 0 or 1.
         */
        private int iswithdraw;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getAlipay() {
            return Alipay;
        }

        public void setAlipay(String Alipay) {
            this.Alipay = Alipay;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public int getNeeds() {
            return needs;
        }

        public void setNeeds(int needs) {
            this.needs = needs;
        }

        public int getIswithdraw() {
            return iswithdraw;
        }

        public void setIswithdraw(int iswithdraw) {
            this.iswithdraw = iswithdraw;
        }
    }
}
