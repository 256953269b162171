/*
 * Reads and writes the status-bar notification switch and settings in the app's private
 * preferences file. The settings object is stored as one Gson JSON string, and getStatusConfig
 * turns it back into an object. Nothing here caches, so every call hits SharedPreferences.
 */
package com.ixvovel.mobile.im.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.selredex.lcommon.BaseApplication;

/**
 * The user's IM notification settings, kept on the device.
 */
public class UserPreferences {
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        // When the key has never been written, notifications count as on.
        return getSharedPreferences().getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // Returns null until setStatusConfig has run once, so callers must provide their own
        // default. Each read builds a new object, so changes to it are not saved until it is
        // passed back to setStatusConfig.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // The whole config is rewritten as one JSON string; Gson writes every non-transient field,
        // so a later format change of the class can leave stored fields that no longer parse the
        // same way.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // Shares its file with Preferences; the keys here do not clash with account and token.
        return BaseApplication.getAppContext().getSharedPreferences("Womp", Context.MODE_PRIVATE);
    }
}
