// Stand-in for the NetEase NIM SDK's message states (success is 1).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending(0), success(1), fail(2);

    private final int mValue;

    MsgStatusEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
