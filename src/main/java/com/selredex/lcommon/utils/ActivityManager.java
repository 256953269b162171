/*
 * Keeps one process-wide stack of activities that callers push, so a caller can finish the most
 * recent one or all of them at once. The first push registers a lifecycle callback that drops any
 * destroyed activity from the stack, however it was closed. The manager is created lazily on the
 * first getInstance call and shared by every caller after that.
 */
package com.selredex.lcommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Stack of activities that flows with several steps push, so the whole flow can be closed at once.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Makes sure the lifecycle callback is registered only once; without this flag, each push
     * would add another callback.
     */
    private boolean callbacksRegistered;

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        if (!callbacksRegistered) {
            // The callback hangs on the Application, so it sees every activity being destroyed,
            // pushed or not; removing one that was never pushed leaves the stack unchanged.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Without this removal, an activity the user closes normally would stay on the
                    // stack and be finished a second time later.
                    activityStack.remove(a);
                }
            });
            callbacksRegistered = true;
        }
        activityStack.add(activity);
    }

    // 关闭栈顶的Activity
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // pop removes the activity before finish, so the later onActivityDestroyed removal
            // finds nothing left to remove.
            activityStack.pop().finish();
        }
    }

    // 关闭栈中所有的Activity
    public void finishAllActivity() {
        // Finishes from the top down, so the most recently pushed activity closes first.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
