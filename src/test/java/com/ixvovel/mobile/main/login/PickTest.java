/*
 * Robolectric tests drive the pickers used in registration and profile editing: brand, series,
 * area, industry and job, and profile fields, plus two standalone registration forms. They reuse
 * LoginTest's type, click, pick and settle, and check the outcome in the fake server's data
 * through user and me. fill taps a form row, keeps the request intent, works the opened picker
 * through a Step, and then passes the picker's result code and intent back to the form with
 * receiveResult, so the form's result handling runs. down picks in a list and waits until its
 * adapter is replaced by the next level. mEvent is filled only while the test has registered this
 * instance with EventBus.
 */
package com.ixvovel.mobile.main.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFollowActivity;
import com.ixvovel.mobile.main.login.activity.BrandSelect2Activity;
import com.ixvovel.mobile.main.login.activity.BrandSelectActivity;
import com.ixvovel.mobile.main.login.activity.IndustyActivity;
import com.ixvovel.mobile.main.login.activity.RecommendedUserActivity;
import com.ixvovel.mobile.main.login.activity.RegisterInputActivity;
import com.ixvovel.mobile.main.login.activity.SubmitUserInfo3Activity;
import com.ixvovel.mobile.main.login.activity.SubmitUserInfoActivity;
import com.ixvovel.mobile.main.login.activity.UserInfoSelectActivity;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ixvovel.mobile.main.login.LoginTest.click;
import static com.ixvovel.mobile.main.login.LoginTest.pick;
import static com.ixvovel.mobile.main.login.LoginTest.settle;
import static com.ixvovel.mobile.main.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickTest extends AppTest {
    /**
     * This holds the payload of the latest EventMessage; later events overwrite earlier ones.
     */
    private Object mEvent;

    /**
     * EventBus calls this on the posting thread, the default mode, for each EventMessage posted
     * while this instance is registered.
     */
    @Subscribe
    public void onEvent(EventMessage msg) {
        mEvent = msg.data;
    }

    /**
     * The extras of the given Intent are copied onto one aimed at cls, so callers can build their
     * extras on a bare new Intent().
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get();
    }

    private JsonObject me() {
        return user("account_id", "1");
    }

    /**
     * This returns the first user that has the key with the given string value, or null. The has
     * check skips users that lack the key, such as "phone", and the null result lets callers poll
     * until a record appears.
     */
    private JsonObject user(String key, String value) {
        for (JsonElement e : server.getData().getAsJsonArray("users")) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * This is one action on the opened picker. It may throw because pick and click declare
     * Exception.
     */
    private interface Step {
        void on(Activity picker) throws Exception;
    }

    /** Taps a row of the form, works the picker it opens and hands the picker's result back. */
    private static void fill(Activity a, RecyclerView rv, int row, Step step) throws Exception {
        // The adapter must already be set, because its current item count is read directly.
        // Passing that count makes pick wait only for the row itself.
        pick(rv, rv.getAdapter().getItemCount(), row);
        // The request is peeked rather than taken, so it stays queued for AppRun.next; its intent
        // is kept to match the result later.
        Intent req = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity p = AppRun.next(a);
        step.on(p);
        // receiveResult matches req by its request code and delivers the picker's result to the
        // form's onActivityResult.
        shadowOf(a).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Picks in a list that the pick replaces by the next level. */
    private static void down(RecyclerView rv, int count, int position) throws Exception {
        // The adapter must exist before it is remembered. Otherwise old would be null and the
        // final wait would end at once.
        AppRun.until(() -> rv.getAdapter() != null);
        RecyclerView.Adapter old = rv.getAdapter();
        pick(rv, count, position);
        // The wait ends when the pick swaps in a new adapter object. For example, the industry
        // picker replaces its 2 top-level rows with the 1 sub-level row.
        AppRun.until(() -> rv.getAdapter() != old);
    }

    // Category -> sub-category -> brand opens the series picker for that brand.
    @Test
    public void brandPickerWalksClassesToBrand() throws Exception {
        BrandSelectActivity a = open(BrandSelectActivity.class, new Intent().putExtra("isRegister", true)
                .putExtra(AppConstant.SELECTED_BRAND, new ArrayList<BrandBean>()));
        RecyclerView rv = a.findViewById(R.id.brand_rv);
        // There are 2 categories at the first level. After each pick the test waits for a known
        // text, so the next pick runs on the new level and not on the old rows.
        pick(rv, 2, 0);
        AppRun.until(() -> AppRun.texts(a).contains("彩妆"));
        pick(rv, 2, 1);
        AppRun.until(() -> AppRun.texts(a).contains("绯唇"));
        pick(rv, 1, 0);
        Activity follow = AppRun.next(a);
        assertTrue(follow instanceof BrandFollowActivity);
        // The chosen brand reaches the series picker as the BRAND_ID extra, "101".
        assertEquals("101", follow.getIntent().getStringExtra(AppConstant.BRAND_ID));
    }

    // Choosing a series and following records the brand and series; in the registration
    // mode the choice is required and goes back to registration.
    @Test
    public void brandFollowRecordsSeriesOrHandsBack() throws Exception {
        logIn("1");
        Activity a = open(BrandFollowActivity.class, new Intent().putExtra("brand_id", "101").putExtra("from", 0));
        RecyclerView rv = a.findViewById(R.id.tag_rv);
        // The wait is for the brand's single series row to be laid out, so getChildAt(0) is that
        // row.
        AppRun.until(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.btn_select).performClick();
        click(a, R.id.btn_enter);
        AppRun.until(() -> a.isFinishing());
        String rel = server.getData().getAsJsonArray("relations").toString();
        // This matches Gson's compact output, in which keys keep their insertion order k, u, t.
        // User 1 now follows brand 101 and series 210.
        assertTrue(rel.contains("{\"k\":\"brand\",\"u\":\"1\",\"t\":\"101\"}"));
        assertTrue(rel.contains("{\"k\":\"series\",\"u\":\"1\",\"t\":\"210\"}"));

        // Registering before the screen opens ensures the event posted on confirm is caught.
        EventBus.getDefault().register(this);
        BrandBean brand = new Gson().fromJson(server.getData().getAsJsonArray("brands").get(1), BrandBean.class);
        // from=3 is the registration mode. Here the screen also needs the brand bean taken from
        // index 1 of the server's "brands" array, and an empty selected list.
        Activity r = open(BrandFollowActivity.class, new Intent().putExtra("brand_id", "101").putExtra("from", 3)
                .putExtra(AppConstant.BRAND_INFO, brand).putExtra(AppConstant.SELECTED_BRAND, new ArrayList<BrandBean>()));
        RecyclerView rv2 = r.findViewById(R.id.tag_rv);
        AppRun.until(() -> rv2.getChildCount() == 1);
        // Confirming without a selection is refused with a toast, and no event is sent.
        click(r, R.id.btn_enter);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        rv2.getChildAt(0).findViewById(R.id.btn_select).performClick();
        click(r, R.id.btn_enter);
        // The posted payload is the chosen list. Its first brand is 101, with series 210 attached.
        List<BrandBean> chosen = (List<BrandBean>) mEvent;
        assertEquals("101", chosen.get(0).getBrand_id());
        assertEquals("210", chosen.get(0).getBrandTag2Been().get(0).get_id());
        EventBus.getDefault().unregister(this);
    }

    // Country -> province -> (its only city) -> area fills the registration area.
    @Test
    public void areaPickerFillsRegion() throws Exception {
        DefRegister def = new Gson().fromJson(server.getData().get("defRegister"), DefRegister.class);
        Activity a = open(RegisterInputActivity.class, new Intent().putExtra("account", "13900000009").putExtra("pwd", "abc123").putExtra("defRegister", def));
        // Tapping the area field shows three in-screen lists: rv, rv1 and rv2.
        click(a, R.id.tv_area);
        pick(a.findViewById(R.id.rv), 2, 0);
        pick(a.findViewById(R.id.rv1), 2, 0);
        // The picks are country 0 of 2, province 0 of 2 and area 1 of 2. The field then shows them
        // joined by hyphens: 中国-北京-海淀区.
        pick(a.findViewById(R.id.rv2), 2, 1);
        assertEquals("中国-北京-海淀区", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
    }

    // Industry, two levels, saved to the profile (from=2); saving with nothing chosen is refused;
    // the job picker then lists the jobs of the saved industry.
    @Test
    public void industryIsSavedToProfile() throws Exception {
        logIn("1");
        // IS_INDUSTY=true lists industries rather than jobs, and from=2 saves the choice to the
        // logged-in user's profile.
        Activity a = open(IndustyActivity.class, new Intent().putExtra(AppConstant.IS_INDUSTY, true).putExtra("from", 2));
        RecyclerView rv = a.findViewById(R.id.brand_rv);
        AppRun.until(() -> rv.getChildCount() == 2);
        // Saving before any pick is refused with a toast.
        click(a, R.id.btn_right);
        assertEquals("请选择后保存", ShadowToast.getTextOfLatestToast());
        // Picking the second of the 2 industries opens its sub-level, which holds the single row
        // 培训 that is picked next.
        pick(rv, 2, 1);
        AppRun.until(() -> AppRun.texts(a).contains("培训"));
        pick(rv, 1, 0);
        click(a, R.id.btn_right);
        // User 1's server record now holds both the id "201" and the name of the picked
        // sub-industry.
        assertEquals("201", me().get("industry_id").getAsString());
        assertEquals("培训", me().get("industry").getAsString());
        assertTrue(a.isFinishing());
        // IS_INDUSTY=false with JOB_ID "201" lists the jobs of the industry just saved. until
        // returns whether its condition came true.
        Activity jobs = open(IndustyActivity.class, new Intent().putExtra(AppConstant.IS_INDUSTY, false).putExtra(AppConstant.JOB_ID, "201").putExtra("from", 2));
        assertTrue(AppRun.until(() -> AppRun.texts(jobs).contains("教师")));
    }

    // A typed field is required and saved by its title; a listed field is picked and returned.
    @Test
    public void profileFieldIsTypedOrPicked() throws Exception {
        logIn("1");
        // The title 昵称 selects the typed nickname field, and from=2 saves it to the server as well
        // as returning it.
        Activity a = open(UserInfoSelectActivity.class, new Intent().putExtra(AppConstant.USERINFO_TITLE, "昵称").putExtra("from", 2));
        click(a, R.id.btn_right);
        assertEquals("请输入内容后保存", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "大明");
        click(a, R.id.btn_right);
        assertEquals("大明", me().get("nickname").getAsString());
        assertEquals("大明", shadowOf(a).getResultIntent().getStringExtra(AppConstant.USERINFO_TXT));

        // Without "from", and with a list passed in, the screen only returns the picked entry. The
        // cast to Serializable selects the matching putExtra overload.
        Activity b = open(UserInfoSelectActivity.class, new Intent().putExtra(AppConstant.USERINFO_TITLE, "年龄层")
                .putExtra(AppConstant.USERINFO_LIST, (java.io.Serializable) OptionalUtils.getAgeLevel()));
        // Of the 6 age options, position 4 is picked, and its description comes back as "90后". The
        // screen finishes on the pick alone.
        pick(b.findViewById(R.id.user_info_rv), 6, 4);
        assertTrue(b.isFinishing());
        assertEquals("90后", ((UserInfoFillIn.UserInfoData) shadowOf(b).getResultIntent().getSerializableExtra(AppConstant.USERINFO_SELECT)).getDes());
    }

    // The orphan two-pane brand picker lists the classes and the first class's brands by sub-class.
    @Test
    public void orphanBrandPickerListsBrandsByClass() throws Exception {
        Activity a = Robolectric.buildActivity(BrandSelect2Activity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.expand_list_view);
        // The wait covers both the adapter and a brand name, so the counts below are read from
        // loaded data.
        AppRun.until(() -> list.getExpandableListAdapter() != null && AppRun.texts(a).contains("雪颜"));
        // The right pane holds 2 brands of the first class, and the left list holds 2 class
        // groups.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(AppRun.texts(a).contains("护肤"));
        assertTrue(AppRun.texts(a).contains("彩妆"));
    }

    // The orphan row profile registers once sex, age, area and five brands are picked; four brands are refused.
    @Test
    public void orphanRowProfileRegistersWithFiveBrands() throws Exception {
        // This copies the first brand into a fifth one, named 雪肌, with "104" under brand_id, id
        // and _id. That way five distinct brands can each be found by name.
        JsonObject extra = server.getData().getAsJsonArray("brands").get(0).getAsJsonObject().deepCopy();
        for (String k : new String[]{"brand_id", "id", "_id"}) extra.addProperty(k, "104");
        extra.addProperty("name", "雪肌");
        server.getData().getAsJsonArray("brands").add(extra);
        Activity a = open(SubmitUserInfoActivity.class, new Intent().putExtra(AppConstant.ACCOUNT, "13900000009").putExtra(AppConstant.PASSWORD, "abc123"));
        RecyclerView rv = a.findViewById(R.id.optional_rv);
        // Row 1 offers 2 options and index 0 is picked. Row 2 offers the 6 age options and index 4
        // is picked. Row 3 offers 2 areas and index 1 is picked.
        fill(a, rv, 1, p -> pick(p.findViewById(R.id.user_info_rv), 2, 0));
        fill(a, rv, 2, p -> pick(p.findViewById(R.id.user_info_rv), 6, 4));
        fill(a, rv, 3, p -> pick(p.findViewById(R.id.area_rv), 2, 1));
        for (String name : new String[]{"雪颜", "绯唇", "星联", "光影", "雪肌"}) {
            // Before the fifth brand is added, submitting with four brands is refused with the
            // at-least-five toast.
            if (name.equals("雪肌")) {
                click(a, R.id.tv_right);
                assertEquals("请选择喜欢的品牌，不少于5个", ShadowToast.getTextOfLatestToast());
            }
            // Row 4 reopens the brand picker for each name. A search for the name leaves exactly 1
            // row, which is picked.
            fill(a, rv, 4, p -> {
                RecyclerView r = p.findViewById(R.id.brand_rv);
                AppRun.until(() -> r.getAdapter() != null);
                EditText box = p.findViewById(R.id.et_search);
                box.setText(name);
                box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                pick(r, 1, 0);
            });
        }
        click(a, R.id.tv_right);
        // The new user is found by phone. The age pick at position 4 is stored as agelevel "5",
        // and the area pick at index 1 as country_id "2".
        assertTrue(AppRun.until(() -> user("phone", "13900000009") != null));
        JsonObject u = user("phone", "13900000009");
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals("5", u.get("agelevel").getAsString());
        assertEquals("2", u.getAsJsonObject("region").get("country_id").getAsString());
    }

    // The orphan optional-rows step refuses a job before an industry, then registers the carried bean with the picks.
    @Test
    public void orphanOptionalRowsRegister() throws Exception {
        // The bean carries the account, type "0" and password into the form, and the picks are
        // added to it.
        RegisterBean bean = new RegisterBean();
        bean.setAccount("13900000009");
        bean.setType("0");
        bean.setPassword("abc123");
        Activity a = open(SubmitUserInfo3Activity.class, new Intent().putExtra(AppConstant.REGISTER_BEAN, bean));
        RecyclerView rv = a.findViewById(R.id.rv);
        // The form has 17 rows. Tapping row 1, the job, before an industry is set is refused with
        // a toast.
        pick(rv, 17, 1);
        assertEquals("请先选择行业", ShadowToast.getTextOfLatestToast());
        // Row 0 opens the industry picker. down takes the second of 2 industries and waits for its
        // sub-level, and the single sub-industry "201" is picked.
        fill(a, rv, 0, p -> {
            down(p.findViewById(R.id.brand_rv), 2, 1);
            pick(p.findViewById(R.id.brand_rv), 1, 0);
        });
        pick(rv, 17, 2);
        // Row 2 opens a dialog of 11 options. Position 2 is stored as personal_income "3".
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 11, 2);
        click(a, R.id.btn_complete);
        assertTrue(AppRun.until(() -> user("phone", "13900000009") != null));
        assertEquals("201", user("phone", "13900000009").get("industry_id").getAsString());
        assertEquals("3", user("phone", "13900000009").get("personal_income").getAsString());
        // After registering, the form starts RecommendedUserActivity; the wait is needed because
        // the start may come after the server reply.
        AppRun.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(RecommendedUserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
