/*
 * Drives the settings screen and each screen it opens under Robolectric, logged in as account 1,
 * and checks results on screen, in toasts and in the JSON data of the server held in the inherited
 * server field. Each test starts from settings(), which logs in before SettingActivity is built,
 * so the screen is created in a logged-in state. open() clicks a button and returns the activity
 * that AppRun.next reports for it, and confirm() presses the enter view of the dialog just shown.
 * Waits go through AppRun.until with a condition, and user() reads a user's record straight from
 * the server's users array.
 */
package com.ixvovel.mobile.main.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.main.user.activity.AboutWompActivity;
import com.ixvovel.mobile.main.user.activity.BindAccountActivity;
import com.ixvovel.mobile.main.user.activity.FeedbackActivity;
import com.ixvovel.mobile.main.user.activity.ResetPasswordActivity;
import com.ixvovel.mobile.main.user.activity.SettingActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Logs in first, then builds SettingActivity through setup() (create, start, resume and show),
     * so the screen reads the account when it is created rather than later.
     */
    private Activity settings() {
        logIn("1");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks the view with id button in from and returns what AppRun.next gives for from, which is
     * the screen the click opened; callers assert its type.
     */
    private Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return AppRun.next(from);
    }

    /**
     * Sets the text directly with no key events; the view must be an EditText, or the cast throws
     * ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Checks that the latest dialog is showing before pressing its ll_enter view, so a click that
     * opened no new dialog is caught instead of pressing an older, closed one; with no dialog at
     * all, d is null and the test fails there.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ll_enter).performClick();
    }

    // Clearing the cache keeps the login; logging out clears it, leaves the IM and opens the login screen.
    @Test
    public void clearCacheThenLogOutToLogin() throws Exception {
        Activity s = settings();
        // Starts an IM session as well, so the final null check shows that logging out left the IM
        // and not that it was never entered.
        NIMClient.getService(AuthService.class).login(new LoginInfo("1", "im-1"));
        s.findViewById(R.id.btn_clear_cache).performClick();
        confirm();
        // A cleared cache reads 0B, while the cached account is still 1, which shows that clearing
        // did not log out.
        assertEquals("0B", ((TextView) s.findViewById(R.id.tv_cache)).getText().toString());
        assertEquals("1", CacheConfig.getInst().getAccount());
        s.findViewById(R.id.btn_login_out).performClick();
        confirm();
        assertTrue(AppRun.next(s) instanceof LoginActivity1);
        assertTrue(s.isFinishing());
        // Either a null or an empty token counts as logged out.
        assertTrue(CacheConfig.getInst().getToken() == null || CacheConfig.getInst().getToken().isEmpty());
        assertNull(NIMClient.getCurrentAccount());
    }

    // Settings show the app's version; "检查更新" ends with "already newest" for the server's version, and offers the update once the server has a newer one.
    @Test
    public void updateCheckEndsBothWays() throws Exception {
        // Granted before settings() builds the activity, so any check for this permission during
        // creation or the update already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity s = settings();
        s.findViewById(R.id.btn_update).performClick();
        // The notice shows the app's own version, 1.0, and the toast that follows is the one for
        // the case where the server's version is no newer.
        assertTrue(AppRun.until(() -> "当前版本:1.0".contentEquals(((TextView) s.findViewById(R.id.version_notice)).getText())));
        assertTrue(AppRun.until(() -> "您使用的已经是最新版本了".equals(ShadowToast.getTextOfLatestToast())));
        // Raising the server's versionCode to 2 makes the same click end in an update AlertDialog
        // instead of the toast.
        server.getData().getAsJsonObject("appversion").addProperty("versionCode", "2");
        s.findViewById(R.id.btn_update).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("发现新版本,请立即更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    // Change the password, then log in with the new one; a wrong old password is refused.
    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        Activity r = open(settings(), R.id.btn_reset_password);
        assertTrue(r instanceof ResetPasswordActivity);
        type(r, R.id.et_account, "13800000001");
        type(r, R.id.et_old_pwd, "000000");
        type(r, R.id.et_new_pwd, "abcdef");
        r.findViewById(R.id.btn_submit).performClick();
        // The condition can never hold, so this only waits until until gives up, which lets the
        // refused request finish before the password is read.
        AppRun.until(() -> false);
        // The seeded password is still 123456 because the old password 000000 was wrong.
        assertEquals("123456", user("1").get("password").getAsString());
        // Only the old password is retyped; the account and the new password stay as typed for the
        // first attempt.
        type(r, R.id.et_old_pwd, "123456");
        r.findViewById(R.id.btn_submit).performClick();
        // Waits for the server to store abcdef before the toast is checked.
        AppRun.until(() -> "abcdef".equals(user("1").get("password").getAsString()));
        assertTrue(AppRun.until(() -> "密码已修改，请使用新密码登录!".equals(ShadowToast.getTextOfLatestToast())));
        // A new login screen is built; btn_phone is clicked before input_account and input_pwd are
        // filled.
        Activity login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        login.findViewById(R.id.btn_phone).performClick();
        type(login, R.id.input_account, "13800000001");
        type(login, R.id.input_pwd, "abcdef");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is the sign that the new password was accepted; the next
        // screen must be MainActivity.
        AppRun.until(login::isFinishing);
        assertTrue(AppRun.next(login) instanceof MainActivity);
    }

    // Unbind the bound QQ after confirming, then bind it again.
    @Test
    public void unbindAndBindQq() throws Exception {
        Activity b = open(settings(), R.id.btn_bind_account);
        assertTrue(b instanceof BindAccountActivity);
        TextView qq = b.findViewById(R.id.tv_qq_bind);
        // The seeded user has QQ bound, so the label starts bound.
        assertTrue(AppRun.until(() -> "已绑定".contentEquals(qq.getText())));
        b.findViewById(R.id.btn_qq).performClick();
        // Unbinding goes through a confirm dialog; binding again in the next click does not.
        confirm();
        assertTrue(AppRun.until(() -> "未绑定".contentEquals(qq.getText())));
        b.findViewById(R.id.btn_qq).performClick();
        assertTrue(AppRun.until(() -> "已绑定".contentEquals(qq.getText())));
        // Binding again stores this openid under auths.qq on the server.
        assertEquals("qq_openid_1", user("1").getAsJsonObject("auths").get("qq").getAsString());
    }

    // Bind the unbound WeChat: WeChat's answer binds its identity and the screen shows it bound.
    @Test
    public void bindWeChat() throws Exception {
        Activity b = open(settings(), R.id.btn_bind_account);
        TextView weChat = b.findViewById(R.id.tv_wechar_bind);
        assertTrue(AppRun.until(() -> "未绑定".contentEquals(weChat.getText())));
        b.findViewById(R.id.btn_wechat).performClick();
        // The activity that weChatAnswers returns for b and user 1 must be finishing once WeChat's
        // answer is delivered.
        assertTrue(AppRun.weChatAnswers(b, "1").isFinishing());
        assertTrue(AppRun.until(() -> "已绑定".contentEquals(weChat.getText())));
        // The server keeps the WeChat identity under auths.weixin.
        assertEquals("wx_unionid_1", user("1").getAsJsonObject("auths").get("weixin").getAsString());
    }

    // Feedback with empty content is refused; with content and phone it is stored with the app's version.
    @Test
    public void feedbackNeedsContentThenIsStored() throws Exception {
        Activity f = open(settings(), R.id.btn_feedback);
        assertTrue(f instanceof FeedbackActivity);
        type(f, R.id.et_phone, "13800000001");
        // With a phone number but no content the submit is refused by a toast, and nothing is
        // sent.
        f.findViewById(R.id.btn_enter).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_content, "希望增加夜间模式");
        f.findViewById(R.id.btn_enter).performClick();
        assertTrue(AppRun.until(f::isFinishing));
        // get(0) expects this to be the first stored feedback, so the refused attempt must not
        // have stored one.
        JsonObject fb = server.getData().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", fb.get("content").getAsString());
        assertEquals("13800000001", fb.get("mobile").getAsString());
        // The device string must end with the app's version, 1.0.
        assertTrue(fb.get("device").getAsString().endsWith("软件版本：1.0"));
    }

    // The about page opens from settings.
    @Test
    public void aboutPageOpens() throws Exception {
        Activity a = open(settings(), R.id.btn_about);
        assertTrue(a instanceof AboutWompActivity);
        // Only checks that the about page shows some text.
        assertTrue(AppRun.texts(a).length() > 0);
    }

    /**
     * Linear search of the server's users by account_id; it returns null when there is no match,
     * and an entry with no account_id makes getAsString throw.
     */
    private JsonObject user(String id) {
        for (com.google.gson.JsonElement e : server.getData().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
