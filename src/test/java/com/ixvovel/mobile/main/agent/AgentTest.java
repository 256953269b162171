/*
 * Robolectric tests of the agent screens: the agent home, the application form, task notices,
 * recent tasks, liked posts and task sign-up. They run against the AppTest server's seeded data.
 * find and tap locate views by their visible text, and broker reads the server's "brokers" array
 * to check what a submitted application stored. Users 1 and 2 start in different agent states,
 * which shows in the join button's text: "修改资料" for user 1 and "申请加入" for user 2.
 */
package com.ixvovel.mobile.main.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.ixvovel.mobile.main.agent.activity.AgentActivity;
import com.ixvovel.mobile.main.agent.activity.AgentMsgActivity;
import com.ixvovel.mobile.main.agent.activity.AgentOtherActivity;
import com.ixvovel.mobile.main.agent.activity.AgentRecentTasksActivity;
import com.ixvovel.mobile.main.agent.activity.AgentSubmitInfoActivity;
import com.ixvovel.mobile.main.agent.activity.AgentTaskInfoActivity;
import com.ixvovel.mobile.main.agent.activity.ApplyJoinActivity;
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.AgentJoinOkDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AgentTest extends AppTest {

    public static View find(View v, String text) {
        // contentEquals compares the whole CharSequence, so styled text still matches. The first
        // match in depth-first order wins, and null is returned when none matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private JsonObject broker(String id) {
        // A linear scan by account_id. It returns null until an application for that id is stored,
        // so the test polls it.
        for (JsonElement e : server.getData().getAsJsonArray("brokers"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    // The agent home shows me, the recent tasks and the posts, and an approved agent edits the application.
    @Test
    public void agentHomeShowsInfoTasksAndEditsApplication() throws Exception {
        logIn("1");
        // The relation is added before the activity is built, so the screen's first load already
        // sees it.
        server.getData().getAsJsonArray("relations").add(com.google.gson.JsonParser.parseString("{\"k\": \"praise\", \"u\": \"1\", \"t\": \"500\"}"));
        AgentActivity home = Robolectric.buildActivity(AgentActivity.class).setup().get();
        TextView join = home.findViewById(R.id.btn_join);
        // Waits for two things: the button label that shows the application state, and a seeded
        // task title on the same screen.
        assertTrue(AppRun.until(() -> "修改资料".contentEquals(join.getText()) && AppRun.texts(home).contains("雪颜新品体验")));
        assertTrue(AppRun.until(() -> AppRun.texts(home).contains("小明")));
        assertTrue(AppRun.until(() -> home.findViewById(R.id.pwxt_layout).isShown() && AppRun.texts(home).contains("品味相投")));
        home.findViewById(R.id.ll_pwxt_more).performClick();
        // The "more" link passes its section title as the "agment_title" extra.
        assertEquals("品味相投", AppRun.next(home).getIntent().getStringExtra("agment_title"));
        join.performClick();
        Activity edit = AppRun.next(home);
        assertTrue(edit instanceof AgentSubmitInfoActivity);
        // The edit form opens already filled with the stored ID number.
        assertEquals("110101199005010011", ((EditText) edit.findViewById(R.id.input_identitycard_type)).getText().toString());
    }

    // Apply with the agreement ticked, a photo, both pickers and the area; the home then shows "审核中".
    @Test
    public void applyAsAgentWithPhotoShowsUnderReview() throws Exception {
        logIn("2");
        AgentActivity home = Robolectric.buildActivity(AgentActivity.class).setup().get();
        TextView join = home.findViewById(R.id.btn_join);
        // Waiting for the background as well as the label means the button is fully set up before
        // it is tapped.
        assertTrue(AppRun.until(() -> "申请加入".contentEquals(join.getText()) && join.getBackground() != null));
        join.performClick();
        Activity apply = AppRun.next(home);
        assertTrue(apply instanceof ApplyJoinActivity);
        apply.findViewById(R.id.btn_next).performClick();
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        // Without the ticked agreement, the apply screen only shows a toast and starts no
        // activity.
        assertNull(AppRun.next(apply));
        apply.findViewById(R.id.iv_check).performClick();
        apply.findViewById(R.id.btn_next).performClick();
        AgentSubmitInfoActivity form = (AgentSubmitInfoActivity) AppRun.next(apply);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The form receives its photo as a posted List<Image> holding one 8x8 PNG.
        EventBus.getDefault().post(Collections.singletonList(new Image(photo.getPath(), "me", 0, "")));
        ((EditText) form.findViewById(R.id.input_name)).setText("小红");
        form.findViewById(R.id.btn_identitycard_type).performClick();
        // A single pass of AppRun.until lets the picker dialog show before its option is tapped.
        AppRun.until(() -> true);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证");
        form.findViewById(R.id.btn_sex).performClick();
        AppRun.until(() -> true);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        ((EditText) form.findViewById(R.id.input_identitycard_type)).setText("310101199508120022");
        ((EditText) form.findViewById(R.id.input_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.input_email)).setText("hong@example.com");
        form.findViewById(R.id.btn_area).performClick();
        // The area list fills in after the tap, so the test waits for "日本" before tapping it.
        assertTrue(AppRun.until(() -> find(form.getWindow().getDecorView(), "日本") != null));
        tap(form.getWindow().getDecorView(), "日本");
        ((EditText) form.findViewById(R.id.input_address)).setText("东京");
        ((EditText) form.findViewById(R.id.input_zip_code)).setText("1000001");
        // Each rejected submit shows a toast. The loop keeps submitting until a click adds no
        // toast, meaning validation passed. Example: if the count goes from 3 to 4, the click was
        // rejected and until tries again.
        assertTrue(AppRun.until(() -> {
            int toasts = ShadowToast.shownToastCount();
            form.findViewById(R.id.btn_submit).performClick();
            return ShadowToast.shownToastCount() == toasts;
        }));
        assertTrue(AppRun.until(() -> broker("2") != null));
        JsonObject b = broker("2");
        assertEquals("小红", b.get("name").getAsString());
        // A non-empty lifepic shows that the photo was sent with the application.
        assertTrue(b.get("lifepic").getAsString().length() > 0);
        assertEquals("日本", ((TextView) form.findViewById(R.id.address)).getText().toString());
        // After the submit, the home screen's button changes to "审核中".
        assertTrue(AppRun.until(() -> "审核中".contentEquals(join.getText())));
        assertTrue(form.isFinishing());
    }

    // A task invitation is accepted from the notices, and its detail opens.
    @Test
    public void noticeJoinsTaskAndOpensIt() throws Exception {
        logIn("1");
        AgentMsgActivity msgs = Robolectric.buildActivity(AgentMsgActivity.class).setup().get();
        assertTrue(AppRun.until(() -> AppRun.texts(msgs).contains("任务邀请")));
        View row = find(msgs.getWindow().getDecorView(), "任务邀请");
        while (row.findViewById(R.id.btn_enter) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.btn_enter).isShown());
        row.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> "参加活动成功".equals(ShadowToast.getTextOfLatestToast())));
        // Accepting the invitation records reply "0" on the first stored notice.
        assertEquals("0", server.getData().getAsJsonArray("brokernotices").get(0).getAsJsonObject().get("reply").getAsString());
        row.findViewById(R.id.btn_cancle).performClick();
        // btn_cancle on the same row opens the task detail and leaves task 900 as the cached
        // active id.
        assertTrue(AppRun.next(msgs) instanceof AgentTaskInfoActivity);
        assertEquals("900", CacheConfig.getInst().getActiveId());
    }

    // The recent tasks grid lists the tasks and opens one.
    @Test
    public void recentTasksListOpensTask() throws Exception {
        logIn("1");
        AgentRecentTasksActivity tasks = Robolectric.buildActivity(AgentRecentTasksActivity.class).setup().get();
        assertTrue(AppRun.until(() -> AppRun.texts(tasks).contains("星联拍照挑战")));
        tap(tasks.getWindow().getDecorView(), "星联拍照挑战");
        assertTrue(AppRun.next(tasks) instanceof AgentTaskInfoActivity);
        // Opening a task from the grid leaves its id, 901, as the cached active id.
        assertEquals("901", CacheConfig.getInst().getActiveId());
    }

    // The liked-posts grid lists the posts I liked: 小红 liked 小明's post.
    @Test
    public void otherPostsGridListsPosts() throws Exception {
        logIn("2");
        Bundle b = new Bundle();
        b.putString("agment_title", "品味相投");
        AgentOtherActivity other = Robolectric.buildActivity(AgentOtherActivity.class,
                new android.content.Intent().putExtras(b)).setup().get();
        // Waits for five adapter items, counted as 1 + 4, before checking the title and the post
        // text.
        assertTrue(AppRun.until(() -> ((android.support.v7.widget.RecyclerView) other.findViewById(R.id.rv)).getAdapter().getItemCount() == 1 + 4));
        assertTrue(AppRun.texts(other).contains("品味相投"));
        assertTrue(AppRun.until(() -> AppRun.texts(other).contains("颜色很正。")));
    }

    // Join a task, see the sign-up count, then cancel the sign-up.
    @Test
    public void joinTaskThenCancel() throws Exception {
        logIn("1");
        // The task id is put in the cache before the screen is built; the other tests see this id
        // set when a task opens.
        CacheConfig.getInst().saveActiveId("900");
        AgentTaskInfoActivity info = Robolectric.buildActivity(AgentTaskInfoActivity.class).setup().get();
        TextView enter = info.findViewById(R.id.btn_enter), count = info.findViewById(R.id.tv_bm_num);
        assertTrue(AppRun.until(() -> "我要报名".contentEquals(enter.getText())));
        assertEquals("0", count.getText().toString());
        enter.performClick();
        assertTrue(AppRun.until(() -> "取消报名".contentEquals(enter.getText())));
        // Joining switches the button to "取消报名", raises the count from 0 to 1 and shows the join
        // dialog; cancelling brings both back.
        assertEquals("1", count.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgentJoinOkDialog && ShadowDialog.getLatestDialog().isShowing());
        enter.performClick();
        assertTrue(AppRun.until(() -> "我要报名".contentEquals(enter.getText())));
        assertEquals("0", count.getText().toString());
    }
}
