/*
 * Drives the brand-circle post screens against the stub server. Each test logs a user in, opens a
 * screen with Robolectric, and polls through AppRun.until while background requests answer. It
 * then checks both what the screen shows and what the server's JSON data now holds. The helpers
 * grant location permission before opening, lay lists out tall enough for rows to get view
 * holders, and find stored records by one field. The tests treat the post lists as holding four
 * adapter items beyond their data, with the first data row at adapter position 2.
 */
package com.ixvovel.mobile.main.brandcircle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleCommentReplyListActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.activity.ReportActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.selredex.lcommon.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Assertions read the inherited server's JSON data directly, next to the screens' visible texts,
 * so each check covers both the request sent and the screen's update.
 */
public class CirclePostTest extends AppTest {

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Grants both location permissions first, then points the intent at cls, so callers only
        // fill in extras. Robolectric's setup() takes the activity through create, start and
        // resume before it is returned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Logs in as user 1 and opens the post screen for the given id. It then polls until text is
     * visible and returns the activity. Layout is redone on every poll because rows added since
     * the last layout have no views, and AppRun.texts would miss their text.
     */
    private Activity detail(String id, String text) throws Exception {
        logIn("1");
        Activity a = open(BrandCircleInfoActivity.class, new Intent().putExtra("id", id));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(AppRun.until(() -> {
            layout(rv);
            return AppRun.texts(a).contains(text);
        }));
        return a;
    }

    /**
     * Linear scan of one server collection for the first record whose key, read as a string,
     * equals value. Returns null when no record matches.
     */
    private JsonObject one(String coll, String key, String value) {
        for (JsonElement e : server.getData().getAsJsonArray(coll))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static View row(RecyclerView rv, int pos) throws Exception {
        // Waits for more than pos + 4 adapter items, then returns the row of data item pos at
        // adapter position pos + 2. For example, pos 1 needs at least 6 items and reads position
        // 3.
        AppRun.until(() -> rv.getAdapter().getItemCount() > pos + 4);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos + 2).itemView;
    }

    private static void layout(RecyclerView rv) {
        // An AT_MOST height of 20000 pixels lets nearly every row be laid out, so view holders and
        // texts exist for them. AppRun.scrollToEnd uses a 100-pixel window instead, to make a list
        // page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
    }

