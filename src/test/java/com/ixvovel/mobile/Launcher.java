/*
 * Runs the app under Robolectric from a plain main method. It starts the StubServer on
 * AppRun.PORT, opens SplashActivity and follows each screen that the current one starts. For each
 * screen it prints the class name and visible texts, lets pending work run, grants the permissions
 * the manifest declares, and taps through the guide. When the login system property holds
 * "phone:password" and the last screen is a LoginActivity, it fills in the login form, submits it
 * and prints the screen that opens next.
 */
package com.ixvovel.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixvovel.mobile.main.guide.GuideActivity;
import com.ixvovel.mobile.main.login.activity.SplashActivity;
import com.ixvovel.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command: the backend's stand-in, then SplashActivity under Robolectric, printing
 * each screen reached, paging through the first-run guide. With a phone and password
 * (-Dlogin=13800000001:123456, the default; -Dlogin= for none), it then logs in on the login screen
 * and prints the main screen.
 */
public class Launcher {
    public static void main(String[] args) {
        // Runs only the launch test method, so the JUnit and Robolectric runner set up the Android
        // environment before it starts.
        Result result = new JUnitCore().run(Request.method(Run.class, "launch"));
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures().get(0).getTrace());
        }
        // Exit code 0 on success and 1 on failure; only the first failure's trace is printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void launch() throws Exception {
            StubServer server = AppRun.server();
            try {
                // setup takes the activity through create, start and resume.
                Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
                Activity last = screen;
                while (screen != null) {
                    print(screen);
                    last = screen;
                    // A condition that never holds makes until run all of its rounds: 750 looper
                    // idles with a 20 ms sleep after each, about 15 seconds, so background
                    // requests have time to answer.
                    AppRun.until(() -> false);
                    allow(screen);
                    // Moves the looper clock ahead 7 seconds, which runs delayed posts such as a
                    // screen's timed move to the next one.
                    AppRun.idleFor(7);
                    if (screen instanceof GuideActivity) {
                        ViewPager pager = screen.findViewById(R.id.guide_viewpager);
                        // Jumps straight to the last guide page.
                        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                        // A condition that always holds idles the looper once and returns at once,
                        // so the page change has been handled before the clicks.
                        AppRun.until(() -> true);
                        // Taps the image on every fragment the manager holds, so whichever page
                        // carries the exit action gets its click.
                        for (Fragment page : ((GuideActivity) screen).getSupportFragmentManager().getFragments()) {
                            page.getView().findViewById(R.id.guide_iv).performClick();
                        }
                    }
                    // The loop ends when a screen starts no further activity; last keeps the final
                    // screen for the login step.
                    screen = AppRun.next(last);
                }
                // If the property is not set it reads as empty, which has no colon, so the login
                // step is skipped.
                String login = System.getProperty("login", "");
                if (login.contains(":") && last.getClass().getSimpleName().startsWith("LoginActivity")) {
                    // A limit of 2 keeps any colons inside the password; for example "a:b:c" gives
                    // the phone "a" and the password "b:c".
                    String[] parts = login.split(":", 2);
                    // btn_phone is clicked before the account and password fields are filled.
                    last.findViewById(R.id.btn_phone).performClick();
                    ((EditText) last.findViewById(R.id.input_account)).setText(parts[0]);
                    ((EditText) last.findViewById(R.id.input_pwd)).setText(parts[1]);
                    last.findViewById(R.id.btn_login).performClick();
                    AppRun.until(() -> false);
                    Activity main = AppRun.next(last);
                    if (main != null) {
                        AppRun.until(() -> false);
                        allow(main);
                        AppRun.until(() -> false);
                        print(main);
                    }
                }
            } finally {
                // The server is stopped even when a step throws, so the port is released.
                server.stop();
            }
        }

        /**
         * Answers the screen's runtime permission dialogs as a user who allows what the manifest asks for.
         */
        private static void allow(Activity screen) throws Exception {
            // Handles permission requests both ways they can appear: as a recorded call to
            // requestPermissions and as queued ACTION_REQUEST_PERMISSIONS intents.
            ShadowActivity shadow = shadowOf(screen);
            ShadowActivity.PermissionsRequest direct = shadow.getLastRequestedPermission();
            // The result is delivered straight to the activity's callback, as the system would
            // deliver it after the dialog.
            if (direct != null) {
                screen.onRequestPermissionsResult(direct.requestCode, direct.requestedPermissions, answer(screen, direct.requestedPermissions));
            }
            // peek checks the queue without removing anything, so an ordinary screen start is left
            // for AppRun.next to pick up.
            while (shadow.peekNextStartedActivity() != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(shadow.peekNextStartedActivity().getAction())) {
                Intent request = shadow.getNextStartedActivity();
                String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // The reply holds the same names and their results in the extras the requesting
                // code reads.
                shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answer(screen, names)));
            }
        }

        private static int[] answer(Activity screen, String[] names) throws Exception {
            // The permissions the app's manifest declares; only those are granted.
            List<String> asked = Arrays.asList(screen.getPackageManager().getPackageInfo(screen.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so only denials need to
            // be written. Example: a request for a declared and an undeclared permission gives [0,
            // -1].
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                if (asked.contains(names[i])) {
                    shadowOf(screen.getApplication()).grantPermissions(names[i]);
                } else {
                    // A permission the manifest does not declare is not granted in the shadow
                    // application.
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            return results;
        }

        private static void print(Activity screen) {
            // Prints the class name after "== ", then the visible texts in layout order on an
            // indented line.
            System.out.println("== " + screen.getClass().getName());
            System.out.println("   " + AppRun.texts(screen));
        }
    }
}
