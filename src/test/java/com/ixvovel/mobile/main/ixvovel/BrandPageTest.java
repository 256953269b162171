/*
 * Exercises the brand screens. Most tests log account 1 in, store a brand id in CacheConfig, build
 * one activity, drive clicks and typing, and then check toasts, texts, the next started screen and
 * the records in server.getData(). One such record is the relations array, whose entries carry a
 * kind k, a user u and a target t. The helpers form three groups: open, brandPage and profit build
 * screens in the order login, brand id, activity; indexOfRelation, rel and unrelate read and clear
 * relations; and row, item, find, tap and count locate views by text, position or id. Lists are
 * measured and laid out by hand because a RecyclerView creates no rows until it has been laid out.
 */
package com.ixvovel.mobile.main.ixvovel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandAreaActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandCommentActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandDaoliuActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandExchangeMoneyActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandExpertActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFollowActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFriendsActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGradeActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGrallyActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGrallyPagerActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandInComeConversionActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandInregralInfoActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralRuleActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandIntegralRuleActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandMasterMoreCommentActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNoticeActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNoticeInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandProfitActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandProfitActivity1;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQaActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQaInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQuestionNaireInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQuestionnaireActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandSeriesActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTabInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag2Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTagActivit;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTagsActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTauntActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandUserActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandVoucherActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.ixvovel.activity.MyQuestionActivity;
import com.ixvovel.mobile.main.ixvovel.activity.MyQuestionNaireActivity;
import com.ixvovel.mobile.main.ixvovel.activity.PublishAreaActActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandEvaluationFragment;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandPageTest extends AppTest {

    /**
     * Opens the screen with no extras.
     */
    private <T extends Activity> T open(Class<T> cls, String brand) throws Exception {
        return open(cls, brand, null);
    }

    /**
     * Logs account 1 in and stores the brand as current before the activity is built, so the id is
     * already in place when the screen is created. The intent names the class explicitly, and
     * settle then gives the first requests time to answer.
     */
    private <T extends Activity> T open(Class<T> cls, String brand, Bundle extras) throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId(brand);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Lets AppRun.until poll a predicate that only counts. n climbs 1, 2, … and turns true at 16,
     * so the wait ends after a fixed number of rounds rather than on a condition. The one-element
     * array lets the lambda change the count.
     */
    private static void settle() throws Exception {
        int[] n = {0};
        AppRun.until(() -> ++n[0] > 15);
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * Gson returns null for a missing member, so tests that expect a collection to appear check it
     * against null first.
     */
    private JsonArray coll(String name) {
        return server.getData().getAsJsonArray(name);
    }

    /**
     * Scans relations front to back and returns the first index whose k, u and t all match, or -1
     * when none does.
     */
    private int indexOfRelation(String kind, String user, String target) {
        JsonArray all = coll("relations");
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("k").getAsString().equals(kind) && o.get("u").getAsString().equals(user) && o.get("t").getAsString().equals(target)) return i;
        }
        return -1;
    }

    private boolean rel(String kind, String user, String target) {
        return indexOfRelation(kind, user, target) >= 0;
    }

    /**
     * Removes every relation of this kind from account 1 to the target. The search starts again
     * after each removal, because remove shifts later entries down, and it stops once
     * indexOfRelation gives -1. Tests call it first so a screen starts from the not-related state.
     */
    private void unrelate(String kind, String target) {
        for (int i; (i = indexOfRelation(kind, "1", target)) >= 0; ) coll("relations").remove(i);
    }

    /**
     * setText fires the field's text watchers but no IME action, so a submit must still be clicked
     * or sent separately.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * After the click, AppRun.idleFor(0) runs before returning, so work the click posted gets a
     * turn before the next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppRun.idleFor(0);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The laid-out row of a list that shows the text. */
    private static View row(RecyclerView rv, String text) {
        // Exact specs of 1080 by 8000 pixels make the list create as many rows as fit in that box,
        // and rows beyond it are not searched. row returns null when no row matches. An empty text
        // matches the first child, which is how the header row of the older brand page is taken.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(rv.getChildAt(i), sb);
            if (sb.toString().contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Appends each TextView's text followed by '|', depth first, so a row with texts a and b reads
     * "a|b|".
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    // The tasks hub collects and uncollects the brand, and leads to grading, complaints and surveys.
    @Test
    public void tasksHubTogglesCollectAndOpensTasks() throws Exception {
        BrandCommentActivity a = open(BrandCommentActivity.class, "102");
        View root = a.getWindow().getDecorView();
        // Collecting uses btn_collect and uncollecting uses btn_shouchang. The cached collect flag
        // turns "1" and then "0" while the relation appears and then goes.
        click(root, R.id.btn_collect);
        assertTrue(AppRun.until(() -> "1".equals(CacheConfig.getInst().getBrandCollect())));
        assertTrue(rel("collect", "1", "102"));
        click(root, R.id.btn_shouchang);
        assertTrue(AppRun.until(() -> "0".equals(CacheConfig.getInst().getBrandCollect())));
        assertFalse(rel("collect", "1", "102"));
        click(root, R.id.btn_dafen);
        // Each task button starts its own screen, and AppRun.next takes them one at a time.
        assertTrue(AppRun.next(a) instanceof BrandGradeActivity);
        click(root, R.id.btn_tuchao);
        assertTrue(AppRun.next(a) instanceof BrandTauntActivity);
        click(root, R.id.btn_wenjuan);
        assertTrue(AppRun.next(a) instanceof BrandQuestionnaireActivity);
    }

    // A grade with a comment is saved and shown as my last grade next time.
    @Test
    public void gradeIsSavedAndShownAsLastGrade() throws Exception {
        BrandGradeActivity a = open(BrandGradeActivity.class, "100");
        AppCompatRatingBar bar = a.findViewById(R.id.rating_bar);
        // A first visit shows no earlier grade, so the rating is 0.
        assertEquals(0f, bar.getRating(), 0);
        bar.setRating(4);
        type(a.getWindow().getDecorView(), R.id.et_content, "质量不错");
        click(a.getWindow().getDecorView(), R.id.tv_right);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("评分成功", toast());
        // The new grade is appended after the one record already there, at index 1.
        JsonObject saved = coll("brandcomments").get(1).getAsJsonObject();
        assertEquals("1", saved.get("account_id").getAsString());
        assertEquals("质量不错", saved.get("content").getAsString());
        BrandGradeActivity again = open(BrandGradeActivity.class, "100");
        // Reopening the screen must restore rating 4 from the saved grade.
        assertTrue(AppRun.until(() -> ((AppCompatRatingBar) again.findViewById(R.id.rating_bar)).getRating() == 4f));
    }

    // Three keywords and a typed complaint are posted; a missing keyword or type is refused.
    @Test
    public void keywordsAndComplaintArePosted() throws Exception {
        BrandTauntActivity a = open(BrandTauntActivity.class, "100");
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_key1, "温和");
        // With only the first of three keywords typed, the submit is refused with a request for
        // the second.
        click(root, R.id.btn_enter1);
        assertEquals("请输入第二个关键字", toast());
        type(root, R.id.et_key2, "保湿");
        type(root, R.id.et_key3, "好闻");
        click(root, R.id.btn_enter1);
        assertTrue(AppRun.until(() -> "关键字提交成功".equals(toast())));
        assertEquals(1, coll("brandkeywords").size());
        // The three keywords are stored in typing order, joined by commas.
        assertEquals("温和,保湿,好闻", coll("brandkeywords").get(0).getAsJsonObject().get("keywords").getAsString());
        type(root, R.id.et_name, "小明");
        type(root, R.id.et_phone, "13800000001");
        type(root, R.id.et_content, "客服回复太慢");
        click(root, R.id.btn_enter2);
        // The complaint still needs a type even with name, phone and content filled in.
        assertEquals("请选择吐槽类型", toast());
        click(root, R.id.btn_type);
        Dialog d = ShadowDialog.getLatestDialog();
        // The type dialog's list is laid out, and the 产品质量 row is clicked.
        row(d.findViewById(R.id.rv), "产品质量").performClick();
        assertEquals("产品质量", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        click(root, R.id.btn_enter2);
        assertTrue(AppRun.until(() -> "吐槽成功".equals(toast())));
        JsonObject c = coll("complaints").get(0).getAsJsonObject();
        // The picked 产品质量 is stored as type "1".
        assertEquals("1", c.get("type").getAsString());
        assertEquals("客服回复太慢", c.get("content").getAsString());
    }

    // A survey is answered from the list (an unanswered one is refused) and shows up answered among my surveys.
    @Test
    public void surveyIsAnsweredAndShownInMySurveys() throws Exception {
        BrandQuestionnaireActivity list = open(BrandQuestionnaireActivity.class, "100");
        row(list.findViewById(R.id.rv), "雪颜用户满意度调查").performClick();
        Activity info = AppRun.next(list);
        assertTrue(info instanceof BrandQuestionNaireInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(info).contains("1.你对水润系列满意吗？")));
        // Submitting before any option is picked is refused.
        click(info.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("问卷还未填写完毕，请检查", toast());
        ExpandableListView lv = info.findViewById(R.id.expand_list_view);
        // The option view is built straight from the adapter as child 1 of group 0, the second
        // option of the first question, and its select layout is clicked. This way the
        // ExpandableListView does not need to have laid the view out.
        lv.getExpandableListAdapter().getChildView(0, 1, false, null, lv).findViewById(R.id.layout_select).performClick();
        click(info.getWindow().getDecorView(), R.id.btn_enter);
        // A showing dialog marks the submit as finished, and exactly one survey result is stored.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, coll("surveyresults").size());
        MyQuestionNaireActivity mine = open(MyQuestionNaireActivity.class, "100");
        row(mine.findViewById(R.id.rv), "雪颜用户满意度调查").performClick();
        Activity answered = AppRun.next(mine);
        // settle gives the answered survey time to load before its options are read.
        settle();
        ExpandableListView lv2 = answered.findViewById(R.id.expand_list_view);
        View second = lv2.getExpandableListAdapter().getChildView(0, 1, false, null, lv2);
        // The second option shows the checked drawable, matched by the resource it was created
        // from.
        assertEquals(R.mipmap.gouxuan_wdsc_cli, shadowOf(((ImageView) second.findViewById(R.id.check_box)).getDrawable()).getCreatedFromResId());
    }

    /** The text of the view id in the laid-out row of a list that shows the text. */
    private static String shown(RecyclerView rv, String text, int id) {
        return ((TextView) row(rv, text).findViewById(id)).getText().toString();
    }

    // A question is asked (an empty one is refused) and listed with its time in the brand's Q&A and in my questions.
    @Test
    public void questionIsAskedAndListed() throws Exception {
        BrandQaActivity a = open(BrandQaActivity.class, "100");
        EditText et = a.findViewById(R.id.et_add_question);
        // 4 is EditorInfo.IME_ACTION_SEND. Sent with the field still empty, the question is
        // refused.
        et.onEditorAction(4);
        assertEquals("请输入需要提问的问题", toast());
        et.setText("适合夏天用吗？");
        et.onEditorAction(4);
        // One question existed before, so a count of 2 means the new one was posted and appended
        // at index 1.
        assertTrue(AppRun.until(() -> coll("questions").size() == 2));
        JsonObject q = coll("questions").get(1).getAsJsonObject();
        assertEquals("1", q.get("account_id").getAsString());
        assertEquals("100", q.get("brand_id").getAsString());
        // the posted question renews the tabs, so the list is looked up again until it shows
        RecyclerView[] shownList = {null};
        assertTrue(AppRun.until(() -> {
            shownList[0] = a.findViewById(R.id.rv);
            return row(shownList[0], "适合夏天用吗？") != null && row(shownList[0], "敏感肌能用吗？") != null;
        }));
        RecyclerView rv = shownList[0];
        // The existing question shows its record's time as year-month-day hour:minute.
        assertEquals("2023-11-15 06:13", shown(rv, "敏感肌能用吗？", R.id.question_time));
        String asked = shown(rv, "适合夏天用吗？", R.id.question_time);
        // The new question's time depends on when it was posted, so only its format is checked
        // against AppRun.SHOWN_TIME.
        assertTrue(asked, asked.matches(AppRun.SHOWN_TIME));
        click(a.getWindow().getDecorView(), R.id.tv_right);
        Activity mine = AppRun.next(a);
        assertTrue(mine instanceof MyQuestionActivity);
        RecyclerView mv = mine.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> row(mv, "适合夏天用吗？") != null));
        // My questions list must show the same time as the brand's list.
        assertEquals(asked, shown(mv, "适合夏天用吗？", R.id.question_time));
    }

    // Another user's question is answered (question and answers shown with their times); the asker may not answer it but picks the best answer.
    @Test
    public void questionIsAnsweredAndBestAnswerPicked() throws Exception {
        // Question 970 is passed as an extra, and the header counts its one answer.
        BrandQaInfoActivity a = open(BrandQaInfoActivity.class, "100", bundle("brandquestion_id", "970"));
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("回答的问题（1)")));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals("2023-11-15 06:13", shown(rv, "敏感肌能用吗？", R.id.question_time));
        assertEquals("2023-11-15 06:30", shown(rv, "我是敏感肌，用着没问题", R.id.answer_time));
        EditText et = a.findViewById(R.id.et_h_question);
        et.setText("夏天也可以用");
        et.onEditorAction(4);
        // The count changing to (2) shows the sent answer was added.
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("回答的问题（2)")));
        String answered = shown(rv, "夏天也可以用", R.id.answer_time);
        assertTrue(answered, answered.matches(AppRun.SHOWN_TIME));
        // The question's record now holds both answers in answerlist.
        assertEquals(2, coll("questions").get(0).getAsJsonObject().getAsJsonArray("answerlist").size());
        // Account 2 is the asker of question 970. It may not answer its own question, but it may
        // pick the best answer.
        logIn("2");
        // This screen is built without open, so the brand id stored earlier stays and settle is
        // not run, which is why the next line waits.
        BrandQaInfoActivity asker = Robolectric.buildActivity(BrandQaInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandQaInfoActivity.class).putExtras(bundle("brandquestion_id", "970"))).setup().get();
        assertTrue(AppRun.until(() -> row(asker.findViewById(R.id.rv), "夏天也可以用") != null));
        EditText et2 = asker.findViewById(R.id.et_h_question);
        et2.setText("自问自答");
        et2.onEditorAction(4);
        assertEquals("不能回答自己的提问哦~", toast());
        // The best-answer mark of the new answer is clicked, and the dialog's negative button
        // confirms the pick. The new answer, at index 1 of answerlist, then carries isgood 1.
        row(asker.findViewById(R.id.rv), "夏天也可以用").findViewById(R.id.iv_zuijia).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppRun.until(() -> "选择成功".equals(toast())));
        assertEquals(1, coll("questions").get(0).getAsJsonObject().getAsJsonArray("answerlist").get(1).getAsJsonObject().get("isgood").getAsInt());
    }

    // Regional activities are listed and an error in one is reported (an empty report is refused).
    @Test
    public void areaActivityErrorIsReported() throws Exception {
        BrandAreaActivity a = open(BrandAreaActivity.class, "100");
        // The error link of the 上海快闪店 row opens a dialog, where an empty reason is refused.
        row(a.findViewById(R.id.rv), "上海快闪店").findViewById(R.id.tv_jiucuo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("请输入纠错原因", toast());
        type(d.getWindow().getDecorView(), R.id.et_info, "地址写错了");
        click(d.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(() -> coll("areaactiveerrors") != null && coll("areaactiveerrors").size() == 1));
        JsonObject e = coll("areaactiveerrors").get(0).getAsJsonObject();
        // The report names 990, the id of that row's activity.
        assertEquals("990", e.get("brandareaactive_id").getAsString());
        assertEquals("地址写错了", e.get("content").getAsString());
        // The right button leads to the publish screen.
        click(a.getWindow().getDecorView(), R.id.btn_right);
        assertTrue(AppRun.next(a) instanceof PublishAreaActActivity);
    }

    // A regional activity with title and content is published and listed; a missing title is refused.
    @Test
    public void areaActivityIsPublished() throws Exception {
        PublishAreaActActivity a = open(PublishAreaActActivity.class, "100");
        View root = a.getWindow().getDecorView();
        // Content alone is refused because the title is checked.
        type(root, R.id.et_content, "周日北京三里屯试用会");
        click(root, R.id.tv_right);
        assertEquals("请输入标题", toast());
        type(root, R.id.et_title, "北京试用会");
        click(root, R.id.tv_right);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("发布成功", toast());
        // The new activity is appended at index 1 with brand 100.
        JsonObject act = coll("areaactives").get(1).getAsJsonObject();
        assertEquals("北京试用会", act.get("title").getAsString());
        assertEquals("100", act.get("brand_id").getAsString());
        // Reopening the list must show the published title.
        BrandAreaActivity list = open(BrandAreaActivity.class, "100");
        assertTrue(row(list.findViewById(R.id.rv), "北京试用会") != null);
    }

    /**
     * Measures and lays out the toolbar so its action item view exists, then clicks the more
     * action. That action opens the dialog that dialogView reads.
     */
    private static void menu(Toolbar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        bar.findViewById(R.id.action_more).performClick();
    }

    /**
     * Looks the id up in the newest dialog's window, so it only reaches the dialog the last menu
     * call opened.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    // The brand home shows the brand; following it picks a series and a tag; it can be hidden, shared to QQ and a guide application sent.
    @Test
    public void brandHomeFollowsHidesAndAppliesAsGuide() throws Exception {
        // Clearing account 1's dislike of brand 102 first makes the menu start in its hide state.
        unrelate("dislikebrand", "102");
        IxvoVel1Activity a = open(IxvoVel1Activity.class, "102");
        TextView follow = a.findViewById(R.id.btn_follow);
        // 关注 shows the brand is not followed yet.
        assertTrue(AppRun.until(() -> "关注".equals(follow.getText().toString())));
        assertTrue(AppRun.texts(a).contains("星联"));
        follow.performClick();
        Activity pick = AppRun.next(a);
        assertTrue(pick instanceof BrandFollowActivity);
        // Once 星系列 shows, the first tag view in that row's brand_tags group is clicked.
        assertTrue(AppRun.until(() -> row(pick.findViewById(R.id.tag_rv), "星系列") != null));
        ((ViewGroup) row(pick.findViewById(R.id.tag_rv), "星系列").findViewById(R.id.brand_tags)).getChildAt(0).performClick();
        click(pick.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(() -> "已关注".equals(follow.getText().toString())));
        // Confirming follows brand 102 with series 220 and only the first tag, 320, not 321.
        assertTrue(rel("brand", "1", "102") && rel("series", "1", "220") && rel("tag", "1", "320"));
        assertFalse(rel("tag", "1", "321"));
        Toolbar bar = a.findViewById(R.id.toolbar);
        menu(bar);
        // Hiding needs the ll_enter confirm, after which the cached brand info reports isdislike
        // 1.
        dialogView(R.id.btn_dislike).performClick();
        dialogView(R.id.ll_enter).performClick();
        assertTrue(AppRun.until(() -> rel("dislikebrand", "1", "102") && ((BrandInfo) CacheConfig.getInst().getBrandInfo()).getIsdislike() == 1));
        menu(bar);
        // The menu label has turned to 解除黑名单, and clicking it removes the relation without a
        // confirm.
        assertEquals("解除黑名单", ((TextView) dialogView(R.id.btn_dislike)).getText().toString());
        dialogView(R.id.btn_dislike).performClick();
        assertTrue(AppRun.until(() -> !rel("dislikebrand", "1", "102")));
        menu(bar);
        dialogView(R.id.btn_share).performClick();
        dialogView(R.id.btn_share_qq).performClick();
        assertTrue(AppRun.until(() -> "分享成功".equals(toast())));
        // Sharing to QQ is recorded as platform "3".
        assertEquals("3", coll("shares").get(0).getAsJsonObject().get("platform").getAsString());
        menu(bar);
        // btn_hez and then btn_enter send one guide application.
        dialogView(R.id.btn_hez).performClick();
        dialogView(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> coll("guideapplies") != null && coll("guideapplies").size() == 1));
    }

    // The brand home's tag row opens the tag cloud with each tag's follower count.
    @Test
    public void tagCloudShowsCounts() throws Exception {
        IxvoVel1Activity a = open(IxvoVel1Activity.class, "100");
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("雪颜")));
        click(a.getWindow().getDecorView(), R.id.rl_tags);
        Activity tags = AppRun.next(a);
        assertTrue(tags instanceof BrandTagsActivity);
        String shown = AppRun.texts(tags);
        // Each tag shows its follower count in parentheses: 保湿 has 1, while 清爽 and 修护 have 0.
        assertTrue(shown, shown.contains("保湿（1)") && shown.contains("清爽（0)") && shown.contains("修护（0)"));
    }

    // My friends among the brand's fans are listed and open their page.
    @Test
    public void brandFriendsAreListed() throws Exception {
        BrandFriendsActivity a = open(BrandFriendsActivity.class, "101");
        RecyclerView rv = a.findViewById(R.id.brand_friend_rv);
        assertTrue(AppRun.until(() -> row(rv, "小红") != null));
        row(rv, "小红").performClick();
        // Tapping the friend starts the newer user page and stores account 2 as the user to show.
        assertEquals(PersonalInfoActivity1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", CacheConfig.getInst().getUserAccount());
    }

    // The brand's fans are listed; filtered to a sex none of them has, the list empties and the empty state shows.
    @Test
    public void brandFansAreFilteredBySex() throws Exception {
        BrandUserActivity a = open(BrandUserActivity.class, "101");
        RecyclerView rv = a.findViewById(R.id.brand_user_rv);
        assertTrue(AppRun.until(() -> row(rv, "小红") != null));
        click(a.getWindow().getDecorView(), R.id.btn_screen_sex);
        // The sex filter opens a popup, and its list is searched for the 男 row.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(menu.findViewById(R.id.album_folder_rv), "男").performClick();
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("除了空白，这里什么也没有！")));
        // No fan row is left, and the label shows the picked sex.
        assertNull(row(rv, "小红"));
        assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
    }

    // The older brand page unfollows the brand, opens the follow picker, collects the brand and hides it.
    @Test
    public void olderBrandPageFollowsCollectsAndHides() throws Exception {
        // Clearing collect and dislike first makes both buttons start unset.
        unrelate("collect", "100");
        unrelate("dislikebrand", "100");
        Bundle b = new Bundle();
        b.putBoolean("is3c", false);
        IxvoVelActivity a = open(IxvoVelActivity.class, "100", b);
        // An empty search text returns the first laid-out row, which is the header.
        View head = row(a.findViewById(R.id.rv_ixvovel), "");
        TextView join = head.findViewById(R.id.btn_join);
        // 取消关注 shows account 1 already follows brand 100.
        assertTrue(AppRun.until(() -> "取消关注".equals(join.getText().toString())));
        assertEquals("雪颜", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        join.performClick();
        assertTrue(AppRun.until(() -> "成为粉丝".equals(join.getText().toString())));
        assertFalse(rel("brand", "1", "100"));
        // The second click does not follow directly. It starts BrandTag2Activity with from set to
        // 2.
        join.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandTag2Activity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("from", 0));
        TextView like = head.findViewById(R.id.btn_shouchang);
        like.performClick();
        assertTrue(AppRun.until(() -> "取消收藏".equals(like.getText().toString())));
        assertTrue(rel("collect", "1", "100"));
        TextView hide = head.findViewById(R.id.btn_uninterested);
        hide.performClick();
        // Hiding turns the label to 解除黑名单 and adds the dislike relation.
        assertTrue(AppRun.until(() -> "解除黑名单".equals(hide.getText().toString())));
        assertTrue(rel("dislikebrand", "1", "100"));
    }

    // The brand is followed with the series and tag picked; nothing picked is refused.
    @Test
    public void brandIsFollowedWithPickedSeriesAndTag() throws Exception {
        Bundle b = bundle("brand_id", "102");
        // brand_id and from 2 are the extras the older brand page passes.
        b.putInt("from", 2);
        BrandTag2Activity a = open(BrandTag2Activity.class, "102", b);
        RecyclerView rv = a.findViewById(R.id.tag_rv);
        assertTrue(AppRun.until(() -> row(rv, "星系列") != null));
        // Submitting with nothing picked is refused.
        click(a.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("你还未选择产品或项目", toast());
        // The 续航 tag in 星系列's nested list is picked, which gives series 220 and tag 321 but not
        // 320.
        row((RecyclerView) row(rv, "星系列").findViewById(R.id.tags_rv), "续航").performClick();
        click(a.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("关注品牌成功", toast());
        assertTrue(rel("brand", "1", "102") && rel("series", "1", "220") && rel("tag", "1", "321"));
        assertFalse(rel("tag", "1", "320"));
    }

    /**
     * Measures the list with measure specs of 0, which are UNSPECIFIED, and lays it out in a 480
     * by 4000 box. It then returns the row view at adapter position pos. The position must be
     * among the laid-out rows, so callers scroll first when it is far down.
     */
    static View item(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Returns -1 while the list or its adapter is missing, so a wait for a real count keeps
     * polling until the list exists.
     */
    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The brand home page of brand 100 after its info arrived, as the user opens it. */
    IxvoVel1Activity brandPage() throws Exception {
        // The login and brand id come before the build, and the wait ends once the brand info is
        // cached.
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
        // Account 2's birthday is removed, so that expert's age label must come out empty.
        for (JsonElement e : server.getData().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals("2")) e.getAsJsonObject().remove("birthday");
        Activity a = Robolectric.buildActivity(BrandExpertActivity.class).setup().get();
        assertTrue(AppRun.until(() -> count(a, R.id.rv) == 5));
        assertTrue(AppRun.texts(a).contains("小红"));
        // Position 2 holds account 2, as the account stored after the click shows.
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
        // The post shown is the one with the cached article id 501.
        CacheConfig.getInst().saveArticleId("501");
        Activity a = Robolectric.buildActivity(BrandNetRedInfoActivity.class).setup().get();
        TextView praise = a.findViewById(R.id.tv_praise);
        assertTrue(AppRun.until(() -> "1".equals(praise.getText().toString())));
        assertTrue(AppRun.texts(a).contains("星系列夜景实拍"));
        // The likes row becomes visible only once the post has loaded.
        assertTrue(AppRun.until(() -> a.findViewById(R.id.ll_likes).getVisibility() == View.VISIBLE));
        praise.performClick();
        assertTrue(AppRun.until(() -> "2".equals(praise.getText().toString())));
        praise.performClick();
        // Taking the like back brings the count to 1 again and removes the praise relation.
        assertTrue(AppRun.until(() -> "1".equals(praise.getText().toString()) && !rel("praise", "1", "501")));
        a.findViewById(R.id.btn_follow).performClick();
        // Following the author adds a friend relation from account 1 to account 3.
        assertTrue(AppRun.until(() -> rel("friend", "1", "3")));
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

    // Scrolled to its end, the list of all comments loads the next page under the first; a reply
    // then lists the first page again, each comment once.
    @Test
    public void allCommentsLoadNextPage() throws Exception {
        logIn("1");
        JsonArray comments = server.getData().getAsJsonArray("comments");
        // Twenty copies of the first comment are added with ids 701 to 720 and texts 评论1 to 评论20,
        // so article 500 has more comments than one page holds.
        for (int i = 1; i <= 20; i++) {
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(700 + i));
            c.addProperty("comment_content", "评论" + i);
            comments.add(c);
        }
        CacheConfig.getInst().saveArticleId("500");
        Activity a = Robolectric.buildActivity(BrandMasterMoreCommentActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // 20 + 4 is a first page of 20 comments plus four other rows in the adapter.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 20 + 4));
        AppRun.scrollToEnd(rv);
        // Scrolling to the end loads the next page, which adds the one remaining comment.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 21 + 4));
        // Both location permissions are granted before the reply screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        rv.scrollToPosition(0);
        // An AT_MOST height of 20000 pixels lays out enough rows for position 2 to have a view
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_list_comment).performClick();
        Activity add = AppRun.next(a);
        ((EditText) add.findViewById(R.id.et_comment)).setText("回购第三瓶了");
        TitleBar bar = add.findViewById(R.id.title_bar);
        // clickOnceLocated must report true for the send button's click.
        assertTrue(AppRun.clickOnceLocated(bar.getRightTv()));
        assertTrue(AppRun.until(add::isFinishing));
        // After the reply the list is back to one page of 20 + 4, so the first page was listed
        // again and no comment appears twice.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 20 + 4));
    }

    // "more" on the brand page lists the brand's posts; a scope change lists each post once, and
    // "同城" (here 北京) leaves none of its Shanghai post.
    @Test
    public void brandPostsListFromBrandPage() throws Exception {
        logIn("1");
        // Coarse location and a MainActivity run fill the cached city name, which the 同城 scope
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppRun.until(() -> CacheConfig.getInst().getCityName() != null));
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.btn_more).performClick();
        Activity a = AppRun.next(page);
        assertTrue(a instanceof BrandTabInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("保湿效果很好，推荐！")));
        // 全部 is picked through scope, which checks that the post is listed once.
        scope(a, R.id.btn_all, "全部里的帖子");
        ((TitleBar) a.findViewById(R.id.title_bar)).getTitleView().performClick();
        // The city scope leaves no post, so the empty layout of the first fragment shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_all_city).performClick();
        android.support.v4.app.Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.until(() -> f.getView().findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    /** Picks a scope once the stand-in renamed the brand's only post; the post is then listed once. */
    private void scope(Activity a, int id, String content) throws Exception {
        // the list read below has its own first page (another tab's may have shown the post first)
        assertTrue(AppRun.until(() -> count(a, R.id.rv) == 1 + 4));
        // The post's content is renamed in the server data, so the new text can only show after
        // the scope change reloads the list.
        for (JsonElement e : server.getData().getAsJsonArray("articles"))
            if (e.getAsJsonObject().get("brandarticle_id").getAsString().equals("500")) e.getAsJsonObject().addProperty("content", content);
        ((TitleBar) a.findViewById(R.id.title_bar)).getTitleView().performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Position 2 is the post row, and the wait ends when it shows the new content.
        assertTrue(AppRun.until(() -> {
            TextView post = item(rv, 2).findViewById(R.id.special_tv);
            return post != null && content.equals(post.getText().toString());
        }));
        // The count is still 1 + 4 after the reload, so the post was not added twice.
        assertEquals(1 + 4, count(a, R.id.rv));
    }

    // A fan's post on the brand page leads to its author's page (the older user page).
    @Test
    public void postAuthorOpensOlderUserPage() throws Exception {
        IxvoVel1Activity page = brandPage();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The page's list holds exactly one fan post, and its author button is clicked.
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
        // The gallery holds six items, and the image at position 3 is tapped.
        assertTrue(AppRun.until(() -> count(a, R.id.grally_rv) == 6));
        item(a.findViewById(R.id.grally_rv), 3).findViewById(R.id.iv).performClick();
        Activity pager = AppRun.next(a);
        assertTrue(pager instanceof BrandGrallyPagerActivity);
        // The pager's counter reads 2/2 for the tapped image.
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_number)).getText().toString());
    }

    // The brand page's notices entry lists notices; one opens its detail.
    @Test
    public void noticesListAndDetail() throws Exception {
        IxvoVel1Activity page = brandPage();
        page.findViewById(R.id.rl_notice).performClick();
        Activity a = AppRun.next(page);
        assertTrue(a instanceof BrandNoticeActivity);
        // The list holds one notice, which opens its detail.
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
        // The count of my vouchers is read before claiming, so the later check expects one more.
        int mine = server.getData().getAsJsonArray("myvouchers").size();
        item(a.findViewById(R.id.rv), 2).findViewById(R.id.btn_voucher).performClick();
        assertTrue(AppRun.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(mine + 1, server.getData().getAsJsonArray("myvouchers").size());
        // After the claim, the list's empty layout shows.
        assertTrue(AppRun.until(() -> a.findViewById(R.id.mEmpeyLayout).getVisibility() == View.VISIBLE));
    }

    /**
     * Opens the rights screen from brand 100's page and waits for 50 in the redeemable field, the
     * balance the later tests start from.
     */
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
        // The two exchange rates are read as the conversion screen shows them.
        assertEquals("1:10", text(conv, R.id.brand_profit_info1));
        assertEquals("1:5", text(conv, R.id.brand_profit_info2));
        conv.findViewById(R.id.btn_money).performClick();
        // The exchange screen is started for a result, so its intent is taken from the for-result
        // queue and built by hand.
        Intent req = shadowOf(conv).getNextStartedActivityForResult().intent;
        Activity ex = Robolectric.buildActivity(BrandExchangeMoneyActivity.class, req).setup().get();
        ex.findViewById(R.id.btn_submit).performClick();
        // Submitting with no amount is refused.
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        ex.findViewById(R.id.btn_code).performClick();
        assertTrue(AppRun.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) ex.findViewById(R.id.et_value)).setText("20");
        ((EditText) ex.findViewById(R.id.et_code)).setText("1234");
        ex.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.until(ex::isFinishing));
        // The exchange screen's result intent is handed back to the conversion screen, which
        // updates its balance from 50 to 50 − 20 = 30.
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
        // Two exchanges run in order, 20 for cash and then 6 for a voucher, each sending the code
        // before it submits.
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
        // A fresh MainActivity, its 我的 tab and the brand-gold entry lead to the coins screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        AppRun.until(() -> main.findViewById(R.id.ll_brand_gold) != null);
        main.findViewById(R.id.ll_brand_gold).performClick();
        Activity coins = AppRun.next(main);
        coins.findViewById(R.id.btn_right).performClick();
        // btn_1 in the coins screen's popup opens the exchange record.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_1).performClick();
        Activity log = AppRun.next(coins);
        assertTrue(AppRun.until(() -> AppRun.texts(log).contains("¥6")));
        // The record must show 雪颜 followed by a formatted time, and no ¥20 entry, so the cash
        // exchange is left out.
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
        // The second tab may write the points as 5积分 or as +5, and either one passes.
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("5积分") || AppRun.texts(a).contains("+5")));
    }

    // The two rule screens open from the rights screen and show their text.
    @Test
    public void pointsAndLevelRules() throws Exception {
        BrandProfitActivity1 p = profit();
        p.findViewById(R.id.ll_dengji).performClick();
        Activity r1 = AppRun.next(p);
        // Each rule screen must show more than 20 characters of text.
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
        // Brand 101 has three diversion entries.
        assertEquals(3, rv.getAdapter().getItemCount());
        item(rv, 0).performClick();
        // In the first entry's dialog the QR code is long-pressed and copy is clicked, after which
        // the clipboard must hold the WeChat id.
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("redlip_wx", cm.getText().toString());
        item(rv, 1).performClick();
        // The link entry starts a view of its URL.
        assertEquals("http://127.0.0.1:18080/files/share.html", shadowOf(page).getNextStartedActivity().getDataString());
        item(rv, 2).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // Each of the three entries posts one guide record.
        assertTrue(AppRun.until(() -> server.getData().has("guides") && server.getData().getAsJsonArray("guides").size() == 3));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. It
     * returns null when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Climbs from the matching view to the nearest ancestor with a click listener and clicks it.
     * The text must be on screen, because find's null result is used directly.
     */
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
        // Submitting with no photo is refused.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        // An 8 by 8 PNG is written to a temp file so the photo has a real path.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo reaches the screen as a one-item ArrayList of Image posted on the default
        // EventBus.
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
        // The offline channel is chosen before its address is typed.
        a.findViewById(R.id.btn_xianxia).performClick();
        ((EditText) a.findViewById(R.id.channel_address)).setText("银座店");
        a.findViewById(R.id.btn_check3).performClick();
        // Submit is clicked on each poll until an expertapplies collection exists, since an early
        // click may not be accepted.
        assertTrue(AppRun.until(() -> {
            a.findViewById(R.id.btn_submit).performClick();
            return server.getData().has("expertapplies");
        }));
        JsonObject e = server.getData().getAsJsonArray("expertapplies").get(0).getAsJsonObject();
        assertEquals("小明", e.get("name").getAsString());
        assertTrue(e.get("lifepic").getAsString().length() > 0);
        // The channel is stored as JSON text: a single entry of type 6 whose url is the typed
        // address.
        assertEquals("[{\"type\":6,\"url\":\"银座店\"}]", e.get("channel").getAsString());
        assertTrue(AppRun.until(a::isFinishing));
    }

    // Nothing in the app opens this: the old profit screen, opened with the brand info as the rights screen is, lists its rows; the exchange row opens the conversion, the next the rules.
    @Test
    public void oldProfitScreenRows() throws Exception {
        brandPage();
        // The cached brand info is passed as the mBrandInfo extra.
        Intent in = new Intent().putExtra("mBrandInfo", (BrandInfo) CacheConfig.getInst().getBrandInfo());
        Activity a = Robolectric.buildActivity(BrandProfitActivity.class, in).setup().get();
        // The old screen lists 14 rows.
        assertTrue(AppRun.until(() -> count(a, R.id.brand_profit_rv) == 14));
        RecyclerView rv = a.findViewById(R.id.brand_profit_rv);
        // Rows 11 and 12 are reached after scrolling to 13. Row 11 opens the conversion and row 12
        // the rules.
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
        // The dialog's enter button sends the sign-up, which is recorded for brand 100.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("100", server.getData().getAsJsonArray("rednetapplies").get(0).getAsJsonObject().get("brand_id").getAsString());
    }

    // Nothing in the app opens this: series pick passes the ids on to the tag screen; the tag screens ask for a series, and the newer one follows the brand with a series and a tag.
    @Test
    public void seriesAndTagFollow() throws Exception {
        brandPage();
        // The brand's series list travels as a Serializable extra.
        Intent in = new Intent().putExtra(AppConstant.BRAND_SERIES, (Serializable) ((BrandInfo) CacheConfig.getInst().getBrandInfo()).getSeries());
        Activity s = Robolectric.buildActivity(BrandSeriesActivity.class, in).setup().get();
        // The first series, id 200, is picked and passed on as setiesId.
        item(s.findViewById(R.id.rv), 0).performClick();
        ((TitleBar) s.findViewById(R.id.title_bar)).getRightTv().performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(BrandTagActivit.class.getName(), next.getComponent().getClassName());
        assertEquals("200", next.getStringExtra("setiesId"));
        // The tag screen is built from the original intent, not from the started one.
        Activity t = Robolectric.buildActivity(BrandTagActivit.class, in).setup().get();
        t.findViewById(R.id.btn_enter).performClick();
        // With no series picked the first check fails. After 水润系列 is picked, the trait check fails
        // next.
        assertEquals("请选择哪些产品让您爱上他？可多选", ShadowToast.getTextOfLatestToast());
        tap(t.getWindow().getDecorView(), "水润系列");
        t.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择品牌特质", ShadowToast.getTextOfLatestToast());
        // The newer tag screen is opened with from 1 on a copy of the same intent.
        Activity t1 = Robolectric.buildActivity(BrandTag1Activity.class, new Intent(in).putExtra("from", 1)).setup().get();
        assertTrue(AppRun.until(() -> find(t1.getWindow().getDecorView(), "清爽") != null));
        t1.findViewById(R.id.btn_enter).performClick();
        assertEquals("请选择哪些产品让您爱上他？", ShadowToast.getTextOfLatestToast());
        tap(t1.getWindow().getDecorView(), "水润系列");
        tap(t1.getWindow().getDecorView(), "清爽");
        t1.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(t1::isFinishing));
        assertEquals("关注品牌成功", ShadowToast.getTextOfLatestToast());
        // Picking 水润系列 and 清爽 follows brand 100 with tag 301.
        assertTrue(rel("brand", "1", "100") && rel("tag", "1", "301"));
    }

    // Nothing in the app opens this: the evaluation tab lists the brand's posts; one opens its detail.
    @Test
    public void evaluationTabOpensPost() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId("100");
        // The fragment is hosted in a bare FragmentActivity and added with commitNow, so its list
        // exists at once.
        BrandEvaluationFragment f = new BrandEvaluationFragment();
        Bundle b = new Bundle();
        b.putString("TabType", "2");
        b.putBoolean(AppConstant.IS_BRAND, true);
        f.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // More than four items make sure position 2 is a post row.
        assertTrue(AppRun.until(() -> count(a, R.id.rv) > 4));
        item(a.findViewById(R.id.rv), 2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandCircleInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets a non-empty id extra.
        assertTrue(next.getStringExtra("id").length() > 0);
    }
}
