package com.ixvovel.mobile.im.common;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account of this session and the app's default status-bar notification settings.
 */
public class DemoCache {
    private static String sAccount;
    private static StatusBarNotificationConfig sNotificationConfig;

    public static void setAccount(String account) {
        sAccount = account;
    }

    /**
     * The config is created lazily with the SDK's defaults. The same instance is returned
     * afterwards, so changes made to it are shared by all callers.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (sNotificationConfig == null) {
            sNotificationConfig = new StatusBarNotificationConfig();
        }
        return sNotificationConfig;
    }
}
