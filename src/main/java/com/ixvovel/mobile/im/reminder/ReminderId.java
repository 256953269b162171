package com.ixvovel.mobile.im.reminder;

public class ReminderId {
    /**
     * Marks a reminder that is neither the session list nor the contacts.
     */
    public static final int INVALID = -1;

    /**
     * 会话列表
     */
    public static final int SESSION = 0;
    /**
     * 通讯录
     */
    public static final int CONTACT = 1;
}
