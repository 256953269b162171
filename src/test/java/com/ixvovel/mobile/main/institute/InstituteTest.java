/*
 * Robolectric tests of the institute tools: the tool tiles, the area top ten, the quizzes, the
 * understanding game and its rankings, friendship and taste-match pages, and the friend picker.
 * open() builds an activity with optional extras, and shows() waits for a text to appear anywhere
 * on an activity's screen. Tests change the server data and log in as user 1 or 2, and some switch
 * user partway through. Taps use AgentTest.find and tap, which locate a view by its text.
 */
package com.ixvovel.mobile.main.institute;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.main.institute.activity.BiyibiActivity;
import com.ixvovel.mobile.main.institute.activity.BrandTopTenAreaAcitvity;
import com.ixvovel.mobile.main.institute.activity.FriendSortingActivity;
import com.ixvovel.mobile.main.institute.activity.FriendshipActivity;
import com.ixvovel.mobile.main.institute.activity.QuestionActivity;
import com.ixvovel.mobile.main.institute.activity.ScoreRankingAcitivity;
import com.ixvovel.mobile.main.institute.activity.ToolActivity;
import com.ixvovel.mobile.main.institute.activity.UnderstandActivity;
import com.ixvovel.mobile.main.institute.activity.UnderstandingGameActivity;
import com.ixvovel.mobile.main.institute.activity.UnderstandingGameListActivity;
import com.ixvovel.mobile.main.institute.activity.UnderstandingGamenQActivity;
import com.ixvovel.mobile.main.user.activity.UserFriendListActivity;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.UnderstandingResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvovel.mobile.main.agent.AgentTest.find;
import static com.ixvovel.mobile.main.agent.AgentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstituteTest extends AppTest {

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        // A null bundle becomes an empty one, so callers can pass null.
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras == null ? new Bundle() : extras)).setup().get();
    }

    private static boolean shows(Activity a, String text) throws Exception {
        return AppRun.until(() -> AppRun.texts(a).contains(text));
    }

    private static boolean shareBoxShown() throws Exception {
        // The box counts as shown only when the latest dialog is a SharBoxDialog that is showing.
        return AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof SharBoxDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Adds a relation making user 2 a follower of brand 100, so users 1 and 2 share a brand.
     */
    private void friend2Follows100() {
        JsonObject rel = new JsonObject();
        rel.addProperty("k", "brand");
        rel.addProperty("u", "2");
        rel.addProperty("t", "100");
        server.getData().getAsJsonArray("relations").add(rel);
    }

    // Each of the six tiles opens its tool; the area top ten ranks brands by the fans in a city.
    @Test
    public void toolTilesOpenTheirToolsAndTopTenFiltersByCity() throws Exception {
        logIn("1");
        ToolActivity tool = open(ToolActivity.class, null);
        // tiles and screens are paired by index, not by the numbers in the ids. For example,
        // buttom_2 is last and pairs with the top ten.
        int[] tiles = {R.id.buttom_1, R.id.buttom_3, R.id.buttom_4, R.id.buttom_5, R.id.buttom_6, R.id.buttom_2};
        Class<?>[] screens = {UserFriendListActivity.class, BiyibiActivity.class, UnderstandingGameActivity.class,
                UnderstandActivity.class, QuestionActivity.class, BrandTopTenAreaAcitvity.class};
        // Only the first five tiles are checked through their intents; the sixth is opened for
        // real below.
        for (int i = 0; i < tiles.length - 1; i++) {
            tool.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(tool).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The friends tile opens the list with FRIEND_LIST_FROM set to 2, the same mode the
            // friendship test uses.
            if (i == 0) assertEquals(2, next.getIntExtra(AppConstant.FRIEND_LIST_FROM, 0));
        }
        tool.findViewById(R.id.buttom_2).performClick();
        Activity top = AppRun.next(tool);
        assertTrue(top instanceof BrandTopTenAreaAcitvity);
        assertTrue(shows(top, "上海市") && shows(top, "雪颜"));
        tap(top.getWindow().getDecorView(), "上海市");
        // After picking 上海市, 绯唇 must appear before 雪颜 in the screen text, which shows the ranking
        // changed.
        assertTrue(AppRun.until(() -> {
            String t = AppRun.texts(top);
            return t.indexOf("绯唇") >= 0 && t.indexOf("绯唇") < t.indexOf("雪颜");
        }));
    }

    // The quiz lists its questions and the share link opens the share box.
    @Test
    public void quizListsQuestionsAndShares() throws Exception {
        logIn("1");
        // The user name is saved first because the quiz and its share need it.
        CacheConfig.getInst().saveUserName("小明");
        QuestionActivity quiz = open(QuestionActivity.class, null);
        assertTrue(shows(quiz, "雪颜知识问答") && shows(quiz, "星联知识问答"));
        quiz.findViewById(R.id.btn_in).performClick();
        assertTrue(shareBoxShown());
    }

    // "understand me" lists my question list and the share link opens the share box.
    @Test
    public void understandMeListsAndShares() throws Exception {
        logIn("1");
        CacheConfig.getInst().saveUserName("小明");
        // The first stored user is saved as the user's info before the screen opens.
        CacheConfig.getInst().saveUserInfo(new Gson().fromJson(server.getData().getAsJsonArray("users").get(0), PersonalBean.class));
        UnderstandActivity understand = open(UnderstandActivity.class, null);
        assertTrue(shows(understand, "我最喜欢的护肤品牌"));
        understand.findViewById(R.id.btn_in).performClick();
        assertTrue(shareBoxShown());
    }

    // Pick a friend, answer the test about them (refused while unanswered), see the result,
    // then the score in both rankings.
    @Test
    public void understandingGameScoresInRanking() throws Exception {
        // User 2 takes the test about user 1, 小明.
        logIn("2");
        UnderstandingGameActivity game = open(UnderstandingGameActivity.class, null);
        game.findViewById(R.id.btn_2).performClick();
        Activity ranking = AppRun.next(game);
        assertTrue(ranking instanceof ScoreRankingAcitivity);
        TextView in = ranking.findViewById(R.id.btn_in);
        assertEquals("进入测试", in.getText().toString());
        in.performClick();
        Activity friends = AppRun.next(ranking);
        assertTrue(friends instanceof UnderstandingGameListActivity);
        assertTrue(shows(friends, "小明"));
        tap(friends.getWindow().getDecorView(), "小明");
        Activity test = AppRun.next(friends);
        assertTrue(test instanceof UnderstandingGamenQActivity);
        assertTrue(shows(test, "1.我最喜欢的品牌？"));
        test.findViewById(R.id.btn_enter).performClick();
        // Submitting with questions unanswered is refused with a toast.
        assertEquals("测试问答还未填写完毕，请检查", ShadowToast.getTextOfLatestToast());
        for (String answer : new String[]{"雪颜", "光影"}) {
            // The search climbs from the answer's text to the first ancestor that holds a check
            // box, which is the answer's row.
            View row = find(test.getWindow().getDecorView(), answer);
            while (row.findViewById(R.id.check_box) == null) row = (View) row.getParent();
            row.findViewById(R.id.check_box).performClick();
            // An always-true until lets queued work run before the next answer is tapped.
            AppRun.until(() -> true);
        }
        test.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof UnderstandingResultDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog result = ShadowDialog.getLatestDialog();
        // One of two answers right gives a score of 50 and a rate of 50.0%.
        assertEquals("50", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("该测试正确率50.0%", ((TextView) result.findViewById(R.id.tv_correctrate)).getText().toString());
        result.findViewById(R.id.btn_enter).performClick();
        Activity mine = AppRun.next(test);
        assertTrue(shows(mine, "小明") && shows(mine, "50分"));

        // The test switches to user 1 to see user 2's score in the owner's ranking. Type 0 with
        // isMy true selects that ranking.
        logIn("1");
        Bundle b = new Bundle();
        b.putString("type", "0");
        b.putBoolean("isMy", true);
        ScoreRankingAcitivity owner = open(ScoreRankingAcitivity.class, b);
        assertTrue(shows(owner, "小红") && shows(owner, "50分"));
        owner.findViewById(R.id.btn_in).performClick();
        Intent invite = shadowOf(owner).getNextStartedActivity();
        assertEquals(UserFriendsActivity.class.getName(), invite.getComponent().getClassName());
        // Inviting from the owner's ranking opens the friends screen with msgType 4.
        assertEquals(4, invite.getIntExtra("msgType", 0));
    }

    // The friendship index with a friend shows the match, the shared brand and tags; sharing asks for a link.
    @Test
    public void friendshipIndexWithFriendAndShare() throws Exception {
        friend2Follows100();
        logIn("1");
        Bundle b = new Bundle();
        b.putInt(AppConstant.FRIEND_LIST_FROM, 2);
        UserFriendListActivity list = open(UserFriendListActivity.class, b);
        assertTrue(shows(list, "小红"));
        tap(list.getWindow().getDecorView(), "小红");
        Activity ship = AppRun.next(list);
        assertTrue(ship instanceof FriendshipActivity);
        // 50% is the match shown for users 1 and 2 once they share brand 100.
        assertTrue(shows(ship, "50%"));
        android.support.v7.widget.RecyclerView rows = ship.findViewById(R.id.rv);
        // Scrolling binds the lower rows, so their texts can be found: position 3 for the brand
        // and 5 for the tags.
        rows.scrollToPosition(3);
        assertTrue(shows(ship, "雪颜"));
        rows.scrollToPosition(5);
        assertTrue(shows(ship, "显色"));
        ship.findViewById(R.id.btn_right).performClick();
        assertTrue(shareBoxShown());
        // The last share record holds type 2 and the friend's id 2.
        JsonObject share = server.getData().getAsJsonArray("shares").get(server.getData().getAsJsonArray("shares").size() - 1).getAsJsonObject();
        assertEquals("2", share.get("type").getAsString());
        assertEquals("2", share.get("friends_id").getAsString());
    }

    // Friends ranked by their taste match.
    @Test
    public void friendRankingByTasteMatch() throws Exception {
        friend2Follows100();
        logIn("2");
        FriendSortingActivity sorting = open(FriendSortingActivity.class, null);
        assertTrue(shows(sorting, "小明"));
        // Logged in as user 2, 小明's match is shown as 50.
        assertTrue(AppRun.texts(sorting).contains("50"));
    }

    // The friend picker returns the friend tapped, or a stranger found by search; an empty search is refused.
    @Test
    public void friendPickerReturnsFriendOrSearchedStranger() throws Exception {
        logIn("1");
        UserFriendListActivity picker = open(UserFriendListActivity.class, null);
        assertTrue(shows(picker, "小红"));
        tap(picker.getWindow().getDecorView(), "小红");
        assertTrue(picker.isFinishing());
        // The result values carry trailing spaces: the name is "@小红 " and the id is "2 ".
        assertEquals("@小红 ", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals("2 ", shadowOf(picker).getResultIntent().getStringExtra("id"));

        UserFriendListActivity search = open(UserFriendListActivity.class, null);
        EditText box = search.findViewById(R.id.et_search);
        // The box is given focus before the search action is sent.
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search is refused with a toast and returns no result.
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        box.setText("阿强");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.until(() -> find(search.findViewById(R.id.rv), "阿强") != null));
        tap(search.findViewById(R.id.rv), "阿强");
        // The stranger found by search comes back as id "3 ", with the same trailing space.
        assertEquals("3 ", shadowOf(search).getResultIntent().getStringExtra("id"));
    }
}