    // The post screen shows the post and its comments; liking it counts on the server and the
    // likers tab, opened at once, lists who liked under the counts of user and anonymous likes.
    @Test
    public void detailShowsPostAndCommentsAndLikes() throws Exception {
        // detail has already waited for a comment's text, so the post body and its time below are
        // checked without polling.
        Activity a = detail("500", "我也在用，确实不错");
        assertTrue(AppRun.texts(a).contains("保湿效果很好，推荐！"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(AppRun.texts(a).contains("2023-11-15 06:21"));
        a.findViewById(R.id.ll_btn_praise).performClick();
        // The row at adapter position 3 is data item 1, as in row(). Its praise button is tapped
        // after the post's own like button.
        rv.findViewHolderForAdapterPosition(1 + 2).itemView.findViewById(R.id.btn_praise).performClick();
        // The server's like count for post 500 must reach 4 after these two taps.
        assertTrue(AppRun.until(() -> one("articles", "brandarticle_id", "500").get("likes").getAsInt() == 4));
        assertTrue(AppRun.until(() -> {
            layout(rv);
            // The likers grid is a nested RecyclerView with id rv inside the post list. It stays
            // null until its row has been laid out, hence the null check inside the poll.
            RecyclerView likers = rv.findViewById(R.id.rv);
            return likers != null && likers.getAdapter().getItemCount() == 1
                    && AppRun.texts(a).contains("用户点赞数:1") && AppRun.texts(a).contains("匿名点赞数:3");
        }));
    }

    // Scrolled to its end, the likers tab loads the next page of likers into the grid.
    @Test
    public void likersLoadNextPage() throws Exception {
        // Adds 21 copies of the second stored user, with account ids 801 to 821, each with a
        // praise relation on post 500. This gives more likers than one page: 20 are expected
        // before the scroll and 21 after.
        JsonArray users = server.getData().getAsJsonArray("users");
        for (int i = 1; i <= 21; i++) {
            // deepCopy is needed. Adding one JsonObject 21 times and then setting its account_id
            // would leave every entry holding the last id, 821.
            JsonObject u = users.get(1).getAsJsonObject().deepCopy();
            u.addProperty("account_id", String.valueOf(800 + i));
            users.add(u);
            server.getData().getAsJsonArray("relations").add(JsonParser.parseString("{\"k\":\"praise\",\"u\":\"" + (800 + i) + "\",\"t\":\"500\"}"));
        }
        Activity a = detail("500", "我也在用，确实不错");
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(1 + 2).itemView.findViewById(R.id.btn_praise).performClick();
        assertTrue(AppRun.until(() -> likers(rv) == 20));
        AppRun.scrollToEnd(rv);
        assertTrue(AppRun.until(() -> likers(rv) == 21));
    }

    /**
     * Returns 0 while the grid is not laid out yet, so AppRun.until keeps polling instead of
     * throwing.
     */
    private static int likers(RecyclerView rv) {
        layout(rv);
        RecyclerView likers = rv.findViewById(R.id.rv);
        return likers == null ? 0 : likers.getAdapter().getItemCount();
    }

    // Comment on a post from its screen, scrolled to its end; an empty comment is refused; the post
    // screen shows the new one at once.
    @Test
    public void commentOnPost() throws Exception {
        Activity a = detail("501", "夜景拍照清晰。");
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Scrolls to the end of the post before using its comment button, as the test's own
        // comment describes.
        AppRun.scrollToEnd(rv);
        a.findViewById(R.id.ll_btn_comment).performClick();
        Activity add = AppRun.next(a);
        assertTrue(add instanceof BrandCircleAddCommentActivity);
        TitleBar bar = add.findViewById(R.id.title_bar);
        // Sending with the box still empty must only toast comment_tip. The screen stays open for
        // the real text.
        bar.getRightTv().performClick();
        assertEquals(add.getString(R.string.comment_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_comment)).setText("夜景真不错");
        // The send tap is repeated until the no-location toast stops, because the comment is only
        // sent once a location is known.
        assertTrue(AppRun.clickOnceLocated(bar.getRightTv()));
        assertTrue(AppRun.until(add::isFinishing));
        JsonObject c = one("comments", "brandarticle_id", "501");
        assertEquals("夜景真不错", c.get("comment_content").getAsString());
        // The stored comment time must be a minute-precision timestamp, the same pattern as
        // AppRun.SHOWN_TIME.
        assertTrue(c.get("comment_time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The article's own comments counter is checked, not just the comments collection, so the
        // server has to update both.
        assertEquals(1, one("articles", "brandarticle_id", "501").get("comments").getAsInt());
        assertTrue(AppRun.until(() -> {
            layout(rv);
            return AppRun.texts(a).contains("夜景真不错");
        }));
    }

    // Reply to a comment from its row on the post screen; the reply screen closes and the post
    // screen shows the reply under the comment.
    @Test
    public void replyToComment() throws Exception {
        Activity a = detail("500", "我也在用，确实不错");
        // findViewById returns the first btn_list_comment in the view tree. The new reply is then
        // looked for under comment 600.
        a.findViewById(R.id.btn_list_comment).performClick();
        Activity add = AppRun.next(a);
        assertTrue(add instanceof BrandCircleAddCommentActivity);
        ((EditText) add.findViewById(R.id.et_comment)).setText("回购第三瓶了");
        TitleBar bar = add.findViewById(R.id.title_bar);
        assertTrue(AppRun.clickOnceLocated(bar.getRightTv()));
        assertTrue(AppRun.until(add::isFinishing));
        JsonArray replies = one("comments", "id", "600").getAsJsonArray("reply");
        // The reply must be the last entry in comment 600's reply array, so it is appended, not
        // inserted.
        assertEquals("回购第三瓶了", replies.get(replies.size() - 1).getAsJsonObject().get("comment_content").getAsString());
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(AppRun.until(() -> {
            layout(rv);
            return AppRun.texts(a).contains("回购第三瓶了");
        }));
    }

    // The reply list of a comment; its author deletes a reply.
    @Test
    public void replyListDeleteReply() throws Exception {
        // Logged in as user 2, the reply's author according to the test's comment. The three ids
        // go to BrandCircleReplyListRequestBean as given.
        logIn("2");
        Activity a = open(BrandCircleCommentReplyListActivity.class, new Intent()
                .putExtra("request_bean", new BrandCircleReplyListRequestBean("2", "600", "500")));
        RecyclerView rv = a.findViewById(R.id.rv);
        // Data item 1 sits at adapter position 3; row() also waits until the list holds at least 6
        // items.
        View reply = row(rv, 1);
        assertTrue(AppRun.texts(a).contains("谢谢支持"));
        // Deleting takes three taps: the row's delete control, btn_del in the dialog it opens,
        // then ll_enter in the next dialog. getLatestDialog is read again after each tap because
        // each step brings up a new dialog.
        reply.findViewById(R.id.ll_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_enter).performClick();
        // replies is the live array inside the server data, so its size is read fresh on every
        // poll. The list must shrink to 1 + 4 items.
        JsonArray replies = one("comments", "id", "600").getAsJsonArray("reply");
        assertTrue(AppRun.until(() -> replies.size() == 0 && rv.getAdapter().getItemCount() == 1 + 4));
    }

    // Report a post with a chosen reason; no reason is refused.
    @Test
    public void reportPost() throws Exception {
        logIn("1");
        Activity a = open(ReportActivity.class, new Intent().putExtra("article_id", "500"));
        ViewGroup tags = a.findViewById(R.id.tag_flow);
        // The three report reasons load in the background, so the first submit only happens once
        // the tag flow holds them.
        assertTrue(AppRun.until(() -> tags.getChildCount() == 3));
        a.findViewById(R.id.btn_submit).performClick();
        // Submitting with no reason picked must only toast; the screen stays open.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(1).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.until(a::isFinishing));
        // The first entry of reports is read, so the collection is expected to start out empty.
        JsonObject r = server.getData().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("500", r.get("article_id").getAsString());
        assertEquals("2", r.get("report_id").getAsString());
    }

    // The video post screen opens its comment sheet with the post's comments.
    @Test
    public void videoPostCommentSheet() throws Exception {
        logIn("1");
        // The intent carries a bean built with Gson from the server's own record for post 500, so
        // the screen shows the same text the server holds.
        BrandCircleResponseBean bean = new Gson().fromJson(one("articles", "brandarticle_id", "500"), BrandCircleResponseBean.class);
        Activity a = open(BrandCircleVideoActivity.class, new Intent().putExtra("circleVideo", bean)
                .putExtra("urlPath", "http://127.0.0.1:18080/files/v.mp4").putExtra("id", "500"));
        assertTrue(AppRun.texts(a).contains("保湿效果很好，推荐！"));
        a.findViewById(R.id.btn_comment).performClick();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.comment_rv);
        // The sheet's 1 + 4 items mean exactly one comment. Its text is read at adapter position
        // 2, where the first data row sits.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 1 + 4));
        layout(rv);
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.comment_cont)).getText().toString().contains("我也在用"));
    }
}
