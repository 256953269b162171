package com.selredex.lcommon.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of activities that flows with several steps push, so the whole flow can be closed at once.
 */
public class ActivityManager {
    private static ActivityManager instance;
    /**
     * Most recent activity on top. The stack holds strong references until the activities are
     * popped.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * Only pushed activities are closed by the finish methods below.
     */
    public void pushOneActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 关闭栈顶的Activity
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    // 关闭栈中所有的Activity
    public void finishAllActivity() {
        // Closes from the top down, so the newest screen finishes first.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
