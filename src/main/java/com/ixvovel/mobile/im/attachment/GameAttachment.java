package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.bean.GameMsgBean;

/**
 * Custom attachment for a game message; only the sender id travels in the JSON.
 */
public class GameAttachment extends WompAttachment {
    private GameMsgBean mGameMsgBean;

    public GameMsgBean getGameMsgBean() {
        return mGameMsgBean;
    }

    public void setGameMsgBean(GameMsgBean gameMsgBean) {
        this.mGameMsgBean = gameMsgBean;
    }

    public GameAttachment(GameMsgBean gameMsgBean) {
        super(WompAttachmentType.Game);
        this.mGameMsgBean = gameMsgBean;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Game title and content are not read or written, so they are null on the receiving side.
        mGameMsgBean=new GameMsgBean();
        mGameMsgBean.setUserid(data.getString("userId"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // The key is "userId" while the bean field is userid; keep the key spelling on both sides.
        jsonObject.put("userId",mGameMsgBean.getUserid());
        return jsonObject;
    }

    public GameMsgBean gameMsgBean(){
        return mGameMsgBean;
    }
}
