/*
 * Stores the IM account and token as two keys in a private preferences file. Each save is written
 * asynchronously. No read method exists here.
 */
package com.ixvovel.mobile.im.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.selredex.lcommon.BaseApplication;

/**
 * Keeps the IM login (account and token) on the device.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so the
        // save does not block the caller.
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // The same file name as UserPreferences, so both classes share one preferences file under
        // different keys.
        return BaseApplication.getAppContext().getSharedPreferences("Womp", Context.MODE_PRIVATE);
    }
}
