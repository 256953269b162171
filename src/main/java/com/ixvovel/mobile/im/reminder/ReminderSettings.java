package com.ixvovel.mobile.im.reminder;

public class ReminderSettings {
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;
    /**
     * 未读数显示上限为 MAX_UNREAD_SHOW_NUMBER
     */
    public static int unreadMessageShowRule(int unreadCount) {
        // Caps the displayed count, e.g. 150 shows as 99, 5 stays 5. Negative input is passed
        // through as is.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadCount);
    }
}
