package com.ixvovel.mobile.im.bean;

import java.io.Serializable;

/**
 * Serializable payload of a game message. Only userid is carried by GameAttachment, so title and
 * content stay local.
 */
public class GameMsgBean implements Serializable {
    private String gameTitle; //游戏名称
    private String gameContent; //游戏简介
    private String userid;   //发送者id

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameContent() {
        return gameContent;
    }

    public void setGameContent(String gameContent) {
        this.gameContent = gameContent;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Prints all three fields, including nulls as "null"; handy for logs since the attachment
     * fills only userid.
     */
    @Override
    public String toString() {
        return "GameMsgBean{" +
                "gameTitle='" + gameTitle + '\'' +
                ", gameContent='" + gameContent + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
