package com.ixvovel.mobile.utils;

/**
 * The newest app version the server offers: its code, download URL and apk file name.
 */
public class AppVersionInfoBean {
    /**
     * Filled by Gson from the reply's data. Every field is null when the check failed.
     */
    private String versionCode;
    private String versionUrl;
    private String version_apkName;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getVersion_apkName() {
        return version_apkName;
    }
}
