package com.ixvovel.mobile.main.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.login.LoginTest;
import com.ixvovel.mobile.main.login.activity.ContributionListActivity;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity1;
import com.ixvovel.mobile.main.login.activity.InviteUserActivity;
import com.ixvovel.mobile.main.login.activity.MyTeamActivity;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.activity.CashIncomeActivity;
import com.ixvovel.mobile.main.user.activity.MyVoucherActivity;
import com.ixvovel.mobile.main.user.activity.MyVoucherHistoryActivity;
import com.ixvovel.mobile.main.publish.evaluating.ReViewActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.activity.PrivacySetActivity;
import com.ixvovel.mobile.main.user.activity.SelectBankActivity;
import com.ixvovel.mobile.main.user.activity.TuijianSjActivtiy;
import com.ixvovel.mobile.main.user.activity.UserAddAuthActivity;
import com.ixvovel.mobile.main.user.activity.UserAuthActivity;
import com.ixvovel.mobile.main.user.activity.UserBlacklistActivity;
import com.ixvovel.mobile.main.user.activity.UserCodeActivity;
import com.ixvovel.mobile.main.user.activity.UserCollectionActivity;
import com.ixvovel.mobile.main.user.activity.UserDislikeActivity;
import com.ixvovel.mobile.main.user.activity.UserNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserSystemNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserVoucherActivity;
import com.ixvovel.mobile.main.user.activity.VoucherConsumeActivity;
import com.ixvovel.mobile.main.user.activity.VoucherEnterPayAciivity;
import com.ixvovel.mobile.main.user.activity.VoucherGiftActivity;
import com.ixvovel.mobile.main.user.activity.VoucherPayOkActivity;
import com.ixvovel.mobile.main.user.activity.VoucherRecordExchangeActivity;
import com.ixvovel.mobile.main.user.activity.VoucherRecordGiftActivity;
import com.ixvovel.mobile.main.user.activity.WithdrawalsActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class User2Test extends AppTest {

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

    private static String time(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the QR or bar code image that the stand-in serves as files/name. */
    static String decode(String name) throws Exception {
        BufferedImage img = ImageIO.read(new URL("http://127.0.0.1:" + AppRun.PORT + "/files/" + name));
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
    }

    private static View row(RecyclerView rv, String text) throws Exception {
        View[] hit = {null};
        AppRun.until(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) hit[0] = rv.getChildAt(i);
            return hit[0] != null;
        });
        assertNotNull(text, hit[0]);
        return hit[0];
    }

    private JsonObject find(String coll, String key, String value) {
        for (JsonElement e : server.getData().getAsJsonArray(coll))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    // Income balance -> withdraw to a chosen bank with the code -> balance falls; the details list the income and the withdrawal with their times.
    @Test
    public void withdrawToBankCardWithCode() throws Exception {
        // a balance with more than two decimals is shown cut to two
        find("users", "account_id", "1").addProperty("balance", "128.505");
        Activity cash = fromMe(R.id.ll_user_income);
        assertTrue(cash instanceof CashIncomeActivity);
        assertTrue(AppRun.until(() -> "128.50".equals(text(cash, R.id.tv_money))));
        cash.findViewById(R.id.btn_cash).performClick();
        Activity w = AppRun.next(cash);
        assertTrue(w instanceof WithdrawalsActivity);
        type(w, R.id.input_bank_card_name, "小明");
        type(w, R.id.input_card_num, "6222000011112222");
        type(w, R.id.et_money, ".");
        type(w, R.id.et_money, "100");
        w.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请选择开户行名称", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.ll_bank).performClick();
        Activity bank = AppRun.next(w);
        assertTrue(bank instanceof SelectBankActivity);
        row(bank.findViewById(R.id.rv_list), "招商银行").performClick();
        assertTrue(bank.isFinishing());
        Intent result = shadowOf(bank).getResultIntent();
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("招商银行", text(w, R.id.input_bank_name));
        w.findViewById(R.id.btn_get_code).performClick();
        AppRun.until(() -> !w.findViewById(R.id.btn_get_code).isEnabled());
        type(w, R.id.code, "1234");
        w.findViewById(R.id.btn_next).performClick();
        assertTrue(AppRun.until(w::isFinishing));
        assertEquals("0.00", find("users", "account_id", "1").get("balance").getAsString());
        assertEquals("6222000011112222", find("withdrawlogs", "account_id", "1").get("cardnumber").getAsString());
        assertTrue(AppRun.until(() -> "0.00".equals(text(cash, R.id.tv_money))));
        cash.findViewById(R.id.tv_right).performClick();
        Activity details = AppRun.next(cash);
        View income = row(details.findViewById(R.id.rv), "签到奖励");
        assertTrue(texts(income).contains("¥ 0.50"));
        assertEquals("2023-11-15 06:13", time(income, R.id.integral_time));
        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView withdrawals = ((FragmentActivity) details).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        String withdrawn = time(row(withdrawals, "提现"), R.id.integral_time);
        assertTrue(withdrawn, withdrawn.matches(AppRun.SHOWN_TIME));
    }

    /** One 编辑 tap shows the edit bar. */
    private void edit(Activity a) {
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
    }

    /** Ticks just the named row's check box, which the edit mode shows, and deletes. */
    private void deleteOne(Activity a, String name) throws Exception {
        View check = row(a.findViewById(R.id.rv_list), name).findViewById(R.id.iv_isCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        a.findViewById(R.id.btn_del).performClick();
    }

    private void selectAllAndDelete(Activity a) {
        edit(a);
        a.findViewById(R.id.iv_isAll).performClick();
        a.findViewById(R.id.btn_del).performClick();
    }

    private boolean related(String kind, String target) {
        for (JsonElement e : server.getData().getAsJsonArray("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("k").getAsString().equals(kind) && o.get("u").getAsString().equals("1") && o.get("t").getAsString().equals(target)) return true;
        }
        return false;
    }

    // The "not interested" users list; one 编辑 tap, tick one and remove it (also from the IM blacklist).
    @Test
    public void removeDislikedUsers() throws Exception {
        NIMClient.getService(FriendService.class).addToBlackList("3");
        Activity a = fromMe(R.id.ll_user_black);
        assertTrue(a instanceof UserDislikeActivity);
        row(a.findViewById(R.id.rv_list), "阿强");
        edit(a);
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
        row(a.findViewById(R.id.rv_list), "星联").performClick();
        assertTrue(AppRun.next(a) instanceof IxvoVel1Activity);
        assertEquals("102", CacheConfig.getInst().getBrandId());
        edit(a);
        deleteOne(a, "星联");
        assertTrue(AppRun.until(() -> !related("dislikebrand", "102")));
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
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        Activity a = AppRun.next(main);
        assertTrue(a instanceof UserSystemNotiActivity);
        assertEquals("2023-11-15 06:13", time(row(a.findViewById(R.id.rv_list), "欢迎使用品牌圈"), R.id.tv_tiem));
        assertEquals("2023-11-16 10:00", time(row(a.findViewById(R.id.rv_list), "你的资料已通过审核"), R.id.tv_tiem));
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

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
        row(a.findViewById(R.id.rv_list), "50");
        row(a.findViewById(R.id.rv_list), "20");
        ((TabLayout) a.findViewById(R.id.tab_tool)).getTabAt(1).select();
        assertTrue(texts(row(a.findViewById(R.id.rv_list), "50")).contains("雪颜"));
    }

    // Give brand coins to a friend by an IM card, then see the gift record.
    @Test
    public void giveCoinsToFriendThenSeeGiftRecord() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gold);
        row(a.findViewById(R.id.rv_list), "50").performClick();
        Activity gift = AppRun.next(a);
        assertTrue(gift instanceof VoucherGiftActivity);
        gift.findViewById(R.id.btn_enter).performClick();
        assertEquals("请输入赠予金额", ShadowToast.getTextOfLatestToast());
        type(gift, R.id.input_money, ".");
        type(gift, R.id.input_money, "5");
        gift.findViewById(R.id.btn_enter).performClick();
        Activity friends = AppRun.next(gift);
        assertTrue(friends instanceof UserFriendsActivity);
        row(friends.findViewById(R.id.rv), "小红").performClick();
        int sent = NIMClient.getService(MsgService.class).queryMessageList("2", SessionTypeEnum.P2P).size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> coins("2", "100") == 15));
        assertEquals(45, coins("1", "100"));
        assertTrue(AppRun.until(() -> NIMClient.getService(MsgService.class).queryMessageList("2", SessionTypeEnum.P2P).size() == sent + 1));
        a.findViewById(R.id.btn_right).performClick();
        popup(R.id.btn_2).performClick();
        Activity given = AppRun.next(a);
        assertTrue(given instanceof VoucherRecordGiftActivity);
        assertTrue(texts(row(given.findViewById(R.id.rv), "¥5")).contains("雪颜"));
        assertTrue(texts(row(given.findViewById(R.id.rv), "¥5")).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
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
        consume.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(consume.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"880\"}"));
        Activity pay = AppRun.next(consume);
        assertTrue(pay instanceof VoucherEnterPayAciivity);
        assertTrue(AppRun.until(() -> "消费金额:10元".equals(text(pay, R.id.tv_money))));
        pay.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(pay::isFinishing));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(40, coins("1", "100"));
        row(a.findViewById(R.id.rv_list), "50").performClick();
        Activity again = AppRun.next(a);
        assertTrue(AppRun.until(again::isFinishing));
        Activity ok = AppRun.next(again);
        assertTrue(ok instanceof VoucherPayOkActivity);
        assertEquals("支付金额：10元", text(ok, R.id.tv_money));
        ok.findViewById(R.id.tv_right).performClick();
        row(a.findViewById(R.id.rv_list), "40");
        a.findViewById(R.id.btn_right).performClick();
        popup(R.id.btn_4).performClick();
        Activity log = AppRun.next(a);
        assertTrue(log instanceof VoucherRecordExchangeActivity);
        assertTrue(texts(row(log.findViewById(R.id.rv), "¥10")).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        a.findViewById(R.id.btn_right).performClick();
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
        assertTrue(AppRun.until(() -> find("myvouchers", "_id", "850").get("isUse").getAsInt() == 1));
        assertTrue(AppRun.until(() -> !ShadowDialog.getLatestDialog().isShowing() && AppRun.texts(a).contains("除了空白，这里什么也没有！")));
        a.findViewById(R.id.btn_right).performClick();
        Activity h = AppRun.next(a);
        assertTrue(h instanceof MyVoucherHistoryActivity);
        h.findViewById(R.id.btn_right).performClick();
        popup(R.id.btn_2).performClick();
        View used = row(h.findViewById(R.id.rv), "9折券");
        assertTrue(texts(used).contains("已使用"));
        String usedAt = time(used, R.id.voucher_time);
        assertTrue(usedAt, usedAt.matches(AppRun.SHOWN_TIME));
        // the 全部 and 已使用 lists look alike, so let both replies land before the next tab is asked for
        LoginTest.settle();
        h.findViewById(R.id.btn_right).performClick();
        popup(R.id.btn_3).performClick();
        assertTrue(AppRun.until(() -> h.findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    // My contribution: score, sign-in days and tasks; the details page shows the summary and each log entry once.
    @Test
    public void contributionValueAndDetails() throws Exception {
        Activity a = fromMe(R.id.ll_brand_gxz);
        assertTrue(a instanceof ContributionValueActivity1);
        assertTrue(AppRun.until(() -> text(a, R.id.tv_score).length() > 0));
        assertEquals(String.valueOf(5 + 5 * server.getData().getAsJsonArray("signins").size()), text(a, R.id.tv_score));
        assertEquals("1x", text(a, R.id.tv_fold));
        row(a.findViewById(R.id.base_rv), "每日签到");
        row(a.findViewById(R.id.jiangli_rv), "邀请好友");
        a.findViewById(R.id.btn_right).performClick();
        Activity list = AppRun.next(a);
        assertTrue(list instanceof ContributionListActivity);
        assertTrue(AppRun.until(() -> "小明".equals(text(list, R.id.userName))));
        assertEquals("128.5", text(list, R.id.tv_gxz_pre));
        List<Fragment> tabs = ((FragmentActivity) list).getSupportFragmentManager().getFragments();
        RecyclerView day = tabs.get(0).getView().findViewById(R.id.rv);
        row(day, "每日签到");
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
        assertTrue(texts(member).contains("加关注"));
        member.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppRun.until(() -> related("friend", "3")));
        assertTrue(AppRun.until(() -> texts(row(a.findViewById(R.id.rv), "阿强")).contains("已关注")));
        row(a.findViewById(R.id.rv), "阿强").performClick();
        assertTrue(AppRun.next(a) instanceof PersonalInfoActivity1);
        assertEquals("3", CacheConfig.getInst().getUserAccount());
        AppRun.until(() -> "我的队长".equals(text(a, R.id.tv_right)));
        a.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.next(a) instanceof PersonalInfoActivity1);
        assertEquals("2", CacheConfig.getInst().getUserAccount());
    }

    // My recommend code (a QR of my own link) and the brands I recommended with their income.
    @Test
    public void recommendCodeAndBrands() throws Exception {
        Activity a = fromMe(R.id.ll_recommed_shangjia);
        assertTrue(a instanceof TuijianSjActivtiy);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("推荐品牌入驻，获得收益")));
        assertTrue(decode("invitebrand1.png").endsWith("?invitebrand=1"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("1品牌")));
        assertTrue(AppRun.texts(a).contains("累计收入+200.0"));
        row(a.findViewById(R.id.rv), "光影");
    }

    // An incomplete application is refused; with a brand and a photo it is sent.
    @Test
    public void applyForAuthenticationWithPhoto() throws Exception {
        logIn("1");
        Activity auth = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        auth.findViewById(R.id.btn_add_auth).performClick();
        Activity add = AppRun.next(auth);
        assertTrue(add instanceof UserAddAuthActivity);
        add.findViewById(R.id.btn_pay).performClick();
        assertEquals("请填写完整认证信息，或同意认证条款!", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btn_auth).performClick();
        BrandBean brand = new BrandBean();
        brand.setBrand_id("100");
        brand.setLogo("files/placeholder.png");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(AppConstant.BRAND_INFO, brand));
        File png = File.createTempFile("auth", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Image photo = new Image();
        photo.setPath(png.getPath());
        photo.setName(png.getName());
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(photo)));
        add.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppRun.until(add::isFinishing));
        JsonObject sent = server.getData().getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("100", sent.get("brand_id").getAsString());
        assertTrue(sent.get("file").getAsString().length() > 1);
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
        assertTrue(AppRun.until(() -> !related("collect", "100") && !related("collect", "101")));
        Activity invite = Robolectric.buildActivity(InviteUserActivity.class).setup().get();
        assertTrue(AppRun.until(() -> AppRun.texts(invite).contains("邀请好友一起加入品牌圈")));
        assertTrue(AppRun.texts(invite).contains("小明"));
        assertTrue(decode("invite1.png").endsWith("?invite=1"));
    }

    // Notice menu opens the system notices; the privacy list shows its switches and tips.
    @Test
    public void noticeMenuAndPrivacyList() throws Exception {
        Activity noti = Robolectric.buildActivity(UserNotiActivity.class).setup().get();
        assertEquals("通知 | 系统通知 |", AppRun.texts(noti));
        noti.findViewById(R.id.btn_sys_noti).performClick();
        assertTrue(AppRun.next(noti) instanceof UserSystemNotiActivity);
        Activity p = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        RecyclerView rv = p.findViewById(R.id.rv_set_list);
        assertFalse(((SwitchCompat) row(rv, "加我为朋友时需要验证").findViewById(R.id.btn_switch)).isChecked());
        assertTrue(((SwitchCompat) row(rv, "对好友公开我的真实姓名").findViewById(R.id.btn_switch)).isChecked());
        View taste = row(rv, "品味公开");
        assertEquals(View.VISIBLE, taste.findViewById(R.id.tv_tip).getVisibility());
        assertTrue(texts(taste).contains("仅对好友公开"));
        assertEquals(View.GONE, taste.findViewById(R.id.btn_switch).getVisibility());
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    // My QR code card shows my name and address, saves the code image and tells where.
    @Test
    public void myQrCodeSaved() throws Exception {
        logIn("1");
        File f = new File(AppConstant.IMAGE_PATH, "1.jpg");
        f.delete();
        Intent i = new Intent().putExtra("user_head", "files/placeholder.png").putExtra("user_name", "小明").putExtra("user_address", "北京市朝阳区");
        Activity a = Robolectric.buildActivity(UserCodeActivity.class, i).setup().get();
        assertEquals("我的二维码 | 小明 | 北京市朝阳区 |", AppRun.texts(a));
        assertTrue(f.length() > 0);
        a.findViewById(R.id.btn_right).performClick();
        assertEquals("已下载至" + f.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    // The evaluation preview renders the html it is given.
    @Test
    public void evaluationHtmlPreview() {
        String html = "<h1>口红测评</h1><p>颜色很正</p>";
        Activity a = Robolectric.buildActivity(ReViewActivity.class, new Intent().putExtra("html", html)).setup().get();
        assertEquals(html, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        a.findViewById(R.id.btn_left).performClick();
        assertTrue(a.isFinishing());
    }
}
