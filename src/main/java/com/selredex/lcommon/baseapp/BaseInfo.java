/*
 * Static lookups of the app's version name and code from the package manager, and of the device
 * model, OS release and brand from Build. Package lookups use BaseApplication's stored context, so
 * BaseApplication.onCreate must have run before they are called.
 */
package com.selredex.lcommon.baseapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selredex.lcommon.BaseApplication;

/**
 * Device and app version facts sent with logins, registrations and feedback.
 */
public class BaseInfo {

    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion() {
        PackageInfo info = getPackageInfo();
        // A failed package lookup yields "" here and 0 in getAppVersionCode instead of an
        // exception.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
