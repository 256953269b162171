package com.ixvovel.mobile.main.ixvovel;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.ixvovel.activity.BrandDaoliuActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandProfitActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandSeriesActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTagActivit;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandEvaluationFragment;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.app.AppConstant;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import java.io.Serializable;
import com.ixvovel.mobile.main.ixvovel.activity.BrandExchangeMoneyActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandExpertActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandInComeConversionActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandInregralInfoActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralRuleActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralRuleActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandProfitActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGrallyActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGrallyPagerActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandMasterMoreCommentActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNoticeActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNoticeInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTabInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandVoucherActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandPage2Test extends AppTest {

    static View item(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    boolean relation(String k, String u, String target) {
        for (JsonElement e : server.getData().getAsJsonArray("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("k").getAsString().equals(k) && o.get("u").getAsString().equals(u) && o.get("t").getAsString().equals(target)) return true;
        }
        return false;
    }

    /** The brand home page of brand 100 after its info arrived, as the user opens it. */
    IxvoVel1Activity brandPage() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        IxvoVel1Activity page = Robolectric.buildActivity(IxvoVel1Activity.class).setup().get();
        assertTrue(AppRun.until(() -> CacheConfig.getInst().getBrandInfo() != null));
        return page;
    }

    // The brand's experts are listed (one without a birthday shows no age); tapping one opens the expert's profile.
    @Test
    public void expertListOpensExpertProfile() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        for (JsonElement e : server.getData().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals("2")) e.getAsJsonObject().remove("birthday");
        Activity a = Robolectric.buildActivity(BrandExpertActivity.class).setup().get();
        assertTrue(AppRun.until(() -> count(a, R.id.rv) == 5));
        assertTrue(AppRun.texts(a).contains("小红"));
        assertEquals("", ((TextView) item(a.findViewById(R.id.rv), 2).findViewById(R.id.iv_age)).getText().toString());
        item(a.findViewById(R.id.rv), 2).performClick();
        assertTrue(AppRun.next(a) instanceof PersonalInfoActivity1);
        assertEquals("2", CacheConfig.getInst().getUserAccount());
    }

    // An expert post shows its title and, having no comments, goes on to the same-brand sections;
    // liking it, taking the like back and following its author reach the server.
    @Test
    public void expertPostLikeAndFollowAuthor() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("102");
        CacheConfig.getInst().saveArticleId("501");
        Activity a = Robolectric.buildActivity(BrandNetRedInfoActivity.class).setup().get();
        TextView praise = a.findViewById(R.id.tv_praise);
        assertTrue(AppRun.until(() -> "1".equals(praise.getText().toString())));
        assertTrue(AppRun.texts(a).contains("星系列夜景实拍"));
        assertTrue(AppRun.until(() -> a.findViewById(R.id.ll_likes).getVisibility() == View.VISIBLE));
        praise.performClick();
        assertTrue(AppRun.until(() -> "2".equals(praise.getText().toString())));
        praise.performClick();
        assertTrue(AppRun.until(() -> "1".equals(praise.getText().toString()) && !relation("praise", "1", "501")));
        a.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> relation("friend", "1", "3")));
        a.findViewById(R.id.btn_more).performClick();
        assertTrue(AppRun.next(a) instanceof BrandMasterMoreCommentActivity);
    }

    // All comments of an expert post are listed.
    @Test
    public void allCommentsOfExpertPost() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveArticleId("500");
        Activity a = Robolectric.buildActivity(BrandMasterMoreCommentActivity.class).setup().get();
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("我也在用，确实不错")));
    }

    // "more" on the brand page lists the brand's posts; a scope change lists each post once, and
    // "同城" (here 北京) leaves none of its Shanghai post.
    @Test
    public void brandPostsListFromBrandPage() throws Exception {
        logIn("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(com.ixvovel.mobile.main.activity.MainActivity.class).setup();
        assertTrue(AppRun.until(() -> CacheConfig.getInst().getCityName() != null));
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.btn_more).performClick();
        Activity a = AppRun.next(page);
        assertTrue(a instanceof BrandTabInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("保湿效果很好，推荐！")));
        scope(a, R.id.btn_all, "全部里的帖子");
        ((TitleBar) a.findViewById(R.id.title_bar)).getTitleView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_all_city).performClick();
        android.support.v4.app.Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.until(() -> f.getView().findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    /** Picks a scope once the stand-in renamed the brand's only post; the post is then listed once. */
    private void scope(Activity a, int id, String content) throws Exception {
        for (JsonElement e : server.getData().getAsJsonArray("articles"))
            if (e.getAsJsonObject().get("brandarticle_id").getAsString().equals("500")) e.getAsJsonObject().addProperty("content", content);
        ((TitleBar) a.findViewById(R.id.title_bar)).getTitleView().performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> content.equals(((TextView) item(rv, 2).findViewById(R.id.special_tv)).getText().toString())));
        assertEquals(1 + 4, count(a, R.id.rv));
    }

    // A fan's post on the brand page leads to its author's page (the older user page).
    @Test
    public void postAuthorOpensOlderUserPage() throws Exception {
        IxvoVel1Activity page = brandPage();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> count(page, R.id.recyclerView) == 1));
        item(rv, 0).findViewById(R.id.btn_user).performClick();
        Activity user = AppRun.next(page);
        assertTrue(user instanceof PersonalInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(user).contains("小红")));
    }

    // The gallery lists the brand's images; one opens the full-screen pager at its place.
    @Test
    public void galleryOpensPagerAtTappedImage() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        Activity a = Robolectric.buildActivity(BrandGrallyActivity.class).setup().get();
        assertTrue(AppRun.until(() -> count(a, R.id.grally_rv) == 6));
        item(a.findViewById(R.id.grally_rv), 3).findViewById(R.id.iv).performClick();
        Activity pager = AppRun.next(a);
        assertTrue(pager instanceof BrandGrallyPagerActivity);
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_number)).getText().toString());
    }

    // The brand page's notices entry lists notices; one opens its detail.
    @Test
    public void noticesListAndDetail() throws Exception {
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.rl_notice).performClick();
        Activity a = AppRun.next(page);
        assertTrue(a instanceof BrandNoticeActivity);
        assertTrue(AppRun.until(() -> count(a, R.id.notice_rv) == 1));
        item(a.findViewById(R.id.notice_rv), 0).performClick();
        Activity info = AppRun.next(a);
        assertTrue(info instanceof BrandNoticeInfoActivity);
        assertTrue(AppRun.texts(info).contains("雪颜新品发布会"));
    }

    // The brand's vouchers are listed; claiming one puts it among my vouchers.
    @Test
    public void claimVoucherFromBrandPage() throws Exception {
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.icon_brand_voucher).performClick();
        Activity a = AppRun.next(page);
        assertTrue(a instanceof BrandVoucherActivity);
        assertTrue(AppRun.until(() -> count(a, R.id.rv) == 5));
        int mine = server.getData().getAsJsonArray("myvouchers").size();
        item(a.findViewById(R.id.rv), 2).findViewById(R.id.btn_voucher).performClick();
        assertTrue(AppRun.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(mine + 1, server.getData().getAsJsonArray("myvouchers").size());
        assertTrue(AppRun.until(() -> a.findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    BrandProfitActivity1 profit() throws Exception {
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.icon_brand_glod).performClick();
        BrandProfitActivity1 a = (BrandProfitActivity1) AppRun.next(page);
        assertTrue(AppRun.until(() -> "50".equals(text(a, R.id.brand_profit_info_pwsydh))));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The brand rights screen shows my grading, consumption and redeemable points.
    @Test
    public void brandRightsShowMyPoints() throws Exception {
        BrandProfitActivity1 a = profit();
        assertEquals("10", text(a, R.id.brand_profit_info_dj_data));
        assertEquals("5", text(a, R.id.brand_profit_info_xfjf));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_duihuan).getVisibility());
    }

    // Exchange 20 points for cash with the SMS code; the balance and the exchange log show it; no amount is refused.
    @Test
    public void exchangePointsForCashAndSeeLog() throws Exception {
        BrandProfitActivity1 p = profit();
        p.findViewById(R.id.ll_duihuan).performClick();
        Activity conv = AppRun.next(p);
        assertTrue(conv instanceof BrandInComeConversionActivity);
        assertEquals("50", text(conv, R.id.tv_income_num));
        assertEquals("1:10", text(conv, R.id.brand_profit_info1));
        assertEquals("1:5", text(conv, R.id.brand_profit_info2));
        conv.findViewById(R.id.btn_money).performClick();
        Intent req = shadowOf(conv).getNextStartedActivityForResult().intent;
        Activity ex = Robolectric.buildActivity(BrandExchangeMoneyActivity.class, req).setup().get();
        ex.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        ex.findViewById(R.id.btn_code).performClick();
        assertTrue(AppRun.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) ex.findViewById(R.id.et_value)).setText("20");
        ((EditText) ex.findViewById(R.id.et_code)).setText("1234");
        ex.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.until(ex::isFinishing));
        shadowOf(conv).receiveResult(req, Activity.RESULT_OK, shadowOf(ex).getResultIntent());
        assertEquals("30", text(conv, R.id.tv_income_num));
        ((TitleBar) conv.findViewById(R.id.title_bar)).getRightTv().performClick();
        Activity log = AppRun.next(conv);
        assertTrue(log instanceof BrandIntegralInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(log).contains("兑换现金")));
    }

    // Points exchanged for cash, then 6 for a voucher, with the SMS code; 我的 → 品牌币 → 兑换记录 lists the voucher exchange alone, with its brand, amount and time.
    @Test
    public void voucherExchangeShowsInExchangeRecord() throws Exception {
        BrandProfitActivity1 p = profit();
        p.findViewById(R.id.ll_duihuan).performClick();
        Activity conv = AppRun.next(p);
        for (String[] pick : new String[][]{{"money", "20"}, {"voucher", "6"}}) {
            conv.findViewById(pick[0].equals("money") ? R.id.btn_money : R.id.btn_voucher).performClick();
            Activity ex = Robolectric.buildActivity(BrandExchangeMoneyActivity.class, shadowOf(conv).getNextStartedActivityForResult().intent).setup().get();
            ex.findViewById(R.id.btn_code).performClick();
            assertTrue(AppRun.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
            ((EditText) ex.findViewById(R.id.et_value)).setText(pick[1]);
            ((EditText) ex.findViewById(R.id.et_code)).setText("1234");
            ex.findViewById(R.id.btn_submit).performClick();
            assertTrue(AppRun.until(ex::isFinishing));
            assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        AppRun.until(() -> main.findViewById(R.id.ll_brand_gold) != null);
        main.findViewById(R.id.ll_brand_gold).performClick();
        Activity coins = AppRun.next(main);
        coins.findViewById(R.id.btn_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_1).performClick();
        Activity log = AppRun.next(coins);
        assertTrue(AppRun.until(() -> AppRun.texts(log).contains("¥6")));
        assertTrue(AppRun.texts(log), AppRun.texts(log).matches("(?s).*雪颜.*" + AppRun.SHOWN_TIME + ".*") && !AppRun.texts(log).contains("¥20"));
    }

    // The points detail has a grading tab and a consumption tab, each with its own entries.
    @Test
    public void pointsDetailTabs() throws Exception {
        BrandProfitActivity1 p = profit();
        ((TitleBar) p.findViewById(R.id.title_bar)).getRightTv().performClick();
        Activity a = AppRun.next(p);
        assertTrue(a instanceof BrandInregralInfoActivity1);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("定级积分") && AppRun.texts(a).contains("10")));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("5积分") || AppRun.texts(a).contains("+5")));
    }

    // The two rule screens open from the rights screen and show their text.
    @Test
    public void pointsAndLevelRules() throws Exception {
        BrandProfitActivity1 p = profit();
        p.findViewById(R.id.ll_dengji).performClick();
        Activity r1 = AppRun.next(p);
        assertTrue(r1 instanceof BrandIntegralRuleActivity && AppRun.texts(r1).length() > 20);
        p.findViewById(R.id.ll_shouyi).performClick();
        Activity r2 = AppRun.next(p);
        assertTrue(r2 instanceof BrandIntegralRuleActivity1 && AppRun.texts(r2).length() > 20);
    }

    // The diversion entries copy the WeChat id, open the link and dial the phone, each reported to the server.
    @Test
    public void diversionEntriesCopyOpenAndDial() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("101");
        IxvoVel1Activity page = Robolectric.buildActivity(IxvoVel1Activity.class).setup().get();
        assertTrue(AppRun.until(() -> CacheConfig.getInst().getBrandInfo() != null));
        page.findViewById(R.id.icon_brand_sj).performClick();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_sj);
        assertEquals(3, rv.getAdapter().getItemCount());
        item(rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("redlip_wx", cm.getText().toString());
        item(rv, 1).performClick();
        assertEquals("http://127.0.0.1:18080/files/share.html", shadowOf(page).getNextStartedActivity().getDataString());
        item(rv, 2).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        assertTrue(AppRun.until(() -> server.getData().has("guides") && server.getData().getAsJsonArray("guides").size() == 3));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    // Nothing in the app opens this: the diversion-expert application with photo, papers, area and offline channel reaches the server; no photo is refused.
    @Test
    public void diversionExpertApplication() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        Activity a = Robolectric.buildActivity(BrandDaoliuActivity.class).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(new Image(photo.getPath(), "me", 0, ""))));
        ((EditText) a.findViewById(R.id.input_name)).setText("小明");
        a.findViewById(R.id.btn_identitycard_type).performClick();
        AppRun.until(() -> true);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证");
        a.findViewById(R.id.btn_sex).performClick();
        AppRun.until(() -> true);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        ((EditText) a.findViewById(R.id.input_identitycard_type)).setText("110101199005010011");
        ((EditText) a.findViewById(R.id.input_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.input_email)).setText("ming@example.com");
        a.findViewById(R.id.btn_area).performClick();
        assertTrue(AppRun.until(() -> find(a.getWindow().getDecorView(), "日本") != null));
        tap(a.getWindow().getDecorView(), "日本");
        ((EditText) a.findViewById(R.id.input_address)).setText("东京");
        ((EditText) a.findViewById(R.id.input_zip_code)).setText("1000001");
        a.findViewById(R.id.btn_xianxia).performClick();
        ((EditText) a.findViewById(R.id.channel_address)).setText("银座店");
        a.findViewById(R.id.btn_check3).performClick();
        assertTrue(AppRun.until(() -> {
            a.findViewById(R.id.btn_submit).performClick();
            return server.getData().has("expertapplies");
        }));
        JsonObject e = server.getData().getAsJsonArray("expertapplies").get(0).getAsJsonObject();
        assertEquals("小明", e.get("name").getAsString());
        assertTrue(e.get("lifepic").getAsString().length() > 0);
        assertTrue(AppRun.until(a::isFinishing));
    }

    // Nothing in the app opens this: the old profit screen, opened with the brand info as the rights screen is, lists its rows; the exchange row opens the conversion, the next the rules.
    @Test
    public void oldProfitScreenRows() throws Exception {
        brandPage();
        Intent in = new Intent().putExtra("mBrandInfo", (BrandInfo) CacheConfig.getInst().getBrandInfo());
        Activity a = Robolectric.buildActivity(BrandProfitActivity.class, in).setup().get();
        assertTrue(AppRun.until(() -> count(a, R.id.brand_profit_rv) == 14));
        RecyclerView rv = a.findViewById(R.id.brand_profit_rv);
        rv.scrollToPosition(13);
        item(rv, 11).performClick();
        assertEquals(BrandInComeConversionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRun.texts(a).contains("品牌收益兑换") && AppRun.texts(a).contains("50"));
        item(rv, 12).performClick();
        assertEquals(BrandIntegralRuleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Nothing in the app opens this: the brand "net red" list: "I am an expert" confirms the sign-up, which reaches the server.
    @Test
    public void netRedSignUp() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        Intent in = new Intent().putExtra("title_name", "品牌达人").putExtra(AppConstant.IS_BRAND, true);
        Activity a = Robolectric.buildActivity(BrandNetRedActivity.class, in).setup().get();
        assertTrue(AppRun.texts(a).contains("品牌达人"));
        a.findViewById(R.id.btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("100", server.getData().getAsJsonArray("rednetapplies").get(0).getAsJsonObject().get("brand_id").getAsString());
    }

    // Nothing in the app opens this: series pick passes the ids on to the tag screen; the tag screens ask for a series, and the newer one follows the brand with a series and a tag.
    @Test
    public void seriesAndTagFollow() throws Exception {
        brandPage();
        Intent in = new Intent().putExtra(AppConstant.BRAND_SERIES, (Serializable) ((BrandInfo) CacheConfig.getInst().getBrandInfo()).getSeries());
        Activity s = Robolectric.buildActivity(BrandSeriesActivity.class, in).setup().get();
        item(s.findViewById(R.id.rv), 0).performClick();
        ((TitleBar) s.findViewById(R.id.title_bar)).getRightTv().performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(BrandTagActivit.class.getName(), next.getComponent().getClassName());
        assertEquals("200", next.getStringExtra("setiesId"));
        Activity t = Robolectric.buildActivity(BrandTagActivit.class, in).setup().get();
        t.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择哪些产品让您爱上他？可多选", ShadowToast.getTextOfLatestToast());
        tap(t.getWindow().getDecorView(), "水润系列");
        t.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择品牌特质", ShadowToast.getTextOfLatestToast());
        Activity t1 = Robolectric.buildActivity(BrandTag1Activity.class, new Intent(in).putExtra("from", 1)).setup().get();
        assertTrue(AppRun.until(() -> find(t1.getWindow().getDecorView(), "清爽") != null));
        t1.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择哪些产品让您爱上他？", ShadowToast.getTextOfLatestToast());
        tap(t1.getWindow().getDecorView(), "水润系列");
        tap(t1.getWindow().getDecorView(), "清爽");
        t1.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(t1::isFinishing));
        assertEquals("关注品牌成功", ShadowToast.getTextOfLatestToast());
        assertTrue(relation("brand", "1", "100") && relation("tag", "1", "301"));
    }

    // Nothing in the app opens this: the evaluation tab lists the brand's posts; one opens its detail.
    @Test
    public void evaluationTabOpensPost() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        BrandEvaluationFragment f = new BrandEvaluationFragment();
        Bundle b = new Bundle();
        b.putString("TabType", "2");
        b.putBoolean(AppConstant.IS_BRAND, true);
        f.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(AppRun.until(() -> count(a, R.id.rv) > 4));
        item(a.findViewById(R.id.rv), 2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandCircleInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("id").length() > 0);
    }
}
