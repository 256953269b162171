/*
 * Robolectric tests walk the launch path from SplashActivity to the ad, the main screen, the brand
 * pages, the guide and the login screen. The helper splash starts the splash activity, optionally
 * with a deep-link Uri. It waits until CacheConfig holds the guide list and then idles for the 3 s
 * the test comments name, so AppRun.next can return the screen the splash opened. adAfterSplash
 * chains splash with that check for the ad. The first-run flag lives in the "isFirst" shared
 * preferences, which the ad test sets to false before its second launch.
 */
package com.ixvovel.mobile.main.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.guide.GuideActivity;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandVoucherActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.login.activity.AdvertisementActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.main.login.activity.SplashActivity;
import com.ixvovel.mobile.utils.CacheConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /**
     * Pass null for a plain launch. A Uri is set as the intent's data, which is how the deep-link
     * test reaches the brand pages.
     */
    private Activity splash(Uri link) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setData(link);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The wait ends only once the guide list is cached, so callers can read
        // CacheConfig.getGuide() right after this returns.
        AppRun.until(() -> CacheConfig.getInst().getGuide() != null);
        // Idling 3 s lets the splash's delayed hand-off run before callers ask AppRun.next for the
        // following screen.
        AppRun.idleFor(3);
        return splash;
    }

    private Activity adAfterSplash() throws Exception {
        Activity ad = AppRun.next(splash(null));
        assertTrue(ad instanceof AdvertisementActivity);
        return ad;
    }

    // The guide list is fetched and cached, and after 3 s an online start shows the ad.
    @Test
    public void splashCachesGuideListThenShowsAd() throws Exception {
        Activity splash = splash(null);
        // The cached guide is read as a List, and its size must equal the number of entries in the
        // server's "welcome" array.
        assertEquals(server.getData().getAsJsonArray("welcome").size(), ((List<?>) CacheConfig.getInst().getGuide()).size());
        assertTrue(AppRun.next(splash) instanceof AdvertisementActivity);
        // After the hand-off the splash finishes itself, so it does not stay under the ad.
        assertTrue(splash.isFinishing());
    }

    // Offline, a logged-in user goes straight to the main screen.
    @Test
    public void offlineLoggedInStartOpensMain() throws Exception {
        logIn("1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow ConnectivityManager report no connection, which
        // is the offline case.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(AppRun.next(splash(null)) instanceof MainActivity);
    }

    // A deep link opens the brand page (scene 1) or the brand's voucher page (scene 2).
    @Test
    public void deepLinkOpensBrandOrVoucherPage() throws Exception {
        // The path pairs are scene/1, id/2 and aid/0. Scene 1 opens IxvoVel1Activity, and the id
        // goes into CacheConfig as the brand id "2" rather than into an extra.
        assertTrue(AppRun.next(splash(Uri.parse("ixvovel://app/scene/1/id/2/aid/0"))) instanceof IxvoVel1Activity);
        assertEquals("2", CacheConfig.getInst().getBrandId());
        // Scene 2 opens the voucher page instead, and there the id "3" and aid "9" arrive as the
        // intent extras "brandid" and "aid".
        Activity voucher = AppRun.next(splash(Uri.parse("ixvovel://app/scene/2/id/3/aid/9")));
        assertTrue(voucher instanceof BrandVoucherActivity);
        assertEquals("3", voucher.getIntent().getStringExtra("brandid"));
        assertEquals("9", voucher.getIntent().getStringExtra("aid"));
    }

    // Skipping the ad opens the guide on a first run, the login screen afterwards;
    // tapping the ad opens its page.
    @Test
    public void adRoutesByFirstRunAndOpensItsPage() throws Exception {
        Activity ad = adAfterSplash();
        // Tapping the ad image opens a WebViewActivity that carries isStart=true.
        ad.findViewById(R.id.iv).performClick();
        Activity page = AppRun.next(ad);
        assertTrue(page instanceof WebViewActivity);
        assertTrue(page.getIntent().getBooleanExtra("isStart", false));
        // Skipping while the first-run flag is still unset leads to the guide.
        ad.findViewById(R.id.coun_down).performClick();
        assertTrue(AppRun.next(ad) instanceof GuideActivity);

        // commit() writes synchronously, so the next splash already reads isFirstIn as false.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", 0).edit().putBoolean("isFirstIn", false).commit();
        ad = adAfterSplash();
        // There is no tap this time; idling 7 s lets the ad move on by itself, and with the flag
        // cleared it opens LoginActivity1.
        AppRun.idleFor(7);
        assertTrue(AppRun.next(ad) instanceof LoginActivity1);
    }

    // The last guide page enters the app and ends the first run.
    @Test
    public void lastGuidePageEntersApp() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // Index 3 is the page the test treats as the last one.
        pager.setCurrentItem(3);
        // A condition that is always true gives queued work one pass, so the pager's fragments are
        // attached before they are read.
        AppRun.until(() -> true);
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            // Every attached fragment's guide_iv is clicked, so each one must already have a view.
            page.getView().findViewById(R.id.guide_iv).performClick();
        }
        assertTrue(AppRun.next(guide) instanceof LoginActivity1);
        // The default passed here is true, so the assertion holds only if the guide wrote false.
        assertFalse(guide.getSharedPreferences("isFirst", 0).getBoolean("isFirstIn", true));
        assertNotNull(guide);
    }
}
