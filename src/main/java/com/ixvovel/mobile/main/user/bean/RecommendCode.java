/*
 * Carries five strings with plain getters and setters and no checks; as a Serializable value it
 * can be written whole to a Java object stream.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

/**
 * 邀请码信息
 */

public class RecommendCode implements Serializable{

  /**
   * nickname : 邀请人昵称
   * portrait_url : 邀请人头像
   * urlH5 : 邀请链接地址
   * urlQrcode : 邀请二维码地址
   * describe : 文案描述
   */

  private String nickname;
  private String portrait_url;
  /**
   * Both URL fields are stored exactly as received; nothing here checks that they are well-formed
   * or non-null.
   */
  private String urlH5;
  private String urlQrcode;
  private String describe;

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

  public String getUrlH5() {
    return urlH5;
  }

  public void setUrlH5(String urlH5) {
    this.urlH5 = urlH5;
  }

  public String getUrlQrcode() {
    return urlQrcode;
  }

  public void setUrlQrcode(String urlQrcode) {
    this.urlQrcode = urlQrcode;
  }

  public String getDescribe() {
    return describe;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }
}
