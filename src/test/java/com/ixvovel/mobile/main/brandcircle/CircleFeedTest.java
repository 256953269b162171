/*
 * Robolectric tests of the brand circle feed, run against the in-memory server data that AppTest
 * exposes as server. feed() logs in user 1, opens MainActivity and its circle tab, and waits for
 * the list to fill; each test first edits server data and then calls it. row() forces a layout of
 * a list so that view holders exist for the asserts. The tests cover the post list, likes,
 * unfollowing, hiding a brand, the brand filter, sharing, and the four notice counters that
 * noticeCountClears opens and checks.
 */
package com.ixvovel.mobile.main.brandcircle;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleAitMsgActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleCommentActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleCouponActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CirclePraiseMsgActivity;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.utils.CacheConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CircleFeedTest extends AppTest {
    /**
     * The feed list found by feed(); row(int) reads from it, so row(int) only works after feed()
     * has run.
     */
    private RecyclerView rv;

    private Activity feed() throws Exception {
        logIn("1");
        // setup() takes the activity through create, start and resume, so the tab bar exists and
        // can be clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // The fragment is looked up again after the wait, because fragment() returns null until a
        // BrandCircleFragment has a view.
        AppRun.until(() -> fragment(main) != null);
        rv = fragment(main).getView().findViewById(R.id.rv);
        // Every expected count in this class is the number of data rows plus 4, so a count above 4
        // means at least one post has loaded.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() > 4));
        return main;
    }

    /**
     * Returns the first BrandCircleFragment that has a view, or null while none does.
     */
    private static Fragment fragment(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof BrandCircleFragment && f.getView() != null) return f;
        return null;
    }

    private View row(int pos) {
        return row(rv, pos);
    }

    /**
     * The list is measured 1080 wide exactly and up to 20000 tall, then laid out at that size, so
     * enough rows bind to give view holders. Data row pos sits at adapter position pos + 2; for
     * example, row 1 is adapter position 2 + 1 = 3.
     */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos + 2).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Scans the server's articles array for the matching brandarticle_id and returns that stored
     * object, so edits made to it change the server data. Returns null when no article matches.
     */
    private JsonObject article(String id) {
        for (JsonElement e : server.getData().getAsJsonArray("articles"))
            if (e.getAsJsonObject().get("brandarticle_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /**
     * True if the server's relations array has an entry with this kind k, user u and target t, for
     * example friend, 1, 2.
     */
    private boolean related(String k, String u, String t) {
        for (JsonElement e : server.getData().getAsJsonArray("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("k").getAsString().equals(k) && o.get("u").getAsString().equals(u) && o.get("t").getAsString().equals(t)) return true;
        }
        return false;
    }

    // The feed lists the posts not hidden, newest first; tapping a photo marks its post read; like one,
    // unfollow an author, hide a brand.
    @Test
    public void feedLikeUnfollowAndHideBrand() throws Exception {
        // my post @-mentions 小红 under a nickname she has since changed
        article("502").addProperty("content", "@新名 好用");
        article("502").add("accounts", JsonParser.parseString("[{\"account_id\":\"2\",\"nickname\":\"旧名\"}]"));
        feed();
        // Two posts are listed, plus the usual 4.
        assertEquals(2 + 4, rv.getAdapter().getItemCount());
        assertEquals("@新名 好用", text(row(0), R.id.brand_circle_content));
        // The read counter is taken before the photo tap, so the assert below can check that it
        // rose by exactly one.
        int read = article("502").get("read").getAsInt();
        ((RecyclerView) row(0).findViewById(R.id.circle_photo_rv)).getChildAt(0).performClick();
        assertTrue(AppRun.until(() -> "502".equals(CacheConfig.getInst().getClickInfoId())));
        assertEquals(read + 1, article("502").get("read").getAsInt());
        row(0).findViewById(R.id.btn_fabulous).performClick();
        // The expected value is 2, meaning this like is added to a count already on the server.
        assertTrue(AppRun.until(() -> article("502").get("likes").getAsInt() == 2));
        row(1).findViewById(R.id.btn_follow).performClick();
        // The follow button on user 2's post removes the friend relation from user 1 to user 2.
        assertTrue(AppRun.until(() -> !related("friend", "1", "2")));
        row(1).findViewById(R.id.brand_circle_like_or_hate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dont_like_brand).performClick();
        // Hiding brand 100 from the dialog adds a dislikebrand relation and drops one post,
        // leaving 1 + 4 items.
        assertTrue(AppRun.until(() -> related("dislikebrand", "1", "100") && rv.getAdapter().getItemCount() == 1 + 4));
    }

    // The title popup's "brand" leaves the posts of the brands I follow.
    @Test
    public void brandFilterLeavesFollowedBrands() throws Exception {
        // main is kept so the fragment's title bar can be found.
        Activity main = feed();
        ((com.selredex.lcommon.view.TitleBar) fragment(main).getView().findViewById(R.id.title_bar)).getRightTv().performClick();
        // The filter popup is a PopupWindow, not a dialog, so it is found through the
        // application's shadow.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_brand).performClick();
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 1 + 4));
        assertTrue(((TextView) row(0).findViewById(R.id.brand_logo_txt)).getText().toString().matches("雪颜|SnowFace"));
    }

    // Share a post to QQ, then to Weibo, from the share box: the server's ShareH5 link goes to the platform,
    // whose success is recorded.
    @Test
    public void sharePostToQqRecordsSuccess() throws Exception {
        // Row 1 is expected to be article 500, as the first share record shows.
        feed();
        row(1).findViewById(R.id.btn_forward).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.btn_share_qq).performClick();
        // The test waits for both the share record and its success field, because success is
        // written after the platform reports back.
        assertTrue(AppRun.until(() -> server.getData().getAsJsonArray("shares").size() == 1
                && server.getData().getAsJsonArray("shares").get(0).getAsJsonObject().has("success")));
        JsonObject share = server.getData().getAsJsonArray("shares").get(0).getAsJsonObject();
        assertEquals("500", share.get("brandarticle_id").getAsString());
        // The share record stores QQ as platform 3. The Weibo share below stores it as 5.
        assertEquals("3", share.get("platform").getAsString());
        row(1).findViewById(R.id.btn_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_weibo).performClick();
        assertTrue(AppRun.until(() -> server.getData().getAsJsonArray("shares").size() == 2
                && server.getData().getAsJsonArray("shares").get(1).getAsJsonObject().has("success")));
        assertEquals("5", server.getData().getAsJsonArray("shares").get(1).getAsJsonObject().get("platform").getAsString());
    }

    /** Opens a notice list from its count (rows) on the feed, checks the count clears, and gives the list. */
    private RecyclerView noticeCountClears(int tv, String label, int rows, Class<?> screen) throws Exception {
        Activity main = feed();
        TextView count = fragment(main).getView().findViewById(tv);
        assertTrue(AppRun.until(() -> count.getText().toString().equals(label + " " + rows)));
        count.performClick();
        // AppRun.next gives the activity that main started, here the notice list screen.
        Activity n = AppRun.next(main);
        assertTrue(screen.isInstance(n));
        RecyclerView list = n.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == rows + 4));
        // The counter is watched on the feed's own TextView, which is still held after the notice
        // screen has opened.
        assertTrue(AppRun.until(() -> count.getText().toString().equals(label + " 0")));
        return list;
    }

    // A post that @-mentions me counts as an @ notice until its list is read; the row shows the post's time.
    @Test
    public void aitNoticeListClearsCount() throws Exception {
        // The post names user 1 in both its text and its accounts list; that is what makes it
        // count as an @ notice for user 1.
        article("500").addProperty("content", "推荐给@小明 ");
        article("500").add("accounts", JsonParser.parseString("[{\"account_id\":\"1\",\"nickname\":\"小明\"}]"));
        View row = row(noticeCountClears(R.id.tv_ait, "@我", 1, CircleAitMsgActivity.class), 0);
        assertTrue(text(row, R.id.msg_time).matches(AppRun.SHOWN_TIME));
    }

    // A comment on my post counts until the comment notices are read; the row shows the comment and its time.
    @Test
    public void commentNoticeListClearsCount() throws Exception {
        // The first stored comment is moved onto post 502, so it becomes a comment on user 1's
        // post.
        server.getData().getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("brandarticle_id", "502");
        View row = row(noticeCountClears(R.id.tv_comment, "评论", 1, CircleCommentActivity.class), 0);
        assertEquals("我也在用，确实不错", text(row, R.id.tv_comment));
        assertEquals("2023-11-15 06:21", text(row, R.id.msg_time));
    }

    // 小红's and 阿强's likes on my post count until the like notices are read; a row each shows the liker and the post's time, and the liker's head opens the liker's page.
    @Test
    public void praiseNoticeListClearsCount() throws Exception {
        // A like from user 3 on post 502 is added, so the like counter expects 2.
        server.getData().getAsJsonArray("relations").add(JsonParser.parseString("{\"k\":\"praise\",\"u\":\"3\",\"t\":\"502\"}"));
        RecyclerView list = noticeCountClears(R.id.tv_praise, "赞", 2, CirclePraiseMsgActivity.class);
        assertEquals("小红", text(row(list, 0), R.id.user_name));
        assertEquals("阿强", text(row(list, 1), R.id.user_name));
        assertTrue(text(row(list, 0), R.id.msg_time).matches(AppRun.SHOWN_TIME));
        row(list, 1).findViewById(R.id.user_head).performClick();
        // The list's context is the notice activity, which is the one that starts the liker's
        // page.
        Activity page = AppRun.next((Activity) list.getContext());
        assertTrue(AppRun.until(() -> "阿强".equals(((TextView) page.findViewById(R.id.user_name)).getText().toString())));
    }

    // Brand coins a friend gave me count until the coupon notices are read.
    @Test
    public void couponNoticeListClearsCount() throws Exception {
        // A gift log owned by user 1 makes the single coupon notice.
        server.getData().add("giftlogs", JsonParser.parseString("[{\"owner\":\"1\",\"type\":\"2\",\"nickname\":\"小红\",\"name\":\"雪颜\",\"money\":5}]"));
        noticeCountClears(R.id.tv_coupon, "品牌币", 1, CircleCouponActivity.class);
    }
}
