/*
 * Gathers the fields of a withdrawal request: the account, type and amount, the payee's avatar and
 * nickname, social and Alipay user ids, and bank details with a code, name and card number. Every
 * field is a String, including money, so any numeric check or conversion has to happen where the
 * value is set or read.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class NewWithDraw implements Serializable {
    private String account_id;
    private String type;
    private String money;
    /**
     * avatar, openID, unionID and aliPayUserID have getters but no setters, so this class's
     * methods never assign them.
     */
    private String avatar;
    private String nickname;
    private String openID;
    private String unionID;
    private String aliPayUserID;
    private String bank_code;
    private String code;
    private String name;
    private String cardnumber;
    public String getAccount_id() { return account_id; }
    public void setAccount_id(String account_id) { this.account_id = account_id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getOpenID() { return openID; }
    public String getUnionID() { return unionID; }
    public String getAliPayUserID() { return aliPayUserID; }
    public String getBank_code() { return bank_code; }
    public void setBank_code(String bank_code) { this.bank_code = bank_code; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCardnumber() { return cardnumber; }
    public void setCardnumber(String cardnumber) { this.cardnumber = cardnumber; }
}
