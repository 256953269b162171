// Stand-in for the NetEase NIM SDK's message implementation: a plain value kept by the in-memory MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Holds only the fields the in-memory services use; status starts as sending and changes only
 * through setStatus.
 */
public class IMMessageImpl implements IMMessage {
    private final String mSessionId;
    private final SessionTypeEnum mSessionType;
    private final String mFromAccount;
    private final MsgTypeEnum mMsgType;
    private final String mContent;
    private final MsgAttachment mAttachment;
    private MsgStatusEnum mStatus = MsgStatusEnum.sending;

    public IMMessageImpl(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                         String content, MsgAttachment attachment) {
        mSessionId = sessionId;
        mSessionType = sessionType;
        mFromAccount = fromAccount;
        mMsgType = msgType;
        mContent = content;
        mAttachment = attachment;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public SessionTypeEnum getSessionType() {
        return mSessionType;
    }

    public String getFromAccount() {
        return mFromAccount;
    }

    public MsgTypeEnum getMsgType() {
        return mMsgType;
    }

    public MsgStatusEnum getStatus() {
        return mStatus;
    }

    public void setStatus(MsgStatusEnum status) {
        mStatus = status;
    }

    public String getContent() {
        return mContent;
    }

    public MsgAttachment getAttachment() {
        return mAttachment;
    }
}
