package com.ixvovel.mobile.main.ixvovel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.BrandAreaActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandCommentActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFollowActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFriendsActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGradeActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQaActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQaInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQuestionNaireInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandQuestionnaireActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag2Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTagsActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTauntActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandUserActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.ixvovel.activity.MyQuestionActivity;
import com.ixvovel.mobile.main.ixvovel.activity.MyQuestionNaireActivity;
import com.ixvovel.mobile.main.ixvovel.activity.PublishAreaActActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandPage1Test extends AppTest {

    private <T extends Activity> T open(Class<T> cls, String brand) throws Exception {
        return open(cls, brand, null);
    }

    private <T extends Activity> T open(Class<T> cls, String brand, Bundle extras) throws Exception {
        logIn("1");
        CacheConfig.getInst().saveBrandId(brand);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    private static void settle() throws Exception {
        int[] n = {0};
        AppRun.until(() -> ++n[0] > 15);
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    private JsonArray coll(String name) {
        return server.getData().getAsJsonArray(name);
    }

    private int find(String kind, String user, String target) {
        JsonArray all = coll("relations");
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("k").getAsString().equals(kind) && o.get("u").getAsString().equals(user) && o.get("t").getAsString().equals(target)) return i;
        }
        return -1;
    }

    private boolean rel(String kind, String user, String target) {
        return find(kind, user, target) >= 0;
    }

    private void unrelate(String kind, String target) {
        for (int i; (i = find(kind, "1", target)) >= 0; ) coll("relations").remove(i);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppRun.wait(0);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The laid-out row of a list that shows the text. */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(rv.getChildAt(i), sb);
            if (sb.toString().contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    // The tasks hub collects and uncollects the brand, and leads to grading, complaints and surveys.
    @Test
    public void tasksHubTogglesCollectAndOpensTasks() throws Exception {
        BrandCommentActivity a = open(BrandCommentActivity.class, "102");
        View root = a.getWindow().getDecorView();
        click(root, R.id.btn_collect);
        assertTrue(AppRun.until(() -> "1".equals(CacheConfig.getInst().getBrandCollect())));
        assertTrue(rel("collect", "1", "102"));
        click(root, R.id.btn_shouchang);
        assertTrue(AppRun.until(() -> "0".equals(CacheConfig.getInst().getBrandCollect())));
        assertFalse(rel("collect", "1", "102"));
        click(root, R.id.btn_dafen);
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
        assertEquals(0f, bar.getRating(), 0);
        bar.setRating(4);
        type(a.getWindow().getDecorView(), R.id.et_content, "质量不错");
        click(a.getWindow().getDecorView(), R.id.tv_right);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("评分成功", toast());
        JsonObject saved = coll("brandcomments").get(1).getAsJsonObject();
        assertEquals("1", saved.get("account_id").getAsString());
        assertEquals("质量不错", saved.get("content").getAsString());
        BrandGradeActivity again = open(BrandGradeActivity.class, "100");
        assertTrue(AppRun.until(() -> ((AppCompatRatingBar) again.findViewById(R.id.rating_bar)).getRating() == 4f));
    }

    // Three keywords and a typed complaint are posted; a missing keyword or type is refused.
    @Test
    public void keywordsAndComplaintArePosted() throws Exception {
        BrandTauntActivity a = open(BrandTauntActivity.class, "100");
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_key1, "温和");
        click(root, R.id.btn_enter1);
        assertEquals("请输入第二个关键字", toast());
        type(root, R.id.et_key2, "保湿");
        type(root, R.id.et_key3, "好闻");
        click(root, R.id.btn_enter1);
        assertTrue(AppRun.until(() -> "关键字提交成功".equals(toast())));
        assertEquals(1, coll("brandkeywords").size());
        assertEquals("温和,保湿,好闻", coll("brandkeywords").get(0).getAsJsonObject().get("keywords").getAsString());
        type(root, R.id.et_name, "小明");
        type(root, R.id.et_phone, "13800000001");
        type(root, R.id.et_content, "客服回复太慢");
        click(root, R.id.btn_enter2);
        assertEquals("请选择吐槽类型", toast());
        click(root, R.id.btn_type);
        Dialog d = ShadowDialog.getLatestDialog();
        row((RecyclerView) d.findViewById(R.id.rv), "产品质量").performClick();
        assertEquals("产品质量", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        click(root, R.id.btn_enter2);
        assertTrue(AppRun.until(() -> "吐槽成功".equals(toast())));
        JsonObject c = coll("complaints").get(0).getAsJsonObject();
        assertEquals("1", c.get("type").getAsString());
        assertEquals("客服回复太慢", c.get("content").getAsString());
    }

    // A survey is answered from the list (an unanswered one is refused) and shows up answered among my surveys.
    @Test
    public void surveyIsAnsweredAndShownInMySurveys() throws Exception {
        BrandQuestionnaireActivity list = open(BrandQuestionnaireActivity.class, "100");
        row((RecyclerView) list.findViewById(R.id.rv), "雪颜用户满意度调查").performClick();
        Activity info = AppRun.next(list);
        assertTrue(info instanceof BrandQuestionNaireInfoActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(info).contains("1.你对水润系列满意吗？")));
        click(info.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("问卷还未填写完毕，请检查", toast());
        ExpandableListView lv = info.findViewById(R.id.expand_list_view);
        lv.getExpandableListAdapter().getChildView(0, 1, false, null, lv).findViewById(R.id.layout_select).performClick();
        click(info.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, coll("surveyresults").size());
        MyQuestionNaireActivity mine = open(MyQuestionNaireActivity.class, "100");
        row((RecyclerView) mine.findViewById(R.id.rv), "雪颜用户满意度调查").performClick();
        Activity answered = AppRun.next(mine);
        settle();
        ExpandableListView lv2 = answered.findViewById(R.id.expand_list_view);
        View second = lv2.getExpandableListAdapter().getChildView(0, 1, false, null, lv2);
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
        et.onEditorAction(4);
        assertEquals("请输入需要提问的问题", toast());
        et.setText("适合夏天用吗？");
        et.onEditorAction(4);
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
        assertEquals("2023-11-15 06:13", shown(rv, "敏感肌能用吗？", R.id.question_time));
        String asked = shown(rv, "适合夏天用吗？", R.id.question_time);
        assertTrue(asked, asked.matches(AppRun.SHOWN_TIME));
        click(a.getWindow().getDecorView(), R.id.tv_right);
        Activity mine = AppRun.next(a);
        assertTrue(mine instanceof MyQuestionActivity);
        RecyclerView mv = mine.findViewById(R.id.rv);
        assertTrue(AppRun.until(() -> row(mv, "适合夏天用吗？") != null));
        assertEquals(asked, shown(mv, "适合夏天用吗？", R.id.question_time));
    }

    // Another user's question is answered (question and answers shown with their times); the asker may not answer it but picks the best answer.
    @Test
    public void questionIsAnsweredAndBestAnswerPicked() throws Exception {
        BrandQaInfoActivity a = open(BrandQaInfoActivity.class, "100", bundle("brandquestion_id", "970"));
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("回答的问题（1)")));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals("2023-11-15 06:13", shown(rv, "敏感肌能用吗？", R.id.question_time));
        assertEquals("2023-11-15 06:30", shown(rv, "我是敏感肌，用着没问题", R.id.answer_time));
        EditText et = a.findViewById(R.id.et_h_question);
        et.setText("夏天也可以用");
        et.onEditorAction(4);
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("回答的问题（2)")));
        String answered = shown(rv, "夏天也可以用", R.id.answer_time);
        assertTrue(answered, answered.matches(AppRun.SHOWN_TIME));
        assertEquals(2, coll("questions").get(0).getAsJsonObject().getAsJsonArray("answerlist").size());
        logIn("2");
        BrandQaInfoActivity asker = Robolectric.buildActivity(BrandQaInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandQaInfoActivity.class).putExtras(bundle("brandquestion_id", "970"))).setup().get();
        assertTrue(AppRun.until(() -> row((RecyclerView) asker.findViewById(R.id.rv), "夏天也可以用") != null));
        EditText et2 = asker.findViewById(R.id.et_h_question);
        et2.setText("自问自答");
        et2.onEditorAction(4);
        assertEquals("不能回答自己的提问哦~", toast());
        row((RecyclerView) asker.findViewById(R.id.rv), "夏天也可以用").findViewById(R.id.iv_zuijia).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppRun.until(() -> "选择成功".equals(toast())));
        assertEquals(1, coll("questions").get(0).getAsJsonObject().getAsJsonArray("answerlist").get(1).getAsJsonObject().get("isgood").getAsInt());
    }

    // Regional activities are listed and an error in one is reported (an empty report is refused).
    @Test
    public void areaActivityErrorIsReported() throws Exception {
        BrandAreaActivity a = open(BrandAreaActivity.class, "100");
        row((RecyclerView) a.findViewById(R.id.rv), "上海快闪店").findViewById(R.id.tv_jiucuo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("请输入纠错原因", toast());
        type(d.getWindow().getDecorView(), R.id.et_info, "地址写错了");
        click(d.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(() -> coll("areaactiveerrors") != null && coll("areaactiveerrors").size() == 1));
        JsonObject e = coll("areaactiveerrors").get(0).getAsJsonObject();
        assertEquals("990", e.get("brandareaactive_id").getAsString());
        assertEquals("地址写错了", e.get("content").getAsString());
        click(a.getWindow().getDecorView(), R.id.btn_right);
        assertTrue(AppRun.next(a) instanceof PublishAreaActActivity);
    }

    // A regional activity with title and content is published and listed; a missing title is refused.
    @Test
    public void areaActivityIsPublished() throws Exception {
        PublishAreaActActivity a = open(PublishAreaActActivity.class, "100");
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_content, "周日北京三里屯试用会");
        click(root, R.id.tv_right);
        assertEquals("请输入标题", toast());
        type(root, R.id.et_title, "北京试用会");
        click(root, R.id.tv_right);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("发布成功", toast());
        JsonObject act = coll("areaactives").get(1).getAsJsonObject();
        assertEquals("北京试用会", act.get("title").getAsString());
        assertEquals("100", act.get("brand_id").getAsString());
        BrandAreaActivity list = open(BrandAreaActivity.class, "100");
        assertTrue(row((RecyclerView) list.findViewById(R.id.rv), "北京试用会") != null);
    }

    private static void menu(Toolbar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        bar.findViewById(R.id.action_more).performClick();
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    // The brand home shows the brand; following it picks a series and a tag; it can be hidden, shared to QQ and a guide application sent.
    @Test
    public void brandHomeFollowsHidesAndAppliesAsGuide() throws Exception {
        unrelate("dislikebrand", "102");
        IxvoVel1Activity a = open(IxvoVel1Activity.class, "102");
        TextView follow = a.findViewById(R.id.btn_follow);
        assertTrue(AppRun.until(() -> "关注".equals(follow.getText().toString())));
        assertTrue(AppRun.texts(a).contains("星联"));
        follow.performClick();
        Activity pick = AppRun.next(a);
        assertTrue(pick instanceof BrandFollowActivity);
        assertTrue(AppRun.until(() -> row((RecyclerView) pick.findViewById(R.id.tag_rv), "星系列") != null));
        ((ViewGroup) row((RecyclerView) pick.findViewById(R.id.tag_rv), "星系列").findViewById(R.id.brand_tags)).getChildAt(0).performClick();
        click(pick.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(() -> "已关注".equals(follow.getText().toString())));
        assertTrue(rel("brand", "1", "102") && rel("series", "1", "220") && rel("tag", "1", "320"));
        assertFalse(rel("tag", "1", "321"));
        Toolbar bar = a.findViewById(R.id.toolbar);
        menu(bar);
        dialogView(R.id.btn_dislike).performClick();
        dialogView(R.id.ll_enter).performClick();
        assertTrue(AppRun.until(() -> rel("dislikebrand", "1", "102") && ((BrandInfo) CacheConfig.getInst().getBrandInfo()).getIsdislike() == 1));
        menu(bar);
        assertEquals("解除黑名单", ((TextView) dialogView(R.id.btn_dislike)).getText().toString());
        dialogView(R.id.btn_dislike).performClick();
        assertTrue(AppRun.until(() -> !rel("dislikebrand", "1", "102")));
        menu(bar);
        dialogView(R.id.btn_share).performClick();
        dialogView(R.id.btn_share_qq).performClick();
        assertTrue(AppRun.until(() -> "分享成功".equals(toast())));
        assertEquals("3", coll("shares").get(0).getAsJsonObject().get("platform").getAsString());
        menu(bar);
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
        assertTrue(shown, shown.contains("保湿（1)") && shown.contains("清爽（0)") && shown.contains("修护（0)"));
    }

    // My friends among the brand's fans are listed and open their page.
    @Test
    public void brandFriendsAreListed() throws Exception {
        BrandFriendsActivity a = open(BrandFriendsActivity.class, "101");
        RecyclerView rv = a.findViewById(R.id.brand_friend_rv);
        assertTrue(AppRun.until(() -> row(rv, "小红") != null));
        row(rv, "小红").performClick();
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
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row((RecyclerView) menu.findViewById(R.id.album_folder_rv), "男").performClick();
        assertTrue(AppRun.until(() -> AppRun.texts(a).contains("除了空白，这里什么也没有！")));
        assertNull(row(rv, "小红"));
        assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
    }

    // The older brand page unfollows the brand, opens the follow picker, collects the brand and hides it.
    @Test
    public void olderBrandPageFollowsCollectsAndHides() throws Exception {
        unrelate("collect", "100");
        unrelate("dislikebrand", "100");
        Bundle b = new Bundle();
        b.putBoolean("is3c", false);
        IxvoVelActivity a = open(IxvoVelActivity.class, "100", b);
        View head = row((RecyclerView) a.findViewById(R.id.rv_ixvovel), "");
        TextView join = head.findViewById(R.id.btn_join);
        assertTrue(AppRun.until(() -> "取消关注".equals(join.getText().toString())));
        assertEquals("雪颜", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        join.performClick();
        assertTrue(AppRun.until(() -> "成为粉丝".equals(join.getText().toString())));
        assertFalse(rel("brand", "1", "100"));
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
        assertTrue(AppRun.until(() -> "解除黑名单".equals(hide.getText().toString())));
        assertTrue(rel("dislikebrand", "1", "100"));
    }

    // The brand is followed with the series and tag picked; nothing picked is refused.
    @Test
    public void brandIsFollowedWithPickedSeriesAndTag() throws Exception {
        Bundle b = bundle("brand_id", "102");
        b.putInt("from", 2);
        BrandTag2Activity a = open(BrandTag2Activity.class, "102", b);
        RecyclerView rv = a.findViewById(R.id.tag_rv);
        assertTrue(AppRun.until(() -> row(rv, "星系列") != null));
        click(a.getWindow().getDecorView(), R.id.btn_enter);
        assertEquals("你还未选择产品或项目", toast());
        row((RecyclerView) row(rv, "星系列").findViewById(R.id.tags_rv), "续航").performClick();
        click(a.getWindow().getDecorView(), R.id.btn_enter);
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("关注品牌成功", toast());
        assertTrue(rel("brand", "1", "102") && rel("series", "1", "220") && rel("tag", "1", "321"));
        assertFalse(rel("tag", "1", "320"));
    }
}
