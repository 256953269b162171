package com.ixvovel.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.wxapi.WXEntryActivity;
import com.ixvovel.stubserver.StubServer;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ConcurrentModificationException;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would: the backend's stand-in, the main looper (with the requests
 * that run on other threads), the screens an activity starts, and what a screen shows.
 */
public final class AppRun {
    public static final int PORT = 18080;
    /** How the screens show a time the stand-in sends: "2023-11-15 06:13". */
    public static final String SHOWN_TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";

    private AppRun() {
    }

    public static StubServer server() throws Exception {
        return StubServer.start(PORT);
    }

    /**
     * Runs the main looper until done is true, giving background requests real time to answer.
     */
    public static boolean until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (done.call()) {
                    return true;
                }
            } catch (ConcurrentModificationException e) {
                // the stand-in was changing what done reads; look again
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Taps v until the screen stops answering that it has no location yet (the location comes a
     * moment after the screen starts).
     */
    public static boolean clickOnceLocated(View v) throws Exception {
        return until(() -> {
            ShadowToast.reset();
            v.performClick();
            return !"无法获取定位信息，请重试".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * Lays the list out in a short window and scrolls it to its end, as a user's swipe does, so
     * that a list that loads more at its end asks for its next page; it can be called again.
     */
    public static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
    }

    /**
     * Moves the main looper's clock on, running what was posted for that time.
     */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Lets the given seconds pass and draws the screen once, as the host's renderer would, so a
     * running animation (a drawer sliding open) gets to where it is by then.
     */
    public static void frame(Activity activity, int seconds) {
        idleFor(seconds);
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the next screen that the given one asked for, or returns null.
     */
    public static Activity next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * WeChat's part: it takes the log-in request the given screen sent it and answers with the code,
     * handed to the app's WXEntryActivity in the extras WeChat sends (the answer's bundle, WeChat's
     * token and checksum).
     */
    public static Activity weChatAnswers(Activity from, String code) {
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, shadowOf(from).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Intent intent = new Intent().putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME)
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(null, Build.SDK_INT, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /**
     * The visible texts of a screen, in layout order.
     */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
