/*
 * Drives the home screens under Robolectric. Each test logs an account in through logIn, builds
 * MainActivity or hosts an older home fragment in a bare FragmentActivity, and waits with
 * AppRun.until for the server's answers to show as text. It then clicks and checks the screen
 * started next, or the records kept in server.getData(). The private helpers carry this flow: main
 * and reportFromHome start from MainActivity, growthFromOldHome and host start from HomeFragment,
 * and clickItem and start open rows and screens. Every helper logs in before building a screen,
 * and some tests edit server.getData() before the login so the answers come out shaped for the
 * case.
 */
package com.ixvovel.mobile.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.home.activity.HomeMasterActivity;
import com.ixvovel.mobile.main.home.activity.HomeEvaluationActivity;
import com.ixvovel.mobile.main.home.activity.HomeRecommUserActivity;
import com.ixvovel.mobile.main.home.activity.HomeTabActivity;
import com.ixvovel.mobile.main.home.activity.IntegralGrowthActivity;
import com.ixvovel.mobile.main.home.activity.LevelBrandActivity;
import com.ixvovel.mobile.main.home.activity.MyIntegralActivity;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTotalActivity;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Logs account 1 in before building, so MainActivity's setup runs with that user. setup
     * creates, starts and resumes the activity, and main returns it without waiting for any data.
     */
    private MainActivity main() throws Exception {
        logIn("1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs the account in, waits for the home header to show its balance and taps the points strip. */
    private Activity reportFromHome(String account, String balance) throws Exception {
        logIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for both the cached user info and this account's balance text means the header
        // has drawn this user's data before the strip is clicked.
        AppRun.until(() -> CacheConfig.getInst().getUserInfo() != null && AppRun.texts(main).contains(balance));
        main.findViewById(R.id.integral_view).performClick();
        // AppRun.next takes the screen that the click started from main.
        return AppRun.next(main);
    }

    /** Logs account 1 in on the old HomeFragment and taps its points strip. */
    private Activity growthFromOldHome() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        // The fragment's view may not hold the strip yet and the user info arrives later, so both
        // are polled together before the click.
        AppRun.until(() -> f.getView().findViewById(R.id.integral_view) != null && CacheConfig.getInst().getUserInfo() != null);
        f.getView().findViewById(R.id.integral_view).performClick();
        return AppRun.next(f.getActivity());
    }

    /**
     * Polls until the screen's collected texts contain the text. It returns the result of until
     * and does not fail by itself, so callers wrap it in assertTrue.
     */
    private static boolean shows(Activity a, String text) throws Exception {
        return AppRun.until(() -> AppRun.texts(a).contains(text));
    }

    /**
     * Waits until a row holds a view with the id, then climbs from that view to the row that is a
     * direct child of the list and clicks the row, so the row's own listener runs rather than the
     * inner view's. The id must be among the laid-out children, which is why callers scroll first.
     */
    private static View clickItem(RecyclerView rv, int id) throws Exception {
        AppRun.until(() -> rv.findViewById(id) != null);
        View v = rv.findViewById(id);
        while (v.getParent() != rv) v = (View) v.getParent();
        v.performClick();
        return v;
    }

    /**
     * A null extras bundle becomes an empty one, so the built intent always carries a bundle.
     */
    private static <A extends Activity> A start(Class<A> cls, Bundle extras) throws Exception {
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras == null ? new Bundle() : extras)).setup().get();
    }

    // The home tab shows my first-column data, the customization strips and the post feed.
    @Test
    public void homeTabShowsHeaderStripsAndFeed() throws Exception {
        MainActivity main = main();
        RecyclerView rv = main.findViewById(R.id.home_rv);
        // ¥ 128.50 is account 1's balance in the header.
        assertTrue(shows(main, "¥ 128.50"));
        assertTrue(shows(main, "你的朋友们最喜欢"));
        assertTrue(AppRun.until(() -> "雪颜".equals(((TextView) main.findViewById(R.id.brand_name2)).getText().toString())));
        // Waiting for more than four items makes sure position 3 exists before the list scrolls to
        // it.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() > 4));
        rv.scrollToPosition(3);
        clickItem(rv, R.id.user_name);
        Activity post = AppRun.next(main);
        // Only the prefix of the class name is checked, so any screen whose name starts with
        // BrandCircle passes.
        assertTrue(post.getClass().getSimpleName().startsWith("BrandCircle"));
    }

    // The home's strips hold each brand group of the stand-in's answers once, though the chained requests ask for them again.
    @Test
    public void homeStripsHoldEachGroupOnce() throws Exception {
        MainActivity main = main();
        // The home fragment is the first one MainActivity's support fragment manager holds.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        List<List<BrandDzBean>> strips = new ArrayList<>();
        for (String name : new String[]{"brandDzBeen1", "brandDzBeen2", "brandDzBeen3"}) {
            // The three strip lists are private fields, so they are read by reflection. The same
            // list objects are kept, so later polls see the fragment's own updates to them.
            Field f = home.getClass().getDeclaredField(name);
            f.setAccessible(true);
            strips.add((List<BrandDzBean>) f.get(home));
        }
        // All three strips must fill first, or an empty strip would pass the duplicate check
        // without proving anything.
        assertTrue(AppRun.until(() -> !strips.get(0).isEmpty() && !strips.get(1).isEmpty() && !strips.get(2).isEmpty()));
        // This wait must end without ever finding a repeated brandclass_id within one strip.
        // HashSet.add returns false on a second copy, so ids 5, 7, 5 fail at the third item. Each
        // strip gets its own set, so the same group in two different strips is allowed.
        assertFalse(AppRun.until(() -> {
            for (List<BrandDzBean> strip : strips) {
                Set<String> ids = new HashSet<>();
                for (BrandDzBean g : strip) if (!ids.add(g.getBrandclass_id())) return true;
            }
            return false;
        }));
    }

    // The first start of the day signs in; the dialog shows the day count and leads to the contribution page.
    @Test
    public void dailySignInShowsDialogAndOpensContribution() throws Exception {
        MainActivity main = main();
        // The sign-in dialog shows by itself on this first start, with no click.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_sign_day_count)).getText().toString());
        assertEquals("1x", ((TextView) d.findViewById(R.id.sign_tv)).getText().toString());
        // Exactly one signins record must exist, so the start posts the sign-in once.
        assertEquals(1, server.getData().getAsJsonArray("signins").size());
        d.findViewById(R.id.btn_review).performClick();
        Activity page = AppRun.next(main);
        assertTrue(page instanceof ContributionValueActivity);
        assertTrue(shows(page, "每日签到"));
    }

    // "更多" on the home opens the WOMP tab list, whose tabs show the stand-in's posts.
    @Test
    public void moreOpensTabList() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.btn_more).performClick();
        Activity tab = AppRun.next(main);
        assertTrue(tab instanceof HomeTabActivity);
        // The expected text is the title and the five tab labels in the joined form AppRun.texts
        // produces.
        assertTrue(shows(tab, "WOMP | 筛选 | 最多关注 | 好友相关 | 品味相投 | 我的喜好"));
        assertTrue(shows(tab, "保湿效果很好"));
    }

    // Picking a sub-class tile in the tab list's filter leaves only that class's posts.
    @Test
    public void classFilterShowsOnlyThatClass() throws Exception {
        logIn("2");
        Bundle b = new Bundle();
        b.putInt("index", 1);
        HomeTabActivity tab = start(HomeTabActivity.class, b);
        assertTrue(shows(tab, "保湿效果很好"));
        // The title bar's right text opens the filter popup. It is clicked again on each poll
        // until a popup window exists, because the first click may land before the screen is
        // ready.
        AppRun.until(() -> { ((com.selredex.lcommon.view.TitleBar) tab.findViewById(R.id.title_bar)).getRightTv().performClick(); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rv = pop.findViewById(R.id.rv);
        AppRun.until(() -> rv.getChildCount() > 2);
        // Only the class row whose name is 美妆 is clicked, and the other rows are left alone.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_class_name)).getText().toString().equals("美妆")) rv.getChildAt(i).performClick();
        RecyclerView tiles = pop.findViewById(R.id.categroy_rv);
        // Two tiles with 护肤 first show that 美妆's sub-classes have loaded into the second list.
        assertTrue(AppRun.until(() -> tiles.getChildCount() == 2 && "护肤".contentEquals(((TextView) tiles.getChildAt(0).findViewById(R.id.tv_name)).getText())));
        tiles.getChildAt(0).performClick();
        pop.findViewById(R.id.btn_enter).performClick();
        // The post 颜色很正 must drop out while 保湿效果很好 stays.
        assertTrue(AppRun.until(() -> !AppRun.texts(tab).contains("颜色很正") && AppRun.texts(tab).contains("保湿效果很好")));
        // The response is set through a static setter, so it is cleared here to keep the filtered
        // result out of later tests.
        HomeTabActivity.setBrandCircleResponseBean(null);
    }

    // A search shows the matching brands, then users; an empty keyword is refused.
    @Test
    public void searchShowsBrandsAndUsersAndKeepsHistory() throws Exception {
        logIn("1");
        SearchActivity s = start(SearchActivity.class, null);
        assertTrue(shows(s, "雪颜 | 星联 | 口红"));
        EditText et = s.findViewById(R.id.et_search);
        // With the field still empty, the IME search action is refused with a toast.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        et.setText("雪颜");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.search_ok_rv);
        assertTrue(AppRun.until(() -> rv.getChildCount() > 1));
        // The newest history record is at index 0 and holds the searched keyword.
        assertEquals("雪颜", server.getData().getAsJsonArray("history").get(0).getAsJsonObject().get("keywords").getAsString());
        s.findViewById(R.id.btn_user).performClick();
        // Switching to the user results while 雪颜 is still in the box shows the no-result text.
        assertTrue(shows(s, "亲你确定输入都对了吗？"));
        et.setText("小");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(s, "小明"));
        server.getData().getAsJsonArray("users").get(3).getAsJsonObject().remove("birthday"); // 小美 gave no birthday
        et.setText("小美");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(s, "小美 | 护肤爱好者"));
    }

    // A searched parent brand opens its family page with the parent brand header; a sub-brand opens its brand page.
    @Test
    public void searchedParentBrandOpensFamily() throws Exception {
        logIn("1");
        SearchActivity s = start(SearchActivity.class, null);
        EditText et = s.findViewById(R.id.et_search);
        et.setText("雪颜");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.search_ok_rv);
        AppRun.until(() -> rv.getChildCount() > 1);
        // The wait above ensures that child 1, the parent brand row, exists before it is clicked.
        rv.getChildAt(1).performClick();
        // The family page is started after the click's work runs, so the test waits for a started
        // intent before AppRun.next takes it.
        AppRun.until(() -> shadowOf(s).peekNextStartedActivity() != null);
        Activity family = AppRun.next(s);
        assertTrue(family instanceof BrandTotalActivity);
        assertTrue(shows(family, "SnowFace | 雪颜 | 粉丝数量：2"));
        clickItem(family.findViewById(R.id.brand_rv), R.id.brand_type_name);
        Activity sub = AppRun.next(family);
        assertTrue(sub instanceof com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity);
        // Opening a sub-brand stores its id, 101, as the current brand.
        assertEquals("101", com.ixvovel.mobile.utils.CacheConfig.getInst().getBrandId());
    }

    // The home header's points strip opens my influence report with its brand points.
    @Test
    public void pointsStripOpensInfluenceReport() throws Exception {
        Activity report = reportFromHome("1", "¥ 128.50");
        assertTrue(report instanceof MyIntegralActivity);
        int points = 0;
        // The expected total sums account 1's integrallogs scores after dropping any plus sign, so
        // "+10" and "+5" give 15.
        for (com.google.gson.JsonElement e : server.getData().getAsJsonArray("integrallogs"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals("1")) points += Integer.parseInt(e.getAsJsonObject().get("score").getAsString().replace("+", ""));
        // The report must show this sum after the brand name.
        assertTrue(shows(report, "积分收益 | 生成报告 | 雪颜 | " + points));
    }

    // 小美 has no points yet (every month 0): the influence report still shows.
    @Test
    public void influenceReportWithNoPointsShows() throws Exception {
        // Account 4 shows a balance of ¥ 0 in the header before the strip is tapped.
        Activity report = reportFromHome("4", "¥ 0");
        assertTrue(shows(report, "1个 | 0个 | 0个"));
    }

    // A level of the report opens the brands at that level: 小红's 60 grading points in 绯唇 make it gold.
    @Test
    public void reportLevelOpensItsBrands() throws Exception {
        Activity report = reportFromHome("2", "¥ 20.00");
        TextView gold = report.findViewById(R.id.iv_gold);
        // The gold level's count turns to 1个 once the report has loaded.
        assertTrue(AppRun.until(() -> "1个".contentEquals(gold.getText())));
        gold.performClick();
        Activity level = AppRun.next(report);
        assertTrue(level instanceof LevelBrandActivity);
        assertTrue(shows(level, "绯唇"));
        // Only 绯唇 is at the gold level, so 雪颜 must be absent.
        assertTrue(!AppRun.texts(level).contains("雪颜"));
    }

    /**
     * Adds the fragment to a bare FragmentActivity's content view with commitNow, which runs the
     * transaction at once. getView and getActivity are therefore usable when host returns, without
     * any app activity.
     */
    private static Fragment host(Fragment f) throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    // The old HomeFragment (hosted in a plain activity: nothing in the app hosts it).
    @Test
    public void oldHomeFragmentShowsBannerHeaderAndFeed() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        assertTrue(shows(f.getActivity(), "品牌圈 | 我知道你喜欢雪颜"));
        assertTrue(shows(f.getActivity(), "10 | 您在好友圈中排行2"));
    }

    // The old home's banner moves on to the next slide by itself.
    @Test
    public void oldHomeBannerAdvancesByItself() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        assertTrue(shows(f.getActivity(), "品牌圈 | 我知道你喜欢雪颜"));
        TextView title = f.getView().findViewById(R.id.banner_title);
        assertTrue(AppRun.until(() -> {
            // Each poll first calls AppRun.idleFor(5), so the banner's delayed work gets time to
            // run before the title is read.
            AppRun.idleFor(5);
            return "雪颜新品".contentEquals(title.getText());
        }));
    }

    // 小美 has no friends and 阿强 follows no brand yet: the old home still shows each, and the empty strip opens nothing.
    @Test
    public void oldHomeWithNoFriendsOrBrandsShows() throws Exception {
        logIn("4");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        assertTrue(shows(f.getActivity(), "品牌圈 | 我知道你喜欢雪颜"));
        f.getView().findViewById(R.id.btn_user).performClick();
        // A null from getNextStartedActivity shows that the empty friends strip started nothing.
        assertEquals(null, shadowOf(f.getActivity()).getNextStartedActivity());
        // Account 3 is checked in the same test with a new fragment hosted in a new activity.
        logIn("3");
        Fragment g = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        assertTrue(shows(g.getActivity(), "我觉得您可能会喜欢小明的品味"));
        g.getView().findViewById(R.id.btn_brand).performClick();
        assertEquals(null, shadowOf(g.getActivity()).getNextStartedActivity());
    }

    // A web-page banner of the old home opens the page.
    @Test
    public void bannerOpensWebPage() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment());
        AppRun.until(() -> f.getView().findViewById(R.id.banner_iv) != null);
        View banner = f.getView().findViewById(R.id.banner_iv);
        banner.performClick();
        Activity page = AppRun.next(f.getActivity());
        assertTrue(page instanceof WebViewActivity);
        // The URL extra must equal the value of the first slide in the server data.
        assertEquals(server.getData().getAsJsonArray("slides").get(0).getAsJsonObject().get("value").getAsString(), page.getIntent().getStringExtra("URL"));
    }

    // The old home's points strip opens the influence-growth chart.
    @Test
    public void oldHomePointsOpenGrowthChart() throws Exception {
        Activity growth = growthFromOldHome();
        assertTrue(growth instanceof IntegralGrowthActivity);
        assertTrue(shows(growth, "我的品牌影响力 | 生成报告 | 1个"));
    }

    // 小明 has no points yet (every month 0): the growth chart screen still shows.
    @Test
    public void oldHomeGrowthChartWithNoPointsShows() throws Exception {
        // Before the login, users[0] gets praise 0 and integrallogs is replaced by an empty array,
        // so account 1 has no points anywhere.
        server.getData().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("praise", 0);
        server.getData().add("integrallogs", new com.google.gson.JsonArray());
        Activity growth = growthFromOldHome();
        assertTrue(shows(growth, "我的品牌影响力 | 生成报告 | 1个 | 0个 | 0个"));
    }

    // HomeFragment1's masters tab's "more" opens the brand-masters feed with the stand-in's posts.
    @Test
    public void mastersFeedListsPosts() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment1());
        // btn_red_net selects the masters tab before btn_more, so more opens that tab's list.
        f.getView().findViewById(R.id.btn_red_net).performClick();
        f.getView().findViewById(R.id.btn_more).performClick();
        Activity a = AppRun.next(f.getActivity());
        assertTrue(a instanceof HomeMasterActivity);
        assertTrue(shows(a, "品牌达人 | 小明"));
    }

    // HomeFragment1 shows its feed; its evaluation tab's "more" opens the evaluation tabs with the stand-in's posts.
    @Test
    public void evaluationTabsListPosts() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment1());
        RecyclerView rv = f.getView().findViewById(R.id.home_rv);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() > 4));
        // Scrolling to position 2 brings the feed post into view so its text can be found.
        rv.scrollToPosition(2);
        assertTrue(shows(f.getActivity(), "颜色很正。 | 小明"));
        // btn_evaluation selects the evaluation tab before more is clicked.
        f.getView().findViewById(R.id.btn_evaluation).performClick();
        f.getView().findViewById(R.id.btn_more).performClick();
        Activity b = AppRun.next(f.getActivity());
        assertTrue(b instanceof HomeEvaluationActivity);
        assertTrue(shows(b, "测评专家 | 最多关注 | 好友相关 | 品味相投 | 我的喜好"));
        assertTrue(shows(b, "水润系列用了一个月"));
    }

    // HomeFragment1's recommended user opens that user's page over the recommended users list, which opens a user's page.
    @Test
    public void recommendedUsersOpenProfile() throws Exception {
        logIn("1");
        Fragment f = host(new com.ixvovel.mobile.main.fragment.HomeFragment1());
        // The click waits until the recommended user's name has loaded.
        AppRun.until(() -> !((TextView) f.getView().findViewById(R.id.tv_recommend_user)).getText().toString().isEmpty());
        f.getView().findViewById(R.id.btn_user).performClick();
        // getNextStartedActivity takes started intents oldest first. The click starts the profile
        // first, then the list, so the second call returns the list intent.
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        Intent list = shadowOf(f.getActivity()).getNextStartedActivity();
        // The list screen is built by hand from that intent instead of through AppRun.next.
        Activity a = Robolectric.buildActivity(HomeRecommUserActivity.class, list).setup().get();
        assertTrue(shows(a, "小红 | 彩妆达人"));
        RecyclerView rv = a.findViewById(R.id.rv);
        clickItem(rv, R.id.user_name);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Clicking a row stores that user's account, 2, as the one the profile shows.
        assertEquals("2", com.ixvovel.mobile.utils.CacheConfig.getInst().getUserAccount());
    }
}
