package com.ixvovel.mobile.main.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.BindAccountActivity;
import com.ixvovel.mobile.main.login.activity.ForgetPasswordActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.main.login.activity.RegisterPwdActivity;
import com.ixvovel.mobile.utils.CacheConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Clicks the item at position of a list, once the list holds count items. */
    static void pick(RecyclerView rv, int count, int position) throws Exception {
        AppRun.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        assertEquals(count, rv.getAdapter().getItemCount());
        rv.scrollToPosition(position);
        AppRun.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            AppRun.until(() -> true);
            Thread.sleep(20);
        }
    }

    private JsonObject user(String id) {
        for (com.google.gson.JsonElement e : server.getData().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("account_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private LoginActivity1 login() {
        return Robolectric.buildActivity(LoginActivity1.class).setup().get();
    }

    private void sendCode(Activity a, String phone) throws Exception {
        type(a, R.id.input_phone, phone);
        click(a, R.id.btn_get_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    // A registered phone with the sent code logs in and opens the main screen; a wrong code
    // is refused with the app's message; an unknown phone goes on to set a password.
    @Test
    public void phoneCodeLogsInOrLeadsUnknownPhoneToPassword() throws Exception {
        LoginActivity1 a = login();
        sendCode(a, "13800000001");
        type(a, R.id.input_code, "9999");
        click(a, R.id.btn_login);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(CacheConfig.getInst().getToken());
        type(a, R.id.input_code, "1234");
        click(a, R.id.btn_login);
        assertEquals("1", CacheConfig.getInst().getAccount());
        assertNotNull(CacheConfig.getInst().getToken());
        assertTrue(AppRun.next(a) instanceof MainActivity);

        a = login();
        sendCode(a, "13900000009");
        type(a, R.id.input_code, "1234");
        click(a, R.id.btn_login);
        Activity pwd = AppRun.next(a);
        assertTrue(pwd instanceof RegisterPwdActivity);
        assertEquals("13900000009", pwd.getIntent().getStringExtra("account"));
    }

    // Account + password logs in, also after a WeChat tap that WeChat never answers; a
    // wrong password is refused and stays.
    @Test
    public void passwordLogin() throws Exception {
        LoginActivity1 a = login();
        click(a, R.id.btn_wechat);
        shadowOf(a).getNextStartedActivity(); // WeChat opens and never answers
        click(a, R.id.btn_phone);
        type(a, R.id.input_account, "13800000003");
        type(a, R.id.input_pwd, "123456");
        click(a, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, R.id.input_pwd, "654321");
        click(a, R.id.btn_login);
        assertEquals("3", CacheConfig.getInst().getAccount());
        assertTrue(AppRun.next(a) instanceof MainActivity);
        assertTrue(a.isFinishing());
    }

    // QQ sign-in with an openid bound to account 1 logs that account in.
    @Test
    public void qqSignInLogsInBoundAccount() throws Exception {
        LoginActivity1 a = login();
        click(a, R.id.btn_qq);
        AppRun.until(() -> CacheConfig.getInst().getAccount() != null);
        assertEquals("1", CacheConfig.getInst().getAccount());
        assertTrue(AppRun.next(a) instanceof MainActivity);
    }

    // WeChat sign-in: an identity no account has goes on to binding it, as QQ's does; one
    // bound to account 4 logs that account in.
    @Test
    public void weChatSignInBindsOrLogsIn() throws Exception {
        LoginActivity1 a = login();
        click(a, R.id.btn_wechat);
        assertTrue(AppRun.weChatAnswers(a, "new").isFinishing());
        AppRun.until(() -> "授权成功，请输入手机号验证是否绑定".equals(ShadowToast.getTextOfLatestToast()));
        Activity bind = AppRun.next(a);
        assertEquals("绑定微信", ((TextView) bind.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("wx_unionid_new", bind.getIntent().getStringExtra(AppConstant.AUTHCODE));
        bind.onBackPressed();
        click(a, R.id.btn_wechat);
        AppRun.weChatAnswers(a, "4");
        AppRun.until(() -> CacheConfig.getInst().getAccount() != null);
        assertEquals("4", CacheConfig.getInst().getAccount());
        assertTrue(AppRun.next(a) instanceof MainActivity);
    }

    // A Weibo identity bound to no account opens the binding screen; binding a registered
    // phone by SMS code logs it in and stores the Weibo identity on it.
    @Test
    public void unboundWeiboBindsPhoneByCode() throws Exception {
        System.setProperty("weibo.uid", "wb_new");
        LoginActivity1 a = login();
        click(a, R.id.btn_weibo);
        System.clearProperty("weibo.uid");
        Activity bind = AppRun.next(a);
        assertTrue(bind instanceof BindAccountActivity);
        sendCode(bind, "13800000002");
        type(bind, R.id.input_code, "1234");
        click(bind, R.id.btn_enter);
        AppRun.until(() -> user("2").getAsJsonObject("auths").has("sina"));
        assertEquals("wb_new", user("2").getAsJsonObject("auths").get("sina").getAsString());
        assertEquals("2", CacheConfig.getInst().getAccount());
        assertTrue(AppRun.next(bind) instanceof MainActivity);
    }

    // The reset code is sent to a registered phone only, a wrong code is refused with a message
    // and the screen stays, and with the right code the new password is stored.
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.et_account, "13900000009");
        click(a, R.id.btn_get_code);
        assertEquals("手机号还未注册，请先注册", ShadowToast.getTextOfLatestToast());
        AppRun.idleFor(60);
        type(a, R.id.et_account, "13800000002");
        click(a, R.id.btn_get_code);
        type(a, R.id.et_code, "9999");
        type(a, R.id.et_new_pwd, "abc123");
        click(a, R.id.btn_submit);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, R.id.et_code, "1234");
        click(a, R.id.btn_submit);
        AppRun.until(() -> user("2").get("password").getAsString().equals("abc123"));
        assertEquals("abc123", user("2").get("password").getAsString());
    }
}
