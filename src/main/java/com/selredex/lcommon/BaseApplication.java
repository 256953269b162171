package com.selredex.lcommon;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        // Null until onCreate has run, and set only when the manifest's application is this class
        // or a subclass.
        return baseApplication;
    }
}
