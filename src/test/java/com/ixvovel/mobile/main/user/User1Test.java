package com.ixvovel.mobile.main.user;

import android.Manifest;
import android.app.Activity;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.fragment.MyFragment1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag2Activity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.login.activity.UserInfoSelectActivity;
import com.ixvovel.mobile.main.user.activity.BrandSelect3Activity;
import com.ixvovel.mobile.main.user.activity.FriendListActivity;
import com.ixvovel.mobile.main.user.activity.PersonalDetailsActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.activity.UserBrandListActivity;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;
import com.ixvovel.mobile.main.user.activity.UserTastePraiseListActivity;
import com.ixvovel.mobile.main.user.fragment.UserFansFragment;
import com.ixvovel.mobile.main.user.fragment.UserFollowFragment;
import com.ixvovel.mobile.utils.CacheConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class User1Test extends AppTest {
    private MainActivity mMain;

    private View me() throws Exception {
        return me("1");
    }

    private View me(String account) throws Exception {
        logIn(account);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mMain.findViewById(R.id.tab_my).performClick();
        View[] v = new View[1];
        AppRun.until(() -> {
            for (Fragment f : mMain.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment1) v[0] = f.getView();
            return v[0] != null && text(v[0], R.id.user_name).length() > 0;
        });
        return v[0];
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private JsonObject user(String id) {
        return find("users", "account_id", id);
    }

    private static View row(Activity a, int id, int position) throws Exception {
        RecyclerView rv = a.findViewById(id);
        AppRun.until(() -> laidOut(rv, RecyclerView.class).findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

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
        assertEquals("个人影响力:86   |   好友圈排名:2", text(me, R.id.user_paim));
        assertEquals("1", text(me, R.id.tv_guanzhu));
        assertEquals("1", text(me, R.id.tv_haoyou));
        assertEquals("2", text(me, R.id.tv_fensi));
        assertEquals("1", text(me, R.id.tv_dongtai));
        assertEquals("品牌数：1", text(me, R.id.tv_like_brand_num));

        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Image image = new Image();
        image.setPath(png.getPath());
        EventBus.getDefault().post(Collections.singletonList(image));
        assertTrue(AppRun.until(() -> !user("1").get("cover_url").getAsString().equals("files/placeholder.png")));

        me.findViewById(R.id.ll_recommed_friend).performClick();
        inDialog(R.id.btn_share_wechat);
    }

    // From my centre, my region reads country-province-city; edit the nickname; my centre shows the new one after coming back.
    @Test
    public void editNicknameShowsInMyCentre() throws Exception {
        View me = me();
        me.findViewById(R.id.user_head).performClick();
        Activity info = AppRun.next(mMain);
        assertTrue(info instanceof UserInfoActivity);
        assertTrue(AppRun.until(() -> texts(laidOut(info.findViewById(R.id.rv_list), View.class)).contains("中国-北京-北京市")));
        row(info, R.id.rv_list, 1).performClick();
        Activity select = AppRun.next(info);
        assertTrue(select instanceof UserInfoSelectActivity);
        ((EditText) select.findViewById(R.id.et_content)).setText("大明");
        select.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(() -> user("1").get("nickname").getAsString().equals("大明")));
        info.onBackPressed();
        assertTrue(AppRun.until(() -> text(me, R.id.user_name).equals("大明")));
    }

    // My region is picked in the area picker (中国, 上海, 浦东新区); my info reopened, and my details as another user sees them, show it with its country.
    @Test
    public void editRegionShowsPickedCountry() throws Exception {
        View me = me();
        Activity info = pickRegion(me, "中国", "上海", "浦东新区");
        assertTrue(AppRun.until(() -> user("1").getAsJsonObject("region").get("area_name").getAsString().equals("浦东新区")));
        info.onBackPressed();
        myInfoShows(me, "|中国-上海-上海市-浦东新区|");

        PersonalInfoActivity1 page = page("2", "1");
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_info).performClick();
        Activity details = AppRun.next(page);
        View list = details.findViewById(R.id.rv_list);
        AppRun.until(() -> texts(laidOut(list, View.class)).contains("|中国-上海-上海市|"));
        assertTrue(texts(list), texts(list).contains("|中国-上海-上海市|"));
    }

    // A country without provinces (日本) closes the picker; my centre, my info and my page as another user sees it show the country.
    @Test
    public void editRegionToCountryWithoutProvinces() throws Exception {
        View me = me();
        Activity info = pickRegion(me, "日本");
        assertTrue(AppRun.until(() -> user("1").getAsJsonObject("region").get("country_id").getAsString().equals("2")));
        info.onBackPressed();
        assertTrue(AppRun.until(() -> text(me, R.id.user_lbs).equals("日本")));
        myInfoShows(me, "|日本|");
        assertEquals("日本", text(page("2", "1").findViewById(android.R.id.content), R.id.user_lbs));
    }

    /** From my centre, opens my info's area picker and picks the names, a column each; gives my info. */
    private Activity pickRegion(View me, String... names) throws Exception {
        me.findViewById(R.id.user_head).performClick();
        Activity info = AppRun.next(mMain);
        row(info, R.id.rv_list, 3).performClick();
        int[] columns = {R.id.rv, R.id.rv1, R.id.rv2};
        for (int i = 0; i < names.length; i++) pick(info.findViewById(R.id.frame_layout), columns[i], names[i]);
        return info;
    }

    /** Opens my info again from my centre and checks its rows show shown. */
    private void myInfoShows(View me, String shown) throws Exception {
        me.findViewById(R.id.user_head).performClick();
        View rows = AppRun.next(mMain).findViewById(R.id.rv_list);
        AppRun.until(() -> texts(laidOut(rows, View.class)).contains(shown));
        assertTrue(texts(rows), texts(rows).contains(shown));
    }

    /** Taps the row of an area picker column that reads name, once the column lists it. */
    private static void pick(View picker, int column, String name) throws Exception {
        assertTrue(name, AppRun.until(() -> picker.findViewById(column) != null && withText(laidOut(picker.findViewById(column), RecyclerView.class), name) != null));
        RecyclerView rv = picker.findViewById(column);
        View hit = null;
        for (int i = 0; hit == null && i < rv.getChildCount(); i++) if (withText(rv.getChildAt(i), name) != null) hit = rv.getChildAt(i);
        hit.performClick();
    }

    // My posts list; a like reaches the server; deleting (with confirmation) removes the post.
    @Test
    public void myPostsLikeAndDelete() throws Exception {
        View me = me();
        me.findViewById(R.id.ll_dynamic).performClick();
        Activity posts = AppRun.next(mMain);
        assertTrue(AppRun.until(() -> count(posts.findViewById(R.id.rv_list)) == 1));
        View item = row(posts, R.id.rv_list, 2);
        assertEquals("颜色很正。", text(item, R.id.brand_circle_content));
        item.findViewById(R.id.btn_fabulous).performClick();
        assertTrue(AppRun.until(() -> find("articles", "_id", "502").get("likes").getAsInt() == 2));
        item.findViewById(R.id.brand_circle_like_or_hate).performClick();
        inDialog(R.id.btn_report).performClick();
        inDialog(R.id.ll_enter).performClick();
        assertTrue(AppRun.until(() -> find("articles", "_id", "502") == null));
    }

    private static View inDialog(int id) throws Exception {
        assertTrue(AppRun.until(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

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
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFansFragment) fans = f.getView().findViewById(R.id.rv);
            if (f instanceof UserFollowFragment) follows = f.getView().findViewById(R.id.rv);
        }
        View fansRv = fans, followsRv = follows;
        assertTrue(AppRun.until(() -> count(fansRv) == 2 && count(followsRv) == 1));
        EditText search = list.findViewById(R.id.et_search);
        shadowOf(list).setCurrentFocus(search);
        search.setText("阿");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.until(() -> count(fansRv) == 1));
        View item = laidOut(fans, RecyclerView.class).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("阿强", text(item, R.id.user_name));
        item.performClick();
        assertTrue(AppRun.next(list) instanceof PersonalInfoActivity1);
        assertEquals("3", CacheConfig.getInst().getUserAccount());
    }

    private boolean rel(String k, String u, String t) {
        for (JsonElement e : server.getData().getAsJsonArray("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("k").getAsString().equals(k) && o.get("u").getAsString().equals(u) && o.get("t").getAsString().equals(t)) return true;
        }
        return false;
    }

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

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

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
        me.findViewById(R.id.ll_brand_select).performClick();
        Activity brands = AppRun.next(mMain);
        View list = brands.findViewById(R.id.expand_list_view);
        assertTrue(AppRun.until(() -> texts(laidOut(list, View.class)).contains("护肤")));
        RecyclerView grid = laidOut(list, RecyclerView.class);
        laidOut(grid, RecyclerView.class).getChildAt(0).performClick();
        Activity brand = AppRun.next(brands);
        assertTrue(brand instanceof IxvoVel1Activity);
        assertEquals("100", CacheConfig.getInst().getBrandId());
        assertTrue(AppRun.until(() -> rel("view", "1", "100")));

        me.findViewById(R.id.ll_review).performClick();
        Activity history = AppRun.next(mMain);
        View days = history.findViewById(R.id.expand_list_view);
        assertTrue(AppRun.until(() -> texts(laidOut(days, View.class)).contains("今天")));
        assertEquals(1, laidOut(laidOut(days, RecyclerView.class), RecyclerView.class).getAdapter().getItemCount());
    }

    // My taste portrait is made of my followed brand's class and tag; sharing it asks the server for a type-9 link.
    @Test
    public void tastePortraitShowsAndShares() throws Exception {
        View me = me();
        me.findViewById(R.id.ll_brand_hx).performClick();
        Activity taste = AppRun.next(mMain);
        RecyclerView rv = taste.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 5));
        assertTrue(texts(laidOut(rv, View.class)), texts(rv).contains("偏爱护肤|") && texts(rv).contains("保湿"));
        taste.findViewById(R.id.btn_right).performClick();
        inDialog(R.id.btn_share_wechat).performClick();
        assertTrue(AppRun.until(() -> find("shares", "type", "9") != null));
        assertEquals("1", find("shares", "type", "9").get("platform").getAsString());
    }

    // Another user's page: a woman shows as one; praise, follow, a remark name (only once followed), block.
    @Test
    public void otherUserPagePraiseFollowRemarkBlock() throws Exception {
        ImageView sex = page("1", "2").findViewById(R.id.user_sex);
        assertEquals(R.mipmap.nv_grzy, shadowOf(sex.getDrawable()).getCreatedFromResId());
        PersonalInfoActivity1 page = page("1", "3");
        assertEquals("阿强", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        page.findViewById(R.id.btn_praise).performClick();
        assertTrue(AppRun.until(() -> user("3").get("praise").getAsInt() == 2 && rel("userpraise", "1", "3")));
        page.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
        TextView follow = page.findViewById(R.id.tv_follow);
        assertTrue(AppRun.until(() -> Arrays.asList("已关注", "互相关注").contains(follow.getText().toString())));
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_remarks).performClick();
        ((EditText) inDialog(R.id.et_info)).setText("强哥");
        inDialog(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> find("remarks", "remarksname", "强哥") != null));
        page.findViewById(R.id.btn_more).performClick();
        inDialog(R.id.btn_black).performClick();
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
        assertTrue(AppRun.until(() -> texts(laidOut(rv, View.class)).contains("阿强")));
        assertTrue(texts(rv).contains("未公开"));
    }

    // A user praises my taste on my page; my centre's praise count opens the list with them.
    @Test
    public void tastePraiseListShowsWhoPraisedMe() throws Exception {
        page("2", "1").findViewById(R.id.btn_praise).performClick();
        assertTrue(AppRun.until(() -> rel("userpraise", "2", "1")));
        View me = me();
        me.findViewById(R.id.tv_like_pinpai_num).performClick();
        Activity praises = AppRun.next(mMain);
        assertTrue(praises instanceof UserTastePraiseListActivity);
        RecyclerView rv = praises.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 1));
        assertTrue(texts(laidOut(rv, View.class)).contains("小红"));
    }

    // From my follows, "添加陌生人" lists strangers (one without a birthday shows no age); following one puts them among my follows.
    @Test
    public void followStrangerThenFoundAmongFollows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        user("3").remove("birthday");
        View me = me();
        me.findViewById(R.id.ll_follow).performClick();
        FriendListActivity list = (FriendListActivity) AppRun.next(mMain);
        list.findViewById(R.id.tv_right).performClick();
        Activity strangers = AppRun.next(list);
        RecyclerView rv = strangers.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 2));
        View item = row(strangers, R.id.rv, 2);
        assertEquals("阿强", text(item, R.id.user_name));
        assertEquals("", text(item, R.id.iv_age));
        item.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserFollowFragment)) continue;
            ((UserFollowFragment) f).onRefresh();
            View follows = f.getView().findViewById(R.id.rv);
            assertTrue(AppRun.until(() -> count(follows) == 2));
        }
    }

    private Activity strangers(String account) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        me(account).findViewById(R.id.ll_follow).performClick();
        Activity list = AppRun.next(mMain);
        list.findViewById(R.id.tv_right).performClick();
        return AppRun.next(list);
    }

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
        strangers.findViewById(R.id.tv_right).performClick();
        DrawerLayout drawer = strangers.findViewById(R.id.drawer_layout);
        View panel = strangers.findViewById(R.id.frame_layout);
        AppRun.frame(strangers, 1);
        assertTrue(AppRun.until(() -> drawer.isDrawerOpen(GravityCompat.END) && laidOut(drawer, DrawerLayout.class) != null && withText(panel, "男") != null));
        withText(panel, "男").performClick();
        strangers.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.until(() -> count(rv) == 1));
        assertEquals("阿强", text(row(strangers, R.id.rv, 2), R.id.user_name));
    }

    // From the strangers' header, people nearby (nearest first, with their distance) and people of similar taste (most shared brands first).
    @Test
    public void nearbyAndSimilarTasteStrangers() throws Exception {
        Activity strangers = strangers("1");
        for (int button : new int[]{R.id.btn_fj, R.id.btn_pw}) {
            row(strangers, R.id.rv, 1).findViewById(button).performClick();
            Activity screen = AppRun.next(strangers);
            RecyclerView rv = screen.findViewById(R.id.rv);
            assertTrue(AppRun.until(() -> count(rv) == 2));
            View item = row(screen, R.id.rv, 2);
            assertEquals(button == R.id.btn_fj ? "阿强" : "小美", text(item, R.id.user_name));
            assertEquals(button == R.id.btn_fj ? "距您1112m" : "距您4197m", text(item, R.id.tv_local_num));
        }
    }

    // Phone contacts that use the app are listed with their account; one is followed.
    @Test
    public void phoneContactsFindUsersAndFollow() throws Exception {
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup"));
        contacts.setResults(new Object[][]{{1, "强子", "138 0000-0003", "Q", 1, 0L, "k1"}, {2, "老王", "13900000009", "L", 2, 0L, "k2"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        Activity strangers = strangers("1");
        row(strangers, R.id.rv, 1).findViewById(R.id.btn_txl).performClick();
        Activity screen = AppRun.next(strangers);
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> count(rv) == 2));
        View item = row(screen, R.id.rv, 2);
        assertTrue(texts(item), texts(item).contains("阿强"));
        item.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
    }

    // My followed series by class; unfollowing one (confirmed) reaches the server and offers the brands of that series; picking one opens its fan tags.
    @Test
    public void followedSeriesUnfollowOne() throws Exception {
        logIn("1");
        Activity brands = Robolectric.buildActivity(UserBrandListActivity.class, new android.content.Intent().putExtra("isMy", true)).setup().get();
        View list = brands.findViewById(R.id.expand_list_view);
        assertTrue(AppRun.until(() -> texts(laidOut(list, View.class)).contains("护肤")));
        RecyclerView grid = laidOut(list, RecyclerView.class);
        assertTrue(texts(grid), texts(grid).contains("水润系列") && texts(grid).contains("修护系列"));
        grid.getChildAt(0).performClick();
        inDialog(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> !rel("series", "1", "200") && shadowOf(brands).peekNextStartedActivity() != null));
        Activity select = AppRun.next(brands);
        assertTrue(select instanceof BrandSelect3Activity);
        RecyclerView found = select.findViewById(R.id.brand_rv);
        assertTrue(AppRun.until(() -> withText(laidOut(found, RecyclerView.class), "雪颜") != null));
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).findViewById(R.id.layout).performClick();
        Activity tags = AppRun.next(select);
        assertTrue(tags instanceof BrandTag2Activity);
        assertEquals("100", CacheConfig.getInst().getBrandId());
        AppRun.until(() -> AppRun.texts(tags).contains("水润系列 | 保湿 | 清爽"));
        assertTrue(AppRun.texts(tags), AppRun.texts(tags).contains("成为粉丝 | 确定 | 水润系列 | 保湿 | 清爽"));
    }
}
