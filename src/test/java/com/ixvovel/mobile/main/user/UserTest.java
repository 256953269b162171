/*
 * Tests the my-centre tab of MainActivity and the user screens reached from it (profile, region,
 * posts, fans and friends, brands, strangers, wallet and coins, vouchers, contribution, team,
 * authentication, notices, privacy, QR codes) under Robolectric, checking both the screen and the
 * JSON collections of the server held in server (users, relations, articles, coins, shares and
 * others). Tests log in with logIn, build or reach an activity, click views, take the started
 * activity from AppRun.next and wait with AppRun.until. RecyclerView rows exist only after measure
 * and layout, so laidOut and both row helpers force a layout before rows are read. texts and
 * textsIncludingHidden join shown text into pipe-separated strings that the assertions search,
 * while rel, find and coins read the server's data directly.
 */
package com.ixvovel.mobile.main.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.fragment.MyFragment1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag2Activity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.login.LoginTest;
import com.ixvovel.mobile.main.login.activity.ContributionListActivity;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity1;
import com.ixvovel.mobile.main.login.activity.InviteUserActivity;
import com.ixvovel.mobile.main.login.activity.MyTeamActivity;
import com.ixvovel.mobile.main.login.activity.UserInfoSelectActivity;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.publish.evaluating.ReViewActivity;
import com.ixvovel.mobile.main.user.activity.BrandSelect3Activity;
import com.ixvovel.mobile.main.user.activity.CashIncomeActivity;
import com.ixvovel.mobile.main.user.activity.FriendListActivity;
import com.ixvovel.mobile.main.user.activity.MyVoucherActivity;
import com.ixvovel.mobile.main.user.activity.MyVoucherHistoryActivity;
import com.ixvovel.mobile.main.user.activity.PersonalDetailsActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.activity.PrivacySetActivity;
import com.ixvovel.mobile.main.user.activity.SelectBankActivity;
import com.ixvovel.mobile.main.user.activity.TuijianSjActivtiy;
import com.ixvovel.mobile.main.user.activity.UserAddAuthActivity;
import com.ixvovel.mobile.main.user.activity.UserAuthActivity;
import com.ixvovel.mobile.main.user.activity.UserBlacklistActivity;
import com.ixvovel.mobile.main.user.activity.UserBrandListActivity;
import com.ixvovel.mobile.main.user.activity.UserCodeActivity;
import com.ixvovel.mobile.main.user.activity.UserCollectionActivity;
import com.ixvovel.mobile.main.user.activity.UserDislikeActivity;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;
import com.ixvovel.mobile.main.user.activity.UserNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserSystemNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserTastePraiseListActivity;
import com.ixvovel.mobile.main.user.activity.UserVoucherActivity;
import com.ixvovel.mobile.main.user.activity.VoucherConsumeActivity;
import com.ixvovel.mobile.main.user.activity.VoucherEnterPayAciivity;
import com.ixvovel.mobile.main.user.activity.VoucherGiftActivity;
import com.ixvovel.mobile.main.user.activity.VoucherPayOkActivity;
import com.ixvovel.mobile.main.user.activity.VoucherRecordExchangeActivity;
import com.ixvovel.mobile.main.user.activity.VoucherRecordGiftActivity;
import com.ixvovel.mobile.main.user.activity.WithdrawalsActivity;
import com.ixvovel.mobile.main.user.fragment.UserFansFragment;
import com.ixvovel.mobile.main.user.fragment.UserFollowFragment;
import com.ixvovel.mobile.main.user.fragment.UserFriendsFragment;
import com.ixvovel.mobile.utils.CacheConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTest extends AppTest {
    /**
     * Set by me(); pickRegion, myInfoShows and strangers take their started activities from it, so
     * me must have run first in the same test.
     */
    private MainActivity mMain;

    /**
     * My centre as account 1.
     */
    private View me() throws Exception {
        return me("1");
    }

    /**
     * Logs in, builds MainActivity, switches to the my tab, then waits until a MyFragment1 among
     * the fragments has a view whose user_name is filled, which marks the profile as loaded;
     * returns that view, or null if the wait ran out.
     */
    private View me(String account) throws Exception {
        logIn(account);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mMain.findViewById(R.id.tab_my).performClick();
        // A one-element array lets the lambda hand the found view out.
        View[] v = new View[1];
        AppRun.until(() -> {
            for (Fragment f : mMain.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment1) v[0] = f.getView();
            return v[0] != null && text(v[0], R.id.user_name).length() > 0;
        });
        return v[0];
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Record of the user with this account_id, or null.
     */
    private JsonObject user(String id) {
        return find("users", "account_id", id);
    }

    /**
     * Waits until the RecyclerView, laid out again on every try, has a holder at this adapter
     * position, then returns its item view; positions count any header items the adapter adds, and
     * the tests ask for position 2 to get the first data row of such lists.
     */
    private static View row(Activity a, int id, int position) throws Exception {
        RecyclerView rv = a.findViewById(id);
        AppRun.until(() -> laidOut(rv, RecyclerView.class).findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * First element of the collection whose key reads as value, or null; an element without key
     * makes get return null and getAsString throw.
     */
    private JsonObject find(String coll, String key, String value) {
        for (JsonElement e : server.getData().getAsJsonArray(coll))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    // My centre shows my profile, my influence and place among my friends, and counts; a new cover is uploaded and saved; invite opens the share box.
    @Test
    public void myCentreShowsProfileChangesCoverAndInvites() throws Exception {
        View me = me();
        assertEquals("小明", text(me, R.id.user_name));
        // The expected text joins influence and friend-circle rank with a spaced bar, exactly as
        // the screen builds it.
        assertEquals("个人影响力:86   |   好友圈排名:2", text(me, R.id.user_paim));
        assertEquals("1", text(me, R.id.tv_guanzhu));
        assertEquals("1", text(me, R.id.tv_haoyou));
        assertEquals("2", text(me, R.id.tv_fensi));
        assertEquals("1", text(me, R.id.tv_dongtai));
        assertEquals("品牌数：1", text(me, R.id.tv_like_brand_num));

        // A real 4x4 PNG is written so the cover upload has a readable file to send.
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Image image = new Image();
        image.setPath(png.getPath());
        // The new cover is handed over by posting a list holding the Image on the default
        // EventBus, with no picker screen involved.
        EventBus.getDefault().post(Collections.singletonList(image));
        // The seed's cover_url is files/placeholder.png, so any other value means the upload was
        // saved.
        assertTrue(AppRun.until(() -> !user("1").get("cover_url").getAsString().equals("files/placeholder.png")));

        // The invite row must open a dialog that holds the WeChat share button.
        me.findViewById(R.id.ll_recommed_friend).performClick();
        inDialog(R.id.btn_share_wechat);
    }

    // From my centre, my region reads country-province-city; edit the nickname; my centre shows the new one after coming back.
    @Test
    public void editNicknameShowsInMyCentre() throws Exception {
        View me = me();
        // Tapping the avatar opens UserInfoActivity.
        me.findViewById(R.id.user_head).performClick();
        Activity info = AppRun.next(mMain);
        assertTrue(info instanceof UserInfoActivity);
        // The region row shows country, province and city joined by dashes.
        assertTrue(AppRun.until(() -> texts(laidOut(info.findViewById(R.id.rv_list), View.class)).contains("中国-北京-北京市")));
        // Row 1 of the info list opens UserInfoSelectActivity, where the nickname is typed and
        // btn_right saves it.
        row(info, R.id.rv_list, 1).performClick();
        Activity select = AppRun.next(info);
        assertTrue(select instanceof UserInfoSelectActivity);
        ((EditText) select.findViewById(R.id.et_content)).setText("大明");
        select.findViewById(R.id.btn_right).performClick();
        // The nickname is checked at the server before going back.
        assertTrue(AppRun.until(() -> user("1").get("nickname").getAsString().equals("大明")));
        // Going back from info must leave my centre showing the new name.
        info.onBackPressed();
        assertTrue(AppRun.until(() -> text(me, R.id.user_name).equals("大明")));
    }

    // My region is picked in the area picker (中国, 上海, 浦东新区); my info reopened, and my details as another user sees them, show it with its country.
    @Test
    public void editRegionShowsPickedCountry() throws Exception {
        View me = me();
        // Three names, one per picker column: country, province, then district.
        Activity info = pickRegion(me, "中国", "上海", "浦东新区");
        assertTrue(AppRun.until(() -> user("1").getAsJsonObject("region").get("area_name").getAsString().equals("浦东新区")));
        info.onBackPressed();
        // My own info shows the whole chain, with the city and the district, between pipes.
        myInfoShows(me, "|中国-上海-上海市-浦东新区|");

        // Logged in as 2 and viewing user 1; its menu's btn_info opens the details as another user
        // sees them.
        PersonalInfoActivity1 page = page("2", "1");
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_info).performClick();
        Activity details = AppRun.next(page);
        View list = details.findViewById(R.id.rv_list);
        // The wait's result is ignored so that the next assertion fails with the collected text as
        // its message.
        AppRun.until(() -> texts(laidOut(list, View.class)).contains("|中国-上海-上海市|"));
        // Another user's view ends at the city and leaves out the district.
        assertTrue(texts(list), texts(list).contains("|中国-上海-上海市|"));
    }

    // A country without provinces (日本) closes the picker; my centre, my info and my page as another user sees it show the country.
    @Test
    public void editRegionToCountryWithoutProvinces() throws Exception {
        View me = me();
        // Only the country column is picked; the test expects the picker to close after it.
        Activity info = pickRegion(me, "日本");
        // The pick is checked at the server by country_id alone.
        assertTrue(AppRun.until(() -> user("1").getAsJsonObject("region").get("country_id").getAsString().equals("2")));
        info.onBackPressed();
        assertTrue(AppRun.until(() -> text(me, R.id.user_lbs).equals("日本")));
        myInfoShows(me, "|日本|");
        // As user 2, the content root of user 1's page must show the country in user_lbs.
        assertEquals("日本", text(page("2", "1").findViewById(android.R.id.content), R.id.user_lbs));
    }

    /** From my centre, opens my info's area picker and picks the names, a column each; gives my info. */
    private Activity pickRegion(View me, String... names) throws Exception {
        // Row 3 of the info list opens the area picker inside frame_layout; names go to columns
        // rv, rv1 and rv2 in order, so more than three names would run past columns.
        me.findViewById(R.id.user_head).performClick();
        Activity info = AppRun.next(mMain);
        row(info, R.id.rv_list, 3).performClick();
        int[] columns = {R.id.rv, R.id.rv1, R.id.rv2};
        // The picker is looked up again for each column, since later columns may appear only after
        // the previous pick.
        for (int i = 0; i < names.length; i++) pick(info.findViewById(R.id.frame_layout), columns[i], names[i]);
        return info;
    }

    /** Opens my info again from my centre and checks its rows show shown. */
    private void myInfoShows(View me, String shown) throws Exception {
        me.findViewById(R.id.user_head).performClick();
        View rows = AppRun.next(mMain).findViewById(R.id.rv_list);
        // The wait's result is ignored; the assertion below carries the collected text as its
        // failure message.
        AppRun.until(() -> texts(laidOut(rows, View.class)).contains(shown));
        assertTrue(texts(rows), texts(rows).contains(shown));
    }

    /** Taps the row of an area picker column that reads name, once the column lists it. */
    private static void pick(View picker, int column, String name) throws Exception {
        // The wait needs the column itself and a row reading name; laidOut gives the column's rows
        // their places so that withText can find them, and name is the failure message.
        assertTrue(name, AppRun.until(() -> picker.findViewById(column) != null && withText(laidOut(picker.findViewById(column), RecyclerView.class), name) != null));
        RecyclerView rv = picker.findViewById(column);
        View hit = null;
        // Of the attached rows, the first that contains name is tapped.
        for (int i = 0; hit == null && i < rv.getChildCount(); i++) if (withText(rv.getChildAt(i), name) != null) hit = rv.getChildAt(i);
        hit.performClick();
    }

    // My posts list; a like reaches the server; deleting (with confirmation) removes the post.
    @Test
    public void myPostsLikeAndDelete() throws Exception {
        View me = me();
        me.findViewById(R.id.ll_dynamic).performClick();
        Activity posts = AppRun.next(mMain);
        // One post is expected, with count leaving out the list's extra items.
        assertTrue(AppRun.until(() -> count(posts.findViewById(R.id.rv_list)) == 1));
        // Position 2 is the first data row of this list.
        View item = row(posts, R.id.rv_list, 2);
        assertEquals("颜色很正。", text(item, R.id.brand_circle_content));
        item.findViewById(R.id.btn_fabulous).performClick();
        // The like must show at the server as a like count of 2 for article 502.
        assertTrue(AppRun.until(() -> find("articles", "_id", "502").get("likes").getAsInt() == 2));
        // This button opens a menu whose btn_report entry leads to a confirm dialog; after
        // ll_enter, article 502 must be gone from the server.
        item.findViewById(R.id.brand_circle_like_or_hate).performClick();
        inDialog(R.id.btn_report).performClick();
        inDialog(R.id.ll_enter).performClick();
        assertTrue(AppRun.until(() -> find("articles", "_id", "502") == null));
    }

    /**
     * Waits until the latest dialog is showing and holds a view with this id, then returns that
     * view; it is used both to check that a dialog opened and to click inside it.
     */
    private static View inDialog(int id) throws Exception {
        assertTrue(AppRun.until(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * For an IRecyclerView, 4 is taken from the adapter count for the extra items that the
     * library's wrapping adapter adds around the data, so an adapter count of 6 means 2 data rows;
     * other lists count as is.
     */
    private static int count(View rv) {
        return ((RecyclerView) rv).getAdapter().getItemCount() - (rv instanceof IRecyclerView ? 4 : 0);
    }

    // My fans, searched by name, then one opened; my follows on the first tab.
    @Test
    public void fansSearchAndFollows() throws Exception {
        View me = me();
        me.findViewById(R.id.ll_fans).performClick();
        FriendListActivity list = (FriendListActivity) AppRun.next(mMain);
        View fans = null, follows = null;
        // The fans and follows lists live in two fragments of FriendListActivity, and each is
        // found by its class.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFansFragment) fans = f.getView().findViewById(R.id.rv);
            if (f instanceof UserFollowFragment) follows = f.getView().findViewById(R.id.rv);
        }
        // Final copies so that the lambdas below can read them.
        View fansRv = fans, followsRv = follows;
        // The seed gives 2 fans and 1 follow.
        assertTrue(AppRun.until(() -> count(fansRv) == 2 && count(followsRv) == 1));
        EditText search = list.findViewById(R.id.et_search);
        // Focus is set and IME_ACTION_SEARCH is sent, as a search key on the keyboard would send
        // them; searching narrows the fans to 1.
        shadowOf(list).setCurrentFocus(search);
        search.setText("阿");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.until(() -> count(fansRv) == 1));
        // After layout, adapter position 2 is the first data row.
        View item = laidOut(fans, RecyclerView.class).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("阿强", text(item, R.id.user_name));
        item.performClick();
        assertTrue(AppRun.next(list) instanceof PersonalInfoActivity1);
        // Opening a fan stores that fan's account, 3, as the viewed user.
        assertEquals("3", CacheConfig.getInst().getUserAccount());
    }

    /** Makes n more users friends of account 1 (each follows the other), after the seeded ones. */
    private void addFriends(int n) {
        for (int i = 1; i <= n; i++) {
            // Each new friend is a deep copy of user 3 with account_id 90 followed by i and its
            // own nickname, so every other field matches user 3; the deep copy keeps user 3's
            // record from being changed.
            JsonObject u = user("3").deepCopy();
            u.addProperty("account_id", "90" + i);
            u.addProperty("nickname", "好友" + i);
            server.getData().getAsJsonArray("users").add(u);
            // One friend relation each way makes the pair mutual.
            for (String[] r : new String[][]{{"1", "90" + i}, {"90" + i, "1"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("k", "friend");
                o.addProperty("u", r[0]);
                o.addProperty("t", r[1]);
                server.getData().getAsJsonArray("relations").add(o);
            }
        }
    }

    // My friends page by page: a next page that fails on the network comes when the list is scrolled to its end again.
    @Test
    public void friendsNextPageAfterNetworkError() throws Exception {
        // 21 added plus the one seeded friend make 22 friends, more than the first page of 20.
        addFriends(21);
        View me = me();
        me.findViewById(R.id.ll_friend).performClick();
        FriendListActivity list = (FriendListActivity) AppRun.next(mMain);
        View[] friends = {null};
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (f instanceof UserFriendsFragment) friends[0] = f.getView();
        RecyclerView rv = friends[0].findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 20));
        // With the server stopped, the request for the next page fails and the list must show its
        // error text.
        server.stop();
        AppRun.scrollToEnd(rv);
        assertTrue(AppRun.until(() -> texts(friends[0]).contains("亲，不是你的品味出了问题，是我们走神儿了。")));
        // A new server is started and the 21 friends are added to its data again before the list
        // is scrolled to its end once more.
        server = AppRun.server();
        addFriends(21);
        AppRun.scrollToEnd(rv);
        // 22 is the seeded friend plus the 21 added: the 20 shown on the first page and 2 more
        // from the page that is asked for again.
        assertTrue(AppRun.until(() -> count(rv) == 22));
    }

    /**
     * True when relations holds an entry of kind k from u to t; entries are one way, so friend 1
     * to 3 and friend 3 to 1 are separate entries.
     */
    private boolean rel(String k, String u, String t) {
        for (JsonElement e : server.getData().getAsJsonArray("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("k").getAsString().equals(k) && o.get("u").getAsString().equals(u) && o.get("t").getAsString().equals(t)) return true;
        }
        return false;
    }

    /**
     * Measures and lays out v at exactly 1000 by 5000, then returns the first view of type cls, v
     * itself first and then its children depth first, each laid out the same way in turn, or null;
     * the tall height keeps most rows attached so they can be found.
     */
    private static <T extends View> T laidOut(View v, Class<T> cls) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 5000);
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = laidOut(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Joins the text of every visible TextView under v, each followed by a pipe, depth first; a
     * view that is not visible drops its whole subtree, so visible A and B give A|B|.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /**
     * Logs in as account and stores user as the viewed account before building
     * PersonalInfoActivity1, which then shows that user; waits for the name but returns even if
     * the wait ran out.
     */
    private PersonalInfoActivity1 page(String account, String user) throws Exception {
        logIn(account);
        CacheConfig.getInst().saveUserAccount(user);
        PersonalInfoActivity1 page = Robolectric.buildActivity(PersonalInfoActivity1.class).setup().get();
        AppRun.until(() -> ((TextView) page.findViewById(R.id.user_name)).getText().length() > 0);
        return page;
    }

    // My followed brands by class; a brand opens its page.
    // The opened brand then shows in my browsing history.
    @Test
    public void myBrandsOpenBrandThenItIsInHistory() throws Exception {
        View me = me();
        // My brands are grouped by class in an expandable list; the first RecyclerView inside it
        // is the grid of the first group.
        me.findViewById(R.id.ll_brand_select).performClick();
        Activity brands = AppRun.next(mMain);
        View list = brands.findViewById(R.id.expand_list_view);
        assertTrue(AppRun.until(() -> texts(laidOut(list, View.class)).contains("护肤")));
        RecyclerView grid = laidOut(list, RecyclerView.class);
        // Tapping the first brand opens IxvoVel1Activity for brand 100.
        laidOut(grid, RecyclerView.class).getChildAt(0).performClick();
        Activity brand = AppRun.next(brands);
        assertTrue(brand instanceof IxvoVel1Activity);
        assertEquals("100", CacheConfig.getInst().getBrandId());
        // Opening the brand stores a view relation from 1 to 100, which the history screen then
        // lists.
        assertTrue(AppRun.until(() -> rel("view", "1", "100")));

        me.findViewById(R.id.ll_review).performClick();
        Activity history = AppRun.next(mMain);
        View days = history.findViewById(R.id.expand_list_view);
        // The history groups views by day, and the first group must be today.
        assertTrue(AppRun.until(() -> texts(laidOut(days, View.class)).contains("今天")));
        // That day holds exactly the one brand opened above.
        assertEquals(1, laidOut(laidOut(days, RecyclerView.class), RecyclerView.class).getAdapter().getItemCount());
    }

    // My taste portrait is made of my followed brand's class and tag; sharing it asks the server for a type-9 link.
    @Test
    public void tastePortraitShowsAndShares() throws Exception {
        View me = me();
        me.findViewById(R.id.ll_brand_hx).performClick();
        Activity taste = AppRun.next(mMain);
        RecyclerView rv = taste.findViewById(R.id.rv);
        // The portrait is built of 5 items once loaded.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 5));
        // The message lets a failure show what was laid out.
        assertTrue(texts(laidOut(rv, View.class)), texts(rv).contains("偏爱护肤|") && texts(rv).contains("保湿"));
        taste.findViewById(R.id.btn_right).performClick();
        inDialog(R.id.btn_share_wechat).performClick();
        // Sharing to WeChat stores a share of type 9 at the server, with platform 1.
        assertTrue(AppRun.until(() -> find("shares", "type", "9") != null));
        assertEquals("1", find("shares", "type", "9").get("platform").getAsString());
    }

    // Another user's page: a woman shows as one; praise, follow, a remark name (only once followed), block.
    @Test
    public void otherUserPagePraiseFollowRemarkBlock() throws Exception {
        // User 2's sex icon must come from the nv_grzy resource.
        ImageView sex = page("1", "2").findViewById(R.id.user_sex);
        assertEquals(R.mipmap.nv_grzy, shadowOf(sex.getDrawable()).getCreatedFromResId());
        PersonalInfoActivity1 page = page("1", "3");
        assertEquals("阿强", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        page.findViewById(R.id.btn_praise).performClick();
        // The praise raises user 3's praise count to 2 and stores a userpraise relation from 1 to
        // 3.
        assertTrue(AppRun.until(() -> user("3").get("praise").getAsInt() == 2 && rel("userpraise", "1", "3")));
        page.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
        TextView follow = page.findViewById(R.id.tv_follow);
        // Either label is accepted, since which one shows depends on whether user 3 already
        // follows 1.
        assertTrue(AppRun.until(() -> Arrays.asList("已关注", "互相关注").contains(follow.getText().toString())));
        page.findViewById(R.id.btn_more).performClick();
        // The remark entry of the menu opens a dialog in which et_info takes the name and
        // btn_enter saves it to remarks.
        inDialog(R.id.btn_remarks).performClick();
        ((EditText) inDialog(R.id.et_info)).setText("强哥");
        inDialog(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> find("remarks", "remarksname", "强哥") != null));
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_black).performClick();
        // Blocking stores a dislikeuser relation from 1 to 3.
        assertTrue(AppRun.until(() -> rel("dislikeuser", "1", "3")));
    }

    // A user's details, reached from their page's menu, hide a birthday they keep private.
    @Test
    public void personalDetailsHidePrivateBirthday() throws Exception {
        PersonalInfoActivity1 page = page("1", "3");
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_info).performClick();
        Activity details = AppRun.next(page);
        assertTrue(details instanceof PersonalDetailsActivity);
        RecyclerView rv = details.findViewById(R.id.rv_list);
        // Waits until the details list shows the user's name, then checks that the birthday is
        // shown as undisclosed.
        assertTrue(AppRun.until(() -> texts(laidOut(rv, View.class)).contains("阿强")));
        assertTrue(texts(rv).contains("未公开"));
    }

    // A user praises my taste on my page; my centre's praise count opens the list with them.
    @Test
    public void tastePraiseListShowsWhoPraisedMe() throws Exception {
        // User 2 praises user 1 on 1's page before the test logs in as 1.
        page("2", "1").findViewById(R.id.btn_praise).performClick();
        assertTrue(AppRun.until(() -> rel("userpraise", "2", "1")));
        View me = me();
        me.findViewById(R.id.tv_like_pinpai_num).performClick();
        Activity praises = AppRun.next(mMain);
        assertTrue(praises instanceof UserTastePraiseListActivity);
        RecyclerView rv = praises.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 1));
        // The praiser's nickname must be in the list.
        assertTrue(texts(laidOut(rv, View.class)).contains("小红"));
    }

    // From my follows, "添加陌生人" lists strangers (one without a birthday shows no age); following one puts them among my follows.
    @Test
    public void followStrangerThenFoundAmongFollows() throws Exception {
        // Location permission is granted before the strangers screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no birthday, user 3's age field must stay empty.
        user("3").remove("birthday");
        View me = me();
        me.findViewById(R.id.ll_follow).performClick();
        FriendListActivity list = (FriendListActivity) AppRun.next(mMain);
        // tv_right on the follows screen opens the strangers screen.
        list.findViewById(R.id.tv_right).performClick();
        Activity strangers = AppRun.next(list);
        RecyclerView rv = strangers.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 2));
        // The first data row is user 3.
        View item = row(strangers, R.id.rv, 2);
        assertEquals("阿强", text(item, R.id.user_name));
        assertEquals("", text(item, R.id.iv_age));
        item.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
        // onRefresh reloads the follows fragment so the new follow is fetched; 2 is the seeded
        // follow plus user 3.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserFollowFragment)) continue;
            ((UserFollowFragment) f).onRefresh();
            View follows = f.getView().findViewById(R.id.rv);
            assertTrue(AppRun.until(() -> count(follows) == 2));
        }
    }

    /**
     * Grants location and contacts, opens the follows screen as account, then its strangers screen
     * via tv_right.
     */
    private Activity strangers(String account) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        me(account).findViewById(R.id.ll_follow).performClick();
        Activity list = AppRun.next(mMain);
        list.findViewById(R.id.tv_right).performClick();
        return AppRun.next(list);
    }

    /**
     * First view, depth first and hidden ones included, that is a TextView whose text equals text
     * exactly, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    // 筛选 opens the filter panel; 男 and 提交 send the filter, and the list reloads with 阿强 only.
    @Test
    public void filterStrangersBySex() throws Exception {
        Activity strangers = strangers("1");
        RecyclerView rv = strangers.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 2));
        // tv_right opens the filter panel in a drawer on the END side.
        strangers.findViewById(R.id.tv_right).performClick();
        DrawerLayout drawer = strangers.findViewById(R.id.drawer_layout);
        View panel = strangers.findViewById(R.id.frame_layout);
        AppRun.frame(strangers, 1);
        // The wait needs the drawer open, a layout pass, and the option 男 present in the panel
        // before it is tapped.
        assertTrue(AppRun.until(() -> drawer.isDrawerOpen(GravityCompat.END) && laidOut(drawer, DrawerLayout.class) != null && withText(panel, "男") != null));
        withText(panel, "男").performClick();
        strangers.findViewById(R.id.btn_submit).performClick();
        // Filtered by sex, the list reloads with one stranger, user 3.
        assertTrue(AppRun.until(() -> count(rv) == 1));
        assertEquals("阿强", text(row(strangers, R.id.rv, 2), R.id.user_name));
    }

    // From the strangers' header, people nearby (nearest first, with their distance) and people of similar taste (most shared brands first).
    @Test
    public void nearbyAndSimilarTasteStrangers() throws Exception {
        Activity strangers = strangers("1");
        // Both buttons sit on row 1, the header of the strangers list, and each opens its own
        // screen of 2 users.
        for (int button : new int[]{R.id.btn_fj, R.id.btn_pw}) {
            row(strangers, R.id.rv, 1).findViewById(button).performClick();
            Activity screen = AppRun.next(strangers);
            RecyclerView rv = screen.findViewById(R.id.rv);
            assertTrue(AppRun.until(() -> count(rv) == 2));
            View item = row(screen, R.id.rv, 2);
            // btn_fj's screen lists 阿强 first and btn_pw's lists 小美 first, each with the distance
            // text expected below.
            assertEquals(button == R.id.btn_fj ? "阿强" : "小美", text(item, R.id.user_name));
            assertEquals(button == R.id.btn_fj ? "距您1112m" : "距您4197m", text(item, R.id.tv_local_num));
        }
    }

    // Phone contacts that use the app are listed with their account; one is followed.
    @Test
    public void phoneContactsFindUsersAndFollow() throws Exception {
        // Two contacts with the column names of a phone query; the first number is written with a
        // space and a dash.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup"));
        contacts.setResults(new Object[][]{{1, "强子", "138 0000-0003", "Q", 1, 0L, "k1"}, {2, "老王", "13900000009", "L", 2, 0L, "k2"}});
        // Registering the cursor for Phone.CONTENT_URI makes a contacts query there return these
        // two rows.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        Activity strangers = strangers("1");
        // btn_txl on the header row opens the contacts screen.
        row(strangers, R.id.rv, 1).findViewById(R.id.btn_txl).performClick();
        Activity screen = AppRun.next(strangers);
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 2));
        View item = row(screen, R.id.rv, 2);
        // The first data row must show 阿强, the user that a contact is matched to.
        assertTrue(texts(item), texts(item).contains("阿强"));
        item.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
    }

    // My followed series by class; unfollowing one (confirmed) reaches the server and offers the brands of that series; picking one opens its fan tags.
    @Test
    public void followedSeriesUnfollowOne() throws Exception {
        logIn("1");
        // Built directly with isMy set to true after logging in as 1.
        Activity brands = Robolectric.buildActivity(UserBrandListActivity.class, new android.content.Intent().putExtra("isMy", true)).setup().get();
        View list = brands.findViewById(R.id.expand_list_view);
        assertTrue(AppRun.until(() -> texts(laidOut(list, View.class)).contains("护肤")));
        RecyclerView grid = laidOut(list, RecyclerView.class);
        assertTrue(texts(grid), texts(grid).contains("水润系列") && texts(grid).contains("修护系列"));
        // Tapping the first series and confirming removes the series relation from 1 to 200 at the
        // server and starts a new activity.
        grid.getChildAt(0).performClick();
        inDialog(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> !rel("series", "1", "200") && shadowOf(brands).peekNextStartedActivity() != null));
        Activity select = AppRun.next(brands);
        assertTrue(select instanceof BrandSelect3Activity);
        RecyclerView found = select.findViewById(R.id.brand_rv);
        assertTrue(AppRun.until(() -> withText(laidOut(found, RecyclerView.class), "雪颜") != null));
        // The series offers a single brand, 雪颜.
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).findViewById(R.id.layout).performClick();
        Activity tags = AppRun.next(select);
        assertTrue(tags instanceof BrandTag2Activity);
        // Picking that brand stores brand 100 before its tags screen opens.
        assertEquals("100", CacheConfig.getInst().getBrandId());
        // The wait's result is ignored; the assertion that follows carries the page text as its
        // message.
        AppRun.until(() -> AppRun.texts(tags).contains("水润系列 | 保湿 | 清爽"));
        assertTrue(AppRun.texts(tags), AppRun.texts(tags).contains("成为粉丝 | 确定 | 水润系列 | 保湿 | 清爽"));
    }

    /**
     * Logs in as 1, builds MainActivity, opens the my tab, waits for the item to exist, clicks it
     * and returns the activity it started.
     */
    private Activity fromMe(int item) throws Exception {
        logIn("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        AppRun.until(() -> main.findViewById(item) != null);
        main.findViewById(item).performClick();
        return AppRun.next(main);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the QR or bar code image that the stand-in serves as files/name. */
    static String decode(String name) throws Exception {
        BufferedImage img = ImageIO.read(new URL("http://127.0.0.1:" + AppRun.PORT + "/files/" + name));
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
    }

    /**
     * Unlike the position-based row, lays out rv at 1080 wide and up to 4000 tall on each try and
     * keeps the last child whose text, hidden views included, contains text; the assertion after
     * the wait fails with text as its message.
     */
    private static View row(RecyclerView rv, String text) throws Exception {
        View[] hit = {null};
        AppRun.until(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) if (textsIncludingHidden(rv.getChildAt(i)).contains(text)) hit[0] = rv.getChildAt(i);
            return hit[0] != null;
        });
        assertNotNull(text, hit[0]);
        return hit[0];
    }

    // Income balance -> withdraw to a chosen bank with the code: more than the balance is refused, the typed amount is withdrawn and the balance falls by it; the details list the income and the withdrawal with their times.
    @Test
    public void withdrawToBankCardWithCode() throws Exception {
        // a balance with more than two decimals is shown cut to two
        find("users", "account_id", "1").addProperty("balance", "128.505");
        // ll_user_income opens CashIncomeActivity.
        Activity cash = fromMe(R.id.ll_user_income);
        assertTrue(cash instanceof CashIncomeActivity);
        // 128.505 must read 128.50.
        assertTrue(AppRun.until(() -> "128.50".equals(text(cash, R.id.tv_money))));
        cash.findViewById(R.id.btn_cash).performClick();
        Activity w = AppRun.next(cash);
        assertTrue(w instanceof WithdrawalsActivity);
        type(w, R.id.input_bank_card_name, "小明");
        type(w, R.id.input_card_num, "6222000011112222");
        type(w, R.id.et_money, ".");
        type(w, R.id.et_money, "100");
        // Asking for a code before a bank is chosen is refused by a toast.
        w.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请选择开户行名称", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.ll_bank).performClick();
        Activity bank = AppRun.next(w);
        assertTrue(bank instanceof SelectBankActivity);
        // Picking the bank finishes SelectBankActivity with a result intent.
        row(bank.findViewById(R.id.rv_list), "招商银行").performClick();
        assertTrue(bank.isFinishing());
        Intent result = shadowOf(bank).getResultIntent();
        // Robolectric does not route that result back, so it is passed to w with receiveResult,
        // together with the intent w started for result.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("招商银行", text(w, R.id.input_bank_name));
        w.findViewById(R.id.btn_get_code).performClick();
        // Waits for the get-code button to become disabled; the result is ignored.
        AppRun.until(() -> !w.findViewById(R.id.btn_get_code).isEnabled());
        type(w, R.id.code, "1234");
        // 200 is more than the 128.50 balance, so the request is refused by a toast.
        type(w, R.id.et_money, "200");
        w.findViewById(R.id.btn_next).performClick();
        assertEquals("输入金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_money, "100");
        w.findViewById(R.id.btn_next).performClick();
        assertTrue(AppRun.until(w::isFinishing));
        // 128.50 minus 100 leaves 28.50, and the withdrawal log keeps the amount and the card
        // number.
        assertEquals("28.50", find("users", "account_id", "1").get("balance").getAsString());
        assertEquals("100", find("withdrawlogs", "account_id", "1").get("money").getAsString());
        assertEquals("6222000011112222", find("withdrawlogs", "account_id", "1").get("cardnumber").getAsString());
        assertTrue(AppRun.until(() -> "28.50".equals(text(cash, R.id.tv_money))));
        cash.findViewById(R.id.tv_right).performClick();
        Activity details = AppRun.next(cash);
        // The income details list the seeded check-in reward with its amount and its time.
        View income = row(details.findViewById(R.id.rv), "签到奖励");
        assertTrue(textsIncludingHidden(income).contains("¥ 0.50"));
        assertEquals("2023-11-15 06:13", text(income, R.id.integral_time));
        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        // After tab 1 is selected, the second fragment of the details holds the withdrawals list.
        RecyclerView withdrawals = ((FragmentActivity) details).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        String withdrawn = text(row(withdrawals, "提现"), R.id.integral_time);
        // The withdrawal's time must match the shown-time pattern.
        assertTrue(withdrawn, withdrawn.matches(AppRun.SHOWN_TIME));
    }

    /** One 编辑 tap shows the edit bar. */
    private void edit(Activity a) {
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
    }

    /** Ticks just the named row's check box, which the edit mode shows, and deletes. */
    private void deleteOne(Activity a, String name) throws Exception {
        // The row's check box must be visible, which it is only in edit mode, before it is ticked.
        View check = row(a.findViewById(R.id.rv_list), name).findViewById(R.id.iv_isCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        a.findViewById(R.id.btn_del).performClick();
    }

    /**
     * Enters edit mode, ticks select-all and deletes every row.
     */
    private void selectAllAndDelete(Activity a) {
        edit(a);
        a.findViewById(R.id.iv_isAll).performClick();
        a.findViewById(R.id.btn_del).performClick();
    }

    /**
     * Relation of kind from account 1 to target.
     */
    private boolean related(String kind, String target) {
        return rel(kind, "1", target);
    }

    // The "not interested" users list; one 编辑 tap, tick one and remove it (also from the IM blacklist).
    @Test
    public void removeDislikedUsers() throws Exception {
        // User 3 is put on the IM blacklist first, so the last check shows that removing them
        // takes 3 off it.
        NIMClient.getService(FriendService.class).addToBlackList("3");
        Activity a = fromMe(R.id.ll_user_black);
        assertTrue(a instanceof UserDislikeActivity);
        // Waits for the row before edit mode starts.
        row(a.findViewById(R.id.rv_list), "阿强");
        edit(a);
        // Deleting with nothing ticked is refused by a toast.
        a.findViewById(R.id.btn_del).performClick();
        assertEquals("请先选择!", ShadowToast.getTextOfLatestToast());
        deleteOne(a, "阿强");
        assertTrue(AppRun.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(related("dislikeuser", "3"));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("3"));
    }

    // The brand blacklist; a brand opens its page; one 编辑 tap, tick one and remove just it.
    @Test
    public void brandBlacklistOpensAndRemoves() throws Exception {
        Activity a = fromMe(R.id.ll_brand_black);
        assertTrue(a instanceof UserBlacklistActivity);
        row(a.findViewById(R.id.rv_list), "光影");
        // Tapping 星联 opens the brand page for brand 102.
        row(a.findViewById(R.id.rv_list), "星联").performClick();
        assertTrue(AppRun.next(a) instanceof IxvoVel1Activity);
        assertEquals("102", CacheConfig.getInst().getBrandId());
        edit(a);
        deleteOne(a, "星联");
        assertTrue(AppRun.until(() -> !related("dislikebrand", "102")));
        // Only the ticked brand goes; brand 103 stays blacklisted.
        assertTrue(related("dislikebrand", "103"));
    }

    // 我的's notices button opens the system notices: the general one and mine, each with its time.
    @Test
    public void systemNoticesListed() throws Exception {
        logIn("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        AppRun.until(() -> main.findViewById(R.id.toolbar) != null);
        Toolbar bar = main.findViewById(R.id.toolbar);
        // Every ImageButton in the my tab's toolbar is clicked; the next activity must be the
        // system notices.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        Activity a = AppRun.next(main);
        assertTrue(a instanceof UserSystemNotiActivity);
        // Each notice shows its own time.
        assertEquals("2023-11-15 06:13", text(row(a.findViewById(R.id.rv_list), "欢迎使用品牌圈"), R.id.tv_tiem));
        assertEquals("2023-11-16 10:00", text(row(a.findViewById(R.id.rv_list), "你的资料已通过审核"), R.id.tv_tiem));
    }

    /**
     * Like texts but without the visibility check, so text in GONE or INVISIBLE views is included;
     * each text is followed by a pipe.
     */
    private static String textsIncludingHidden(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textsIncludingHidden(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Looks the id up in the latest PopupWindow's content view, so a popup must have been shown
     * first.
     */
    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Coins of brand for account as an int, or -1 when there is no entry.
     */
    private int coins(String account, String brand) {
        for (JsonElement e : server.getData().getAsJsonArray("coins")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("account_id").getAsString().equals(account) && o.get("brand_id").getAsString().equals(brand)) return o.get("money").getAsInt();
        }
        return -1;
    }

    // My brand coins by brand, on both tabs.
    @Test
    public void brandCoinWalletListsCoins() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gold);
        assertTrue(a instanceof UserVoucherActivity);
        // The first tab lists coin rows reading 50 and 20.
        row(a.findViewById(R.id.rv_list), "50");
        row(a.findViewById(R.id.rv_list), "20");
        ((TabLayout) a.findViewById(R.id.tab_tool)).getTabAt(1).select();
        // On the second tab, the row reading 50 also names the brand 雪颜.
        assertTrue(textsIncludingHidden(row(a.findViewById(R.id.rv_list), "50")).contains("雪颜"));
    }

    // Give brand coins to a friend by an IM card, then see the gift record.
    @Test
    public void giveCoinsToFriendThenSeeGiftRecord() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gold);
        row(a.findViewById(R.id.rv_list), "50").performClick();
        Activity gift = AppRun.next(a);
        assertTrue(gift instanceof VoucherGiftActivity);
        gift.findViewById(R.id.btn_enter).performClick();
        // An empty amount is refused by a toast.
        assertEquals("请输入赠予金额", ShadowToast.getTextOfLatestToast());
        type(gift, R.id.input_money, ".");
        // A lone point is typed before the amount of 5.
        type(gift, R.id.input_money, "5");
        gift.findViewById(R.id.btn_enter).performClick();
        Activity friends = AppRun.next(gift);
        assertTrue(friends instanceof UserFriendsActivity);
        row(friends.findViewById(R.id.rv), "小红").performClick();
        // Counts user 2's messages before the confirm, so that exactly one new IM message can be
        // seen.
        int sent = NIMClient.getService(MsgService.class).queryMessageList("2", SessionTypeEnum.P2P).size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Giving 5 coins of brand 100 raises user 2's coins to 15 and lowers user 1's from 50 to
        // 45.
        assertTrue(AppRun.until(() -> coins("2", "100") == 15));
        assertEquals(45, coins("1", "100"));
        assertTrue(AppRun.until(() -> NIMClient.getService(MsgService.class).queryMessageList("2", SessionTypeEnum.P2P).size() == sent + 1));
        a.findViewById(R.id.btn_right).performClick();
        // btn_2 of the record menu opens the gift record, where the ¥5 gift names the brand and
        // shows a date and time.
        popup(R.id.btn_2).performClick();
        Activity given = AppRun.next(a);
        assertTrue(given instanceof VoucherRecordGiftActivity);
        assertTrue(textsIncludingHidden(row(given.findViewById(R.id.rv), "¥5")).contains("雪颜"));
        assertTrue(textsIncludingHidden(row(given.findViewById(R.id.rv), "¥5")).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
    }

    // Pay with brand coins: the code images are made from the code; the test plays the
    // push service, whose message of a merchant's order (880) reaches the app's receiver; the order is
    // confirmed, success shows, and the offline consumption record lists it, the exchange record not.
    @Test
    public void payWithCoinsByCodeThenSeeRecord() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gold);
        ((TabLayout) a.findViewById(R.id.tab_tool)).getTabAt(1).select();
        row(a.findViewById(R.id.rv_list), "50").performClick();
        Activity consume = AppRun.next(a);
        assertTrue(consume instanceof VoucherConsumeActivity);
        assertTrue(AppRun.until(() -> text(consume, R.id.tv_bar_code).length() > 0));
        String code = text(consume, R.id.tv_bar_code);
        assertEquals(code, decode("payqr" + code + ".png"));
        assertEquals(code, decode("paybar" + code + ".png"));
        // The broadcast carries the push service's message-received action and an extra naming
        // order 880; setPackage limits it to this app's receivers.
        consume.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(consume.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"880\"}"));
        Activity pay = AppRun.next(consume);
        assertTrue(pay instanceof VoucherEnterPayAciivity);
        // Order 880 asks for 10.
        assertTrue(AppRun.until(() -> "消费金额:10元".equals(text(pay, R.id.tv_money))));
        pay.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(pay::isFinishing));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 50 minus 10 leaves 40 coins of brand 100.
        assertEquals(40, coins("1", "100"));
        // Tapping the coin row again opens the consume screen, which now finishes by itself and is
        // followed by VoucherPayOkActivity.
        row(a.findViewById(R.id.rv_list), "50").performClick();
        Activity again = AppRun.next(a);
        assertTrue(AppRun.until(again::isFinishing));
        Activity ok = AppRun.next(again);
        assertTrue(ok instanceof VoucherPayOkActivity);
        assertEquals("支付金额：10元", text(ok, R.id.tv_money));
        ok.findViewById(R.id.tv_right).performClick();
        // After tv_right on the success screen, the coin list reads 40.
        row(a.findViewById(R.id.rv_list), "40");
        a.findViewById(R.id.btn_right).performClick();
        // btn_4 of the record menu opens VoucherRecordExchangeActivity, which holds the ¥10
        // payment with a date and time.
        popup(R.id.btn_4).performClick();
        Activity log = AppRun.next(a);
        assertTrue(log instanceof VoucherRecordExchangeActivity);
        assertTrue(textsIncludingHidden(row(log.findViewById(R.id.rv), "¥10")).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        a.findViewById(R.id.btn_right).performClick();
        // btn_1 of the menu opens a record that shows the empty-list text.
        popup(R.id.btn_1).performClick();
        Activity exchanges = AppRun.next(a);
        assertTrue(AppRun.until(() -> AppRun.texts(exchanges).contains("除了空白，这里什么也没有！")));
    }

    // Use a voucher: the dialog closes and the list empties; then find it in the history filtered as used, with the time of use.
    @Test
    public void useVoucherThenSeeItInHistory() throws Exception {
        Activity a = fromMe(R.id.ll_brand_voucher);
        assertTrue(a instanceof MyVoucherActivity);
        row(a.findViewById(R.id.rv), "9折券").findViewById(R.id.btn_voucher).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Using the voucher sets isUse to 1 on myvoucher 850 at the server.
        assertTrue(AppRun.until(() -> find("myvouchers", "_id", "850").get("isUse").getAsInt() == 1));
        // The dialog must close and the list must show its empty text.
        assertTrue(AppRun.until(() -> !ShadowDialog.getLatestDialog().isShowing() && AppRun.texts(a).contains("除了空白，这里什么也没有！")));
        a.findViewById(R.id.btn_right).performClick();
        Activity h = AppRun.next(a);
        assertTrue(h instanceof MyVoucherHistoryActivity);
        h.findViewById(R.id.btn_right).performClick();
        // btn_2 of the history menu filters to used vouchers.
        popup(R.id.btn_2).performClick();
        View used = row(h.findViewById(R.id.rv), "9折券");
        assertTrue(textsIncludingHidden(used).contains("已使用"));
        // The time of use must match the shown-time pattern.
        String usedAt = text(used, R.id.voucher_time);
        assertTrue(usedAt, usedAt.matches(AppRun.SHOWN_TIME));
        // the 全部 and 已使用 lists look alike, so let both replies land before the next tab is asked for
        LoginTest.settle();
        h.findViewById(R.id.btn_right).performClick();
        // btn_3 of the menu must leave the history empty.
        popup(R.id.btn_3).performClick();
        assertTrue(AppRun.until(() -> h.findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    // My contribution: score, sign-in days and tasks; the details page shows the summary and each log entry once.
    @Test
    public void contributionValueAndDetails() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gxz);
        assertTrue(a instanceof ContributionValueActivity1);
        assertTrue(AppRun.until(() -> text(a, R.id.tv_score).length() > 0));
        // The score is 5 plus 5 per stored check-in, so 2 check-ins give 15.
        assertEquals(String.valueOf(5 + 5 * server.getData().getAsJsonArray("signins").size()), text(a, R.id.tv_score));
        assertEquals("1x", text(a, R.id.tv_fold));
        row(a.findViewById(R.id.base_rv), "每日签到");
        row(a.findViewById(R.id.jiangli_rv), "邀请好友");
        a.findViewById(R.id.btn_right).performClick();
        Activity list = AppRun.next(a);
        assertTrue(list instanceof ContributionListActivity);
        assertTrue(AppRun.until(() -> "小明".equals(text(list, R.id.userName))));
        // The summary shows the contribution as 128.5.
        assertEquals("128.5", text(list, R.id.tv_gxz_pre));
        List<Fragment> tabs = ((FragmentActivity) list).getSupportFragmentManager().getFragments();
        RecyclerView day = tabs.get(0).getView().findViewById(R.id.rv);
        row(day, "每日签到");
        // The daily log holds its one entry once, with no repeats.
        assertEquals(1, day.getChildCount());
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView month = tabs.get(1).getView().findViewById(R.id.rv1);
        row(month, "5贡献值");
        assertEquals(1, month.getChildCount());
    }

    // My team: follow a member, open a member and my superior.
    @Test
    public void myTeamFollowMemberAndOpenSuperior() throws Exception {
        Activity a = fromMe(R.id.ll_my_team);
        assertTrue(a instanceof MyTeamActivity);
        View member = row(a.findViewById(R.id.rv), "阿强");
        // Before the follow the row offers to follow; afterwards it reads as followed.
        assertTrue(textsIncludingHidden(member).contains("加关注"));
        member.findViewById(R.id.btn_follow).performClick();
        // The follow must show at the server as a friend relation from 1 to 3.
        assertTrue(AppRun.until(() -> related("friend", "3")));
        assertTrue(AppRun.until(() -> textsIncludingHidden(row(a.findViewById(R.id.rv), "阿强")).contains("已关注")));
        row(a.findViewById(R.id.rv), "阿强").performClick();
        assertTrue(AppRun.next(a) instanceof PersonalInfoActivity1);
        // Opening a member stores that member's account, 3, as the viewed user.
        assertEquals("3", CacheConfig.getInst().getUserAccount());
        // Waits for the superior label; the result is ignored.
        AppRun.until(() -> "我的队长".equals(text(a, R.id.tv_right)));
        a.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.next(a) instanceof PersonalInfoActivity1);
        // The superior is account 2.
        assertEquals("2", CacheConfig.getInst().getUserAccount());
    }

    // My recommend code (a QR of my own link) and the brands I recommended with their income.
    @Test
    public void recommendCodeAndBrands() throws Exception {
        Activity a = fromMe(R.id.ll_recommed_shangjia);
        assertTrue(a instanceof TuijianSjActivtiy);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("推荐品牌入驻，获得收益")));
        // The served QR code decodes to my own link, which ends with invitebrand=1.
        assertTrue(decode("invitebrand1.png").endsWith("?invitebrand=1"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("1品牌")));
        // The second page lists one brand with its total income.
        assertTrue(AppRun.texts(a).contains("累计收入+200.0"));
        row(a.findViewById(R.id.rv), "光影");
    }

    // An incomplete application is refused; a photo upload that fails on the network says so; with a brand and a photo it is sent.
    @Test
    public void applyForAuthenticationWithPhoto() throws Exception {
        logIn("1");
        Activity auth = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        auth.findViewById(R.id.btn_add_auth).performClick();
        Activity add = AppRun.next(auth);
        assertTrue(add instanceof UserAddAuthActivity);
        add.findViewById(R.id.btn_pay).performClick();
        // Without brand, photo and agreement the application is refused by a toast.
        assertEquals("请填写完整认证信息，或同意认证条款!", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btn_auth).performClick();
        BrandBean brand = new BrandBean();
        brand.setBrand_id("100");
        brand.setLogo("files/placeholder.png");
        // The brand pick is delivered by hand with receiveResult, since Robolectric does not route
        // the result back.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(AppConstant.BRAND_INFO, brand));
        File png = File.createTempFile("auth", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Image photo = new Image();
        photo.setPath(png.getPath());
        photo.setName(png.getName());
        // The photo reaches the screen as a list posted on the default EventBus.
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(photo)));
        server.stop();
        add.findViewById(R.id.btn_pay).performClick();
        // With the server stopped, sending shows the network error toast.
        assertTrue(AppRun.until(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast())));
        // A new server is started, and the retry finishes the screen.
        server = AppRun.server();
        add.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppRun.until(add::isFinishing));
        JsonObject sent = server.getData().getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("100", sent.get("brand_id").getAsString());
        assertTrue(sent.get("file").getAsString().length() > 1);
        // After sending, the user's isauth reads 2 at the server.
        assertEquals(2, find("users", "account_id", "1").get("isauth").getAsInt());
    }

    // My favourite brands, batch delete; my invite card with a QR of my own invite link.
    @Test
    public void favouritesBatchDeleteAndInviteCard() throws Exception {
        logIn("1");
        Activity a = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        row(a.findViewById(R.id.rv_list), "雪颜");
        row(a.findViewById(R.id.rv_list), "绯唇");
        selectAllAndDelete(a);
        // Both collect relations are removed at the server.
        assertTrue(AppRun.until(() -> !related("collect", "100") && !related("collect", "101")));
        Activity invite = Robolectric.buildActivity(InviteUserActivity.class).setup().get();
        assertTrue(AppRun.until(() -> AppRun.texts(invite).contains("邀请好友一起加入品牌圈")));
        assertTrue(AppRun.texts(invite).contains("小明"));
        // The QR decodes to my own invite link, ending with invite=1.
        assertTrue(decode("invite1.png").endsWith("?invite=1"));
    }

    // Notice menu opens the system notices; the privacy list shows its switches and tips.
    @Test
    public void noticeMenuAndPrivacyList() throws Exception {
        Activity noti = Robolectric.buildActivity(UserNotiActivity.class).setup().get();
        // The notice menu shows exactly these texts.
        assertEquals("通知 | 系统通知 |", AppRun.texts(noti));
        noti.findViewById(R.id.btn_sys_noti).performClick();
        assertTrue(AppRun.next(noti) instanceof UserSystemNotiActivity);
        Activity p = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        RecyclerView rv = p.findViewById(R.id.rv_set_list);
        // This switch starts off and the next one starts on.
        assertFalse(((SwitchCompat) row(rv, "加我为朋友时需要验证").findViewById(R.id.btn_switch)).isChecked());
        assertTrue(((SwitchCompat) row(rv, "对好友公开我的真实姓名").findViewById(R.id.btn_switch)).isChecked());
        // The taste row shows a tip in place of a switch.
        View taste = row(rv, "品味公开");
        assertEquals(View.VISIBLE, taste.findViewById(R.id.tv_tip).getVisibility());
        assertTrue(textsIncludingHidden(taste).contains("仅对好友公开"));
        assertEquals(View.GONE, taste.findViewById(R.id.btn_switch).getVisibility());
        // The privacy list has 12 items.
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    // My QR code card shows my name and address, saves the code image and tells where.
    @Test
    public void myQrCodeSaved() throws Exception {
        logIn("1");
        File f = new File(AppConstant.IMAGE_PATH, "1.jpg");
        // The old file is deleted first, so the length check proves that this run wrote it.
        f.delete();
        Intent i = new Intent().putExtra("user_head", "files/placeholder.png").putExtra("user_name", "小明").putExtra("user_address", "北京市朝阳区");
        Activity a = Robolectric.buildActivity(UserCodeActivity.class, i).setup().get();
        assertEquals("我的二维码 | 小明 | 北京市朝阳区 |", AppRun.texts(a));
        // The code image is saved while the screen is created, before the button is tapped.
        assertTrue(f.length() > 0);
        a.findViewById(R.id.btn_right).performClick();
        // The toast names the full path of the saved file.
        assertEquals("已下载至" + f.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    // The evaluation preview renders the html it is given.
    @Test
    public void evaluationHtmlPreview() {
        String html = "<h1>口红测评</h1><p>颜色很正</p>";
        Activity a = Robolectric.buildActivity(ReViewActivity.class, new Intent().putExtra("html", html)).setup().get();
        // The html given in the intent must reach the WebView unchanged through
        // loadDataWithBaseURL.
        assertEquals(html, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        a.findViewById(R.id.btn_left).performClick();
        // btn_left must finish the preview.
        assertTrue(a.isFinishing());
    }
}
