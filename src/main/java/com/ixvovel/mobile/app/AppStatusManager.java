package com.ixvovel.mobile.app;

/**
 * Holds the app's launch status: 1 once the splash screen has started the app normally.
 */
public class AppStatusManager {
    /**
     * Created eagerly when the class loads.
     */
    private static final AppStatusManager sInstance = new AppStatusManager();
    /**
     * -1 until setAppStatus() is first called.
     */
    private int mAppStatus = -1;

    public static AppStatusManager getInstance() {
        return sInstance;
    }

    public void setAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }
}
