/*
 * Drives the sign-up screens through Robolectric and checks what the test server that AppTest
 * exposes as `server` holds afterwards. Three helpers chain the screens: passwordScreen logs in by
 * code with an unregistered phone to reach the password screen, profileScreen goes on from there
 * with matching passwords, and accountProfileScreen reaches a profile screen by the
 * register-account path. Steps use LoginTest's type, click, pick and settle, which wait on AppRun
 * after each action so background work lands before the asserts. Results are read from the
 * CacheConfig singleton, the started activities and the server's users and relations arrays, while
 * Contacts serves a fixed phone book to the recommended-users screen.
 */
package com.ixvovel.mobile.main.login;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.main.login.activity.RecommendedUserActivity;
import com.ixvovel.mobile.main.login.activity.RegisterActivity;
import com.ixvovel.mobile.main.login.activity.RegisterAgreementActivity;
import com.ixvovel.mobile.main.login.activity.RegisterInputActivity;
import com.ixvovel.mobile.main.login.activity.RegisterPwdActivity;
import com.ixvovel.mobile.main.login.activity.SubmitUserInfo2Activity;
import com.ixvovel.mobile.utils.CacheConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static com.ixvovel.mobile.main.login.LoginTest.click;
import static com.ixvovel.mobile.main.login.LoginTest.pick;
import static com.ixvovel.mobile.main.login.LoginTest.settle;
import static com.ixvovel.mobile.main.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {
    /**
     * Each path registers this phone, so it must be unknown to the server when a test starts;
     * passwordScreen depends on the code login going on to the password screen rather than logging
     * in.
     */
    private static final String PHONE = "13900000009";

    /**
     * Matches on phone, not account_id, because a new account's id is only known after it is
     * created; records with no phone field are skipped, and null comes back when none match, so
     * the callers' get(...) would then throw.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : server.getData().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone") != null && e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Fires the first ClickableSpan over the whole text with the view as argument; it throws
     * ClassCastException if the text is not Spanned and ArrayIndexOutOfBoundsException if it holds
     * no clickable span.
     */
    private static void clickSpan(Activity a, int id) {
        Spanned text = (Spanned) ((TextView) a.findViewById(id)).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.findViewById(id));
    }

    /**
     * The code is requested before it is typed, and 1234 is the code the server accepts while 9999
     * is refused, as the login tests show.
     */
    private Activity passwordScreen() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        type(login, R.id.input_phone, PHONE);
        click(login, R.id.btn_get_code);
        type(login, R.id.input_code, "1234");
        click(login, R.id.btn_login);
        return AppRun.next(login);
    }

    /**
     * Both fields get the same value; a mismatch would show a toast and start nothing, making
     * AppRun.next fail.
     */
    private Activity profileScreen() throws Exception {
        Activity pwd = passwordScreen();
        type(pwd, R.id.input_pwd, "abc123");
        type(pwd, R.id.input_pwd1, "abc123");
        click(pwd, R.id.btn_enter);
        return AppRun.next(pwd);
    }

    /**
     * The agreement box is ticked before next; without it the screen only shows the agreement
     * toast and starts nothing.
     */
    private Activity accountProfileScreen() throws Exception {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.input_account, PHONE);
        click(a, R.id.btn_get_code);
        type(a, R.id.input_code, "1234");
        type(a, R.id.input_pwd, "abc123");
        click(a, R.id.iv_check);
        click(a, R.id.btn_next);
        return AppRun.next(a);
    }

    // Account + code + password need the agreement ticked; the code is checked and the
    // default profile leads on to the profile screen with the account and password.
    @Test
    public void registerStepOneNeedsAgreementAndRightCode() throws Exception {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.input_account, PHONE);
        click(a, R.id.btn_get_code);
        type(a, R.id.input_code, "1234");
        type(a, R.id.input_pwd, "abc123");
        // The code is right here, so the toast asserted next comes from the unticked agreement
        // alone.
        click(a, R.id.btn_next);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_check);
        // After ticking, a wrong code is refused with its own message before the right one is
        // tried.
        type(a, R.id.input_code, "9999");
        click(a, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_code, "1234");
        click(a, R.id.btn_next);
        Activity next = AppRun.next(a);
        assertTrue(next instanceof SubmitUserInfo2Activity);
        assertEquals(PHONE, next.getIntent().getStringExtra("account"));
        assertEquals("abc123", next.getIntent().getStringExtra("pwd"));
    }

    // On the account path's profile the default avatar shown in the first row is taken, and a
    // country without provinces can be picked: with a typed nickname, next creates the account
    // with that avatar and only that country.
    @Test
    public void accountProfileTakesDefaultAvatarAndCountry() throws Exception {
        Activity info = accountProfileScreen();
        RecyclerView rv = info.findViewById(R.id.rv);
        // Waits for row 1 to be bound, since its et_content only exists once the adapter has laid
        // it out.
        AppRun.until(() -> rv.findViewHolderForAdapterPosition(1) != null);
        ((EditText) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_content)).setText("阿红");
        // Passing the current item count makes pick's count wait pass at once; row 4 must open the
        // area fragment in frame_layout used on the next line.
        pick(rv, rv.getAdapter().getItemCount(), 4);
        // That fragment's list must hold two entries, and entry 1 yields country_id 2 with
        // province_id 0, as asserted below.
        pick(((SubmitUserInfo2Activity) info).getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView().findViewById(R.id.rv), 2, 1);
        click(info, R.id.tv_right);
        AppRun.until(() -> CacheConfig.getInst().getAccount() != null);
        // No image is uploaded on this path, so the stored portrait is the default avatar's server
        // path rather than an uploaded file.
        assertEquals("/Public/img/nvsheng.png", user(PHONE).get("portrait_url").getAsString());
        assertEquals("2", user(PHONE).getAsJsonObject("region").get("country_id").getAsString());
        assertEquals("0", user(PHONE).getAsJsonObject("region").get("province_id").getAsString());
    }

    // The agreement link of the login screen opens the agreement text.
    @Test
    public void agreementLinkShowsAgreement() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        clickSpan(login, R.id.tv_agreement);
        Activity agreement = AppRun.next(login);
        assertTrue(agreement instanceof RegisterAgreementActivity);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_agreement)).getText().toString().contains("注册协议"));
    }

    // The two passwords must match before the profile screen opens with account and password.
    @Test
    public void passwordsMustMatch() throws Exception {
        Activity pwd = passwordScreen();
        assertTrue(pwd instanceof RegisterPwdActivity);
        type(pwd, R.id.input_pwd, "abc123");
        type(pwd, R.id.input_pwd1, "abc124");
        click(pwd, R.id.btn_enter);
        assertEquals("密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so a null here shows that the
        // mismatch started no screen.
        assertEquals(null, shadowOf(pwd).getNextStartedActivity());
        type(pwd, R.id.input_pwd1, "abc123");
        click(pwd, R.id.btn_enter);
        Activity input = AppRun.next(pwd);
        assertTrue(input instanceof RegisterInputActivity);
        assertEquals(PHONE, input.getIntent().getStringExtra("account"));
        assertEquals("abc123", input.getIntent().getStringExtra("pwd"));
    }

    // The profile is refused without an avatar; back while the area picker is open hides it
    // and stays; with an uploaded avatar, the chosen sex, a typed nickname and a country without
    // provinces the account is created in that country alone, following its default brand and
    // series, logged in, and recommended users open.
    @Test
    public void profileCreatesAccountAndLogsIn() throws Exception {
        Activity input = profileScreen();
        // Nothing has been chosen yet, so the first refusal is the missing avatar.
        click(input, R.id.btn_login);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        // A real 4x4 PNG is written so the path handed over points to a decodable file that can be
        // uploaded.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Image image = new Image();
        image.setPath(pic.getPath());
        // The profile screen receives the avatar as a List of Image on the default EventBus;
        // settle gives its handler time to run.
        EventBus.getDefault().post(Collections.singletonList(image));
        settle();
        click(input, R.id.tv_area);
        // Back while the picker list is shown must only hide it; the two asserts check that the
        // activity is not finishing and rv is no longer shown.
        input.onBackPressed();
        settle();
        assertFalse(input.isFinishing());
        assertFalse(input.findViewById(R.id.rv).isShown());
        click(input, R.id.tv_area);
        // Entry 1 of the two countries is the one with no provinces, giving country_id 2 and
        // province_id 0 below.
        pick(input.findViewById(R.id.rv), 2, 1);
        assertEquals("日本", ((TextView) input.findViewById(R.id.tv_area)).getText().toString());
        // The man radio button is stored as sex 1.
        click(input, R.id.radio_man);
        type(input, R.id.user_nikename, "阿明");
        click(input, R.id.btn_login);
        AppRun.until(() -> CacheConfig.getInst().getAccount() != null);
        JsonObject u = user(PHONE);
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals("阿明", u.get("nickname").getAsString());
        assertEquals("1", u.get("sex").getAsString());
        // An uploaded avatar is stored under a files/ path, unlike the default path checked in the
        // account-path test.
        assertTrue(u.get("portrait_url").getAsString().contains("files/"));
        assertEquals("2", u.getAsJsonObject("region").get("country_id").getAsString());
        assertEquals("0", u.getAsJsonObject("region").get("province_id").getAsString());
        // Relations are matched as serialized text, so the field order k, u, t and the quoted
        // values must match exactly; brand 100 and series 200 are the chosen country's defaults.
        String rels = server.getData().getAsJsonArray("relations").toString(), id = u.get("account_id").getAsString();
        assertTrue(rels.contains("{\"k\":\"brand\",\"u\":\"" + id + "\",\"t\":\"100\"}") && rels.contains("{\"k\":\"series\",\"u\":\"" + id + "\",\"t\":\"200\"}"));
        assertEquals(u.get("account_id").getAsString(), CacheConfig.getInst().getAccount());
        // Recommended users open only after login completes, hence the extra settle before reading
        // the next activity.
        settle();
        assertTrue(AppRun.next(input) instanceof RecommendedUserActivity);
    }

    /** The phone book: one contact with account 1's phone and one with an unregistered phone. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection and ignores uri, selection and sort, so
            // each seven-value row must fit its column count and order or MatrixCursor.addRow
            // throws IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // The formatted number must reduce to 13800000001, account 1's phone, for the screen
            // to match it to that account; the second number belongs to no account.
            c.addRow(new Object[]{1, "明", "138 0000-0001", "m", 1, 0L, "k1"});
            c.addRow(new Object[]{2, "强", "137 0000-0009", "q", 2, 0L, "k2"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is served; the other provider methods return null or 0 and store nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // A contact that has an account comes first, strangers after; following the chosen
    // users records them and opens the main screen.
    @Test
    public void recommendedUsersAreFollowed() throws Exception {
        logIn("3");
        // Both permissions are granted before the screen starts, so it can read contacts and
        // location without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registering under ContactsContract.AUTHORITY routes the screen's contact queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity a = Robolectric.buildActivity(RecommendedUserActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recommend_rv);
        // Three rows are expected: the contact matched to an account first, then other users.
        AppRun.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int at = i;
            list.scrollToPosition(at);
            AppRun.until(() -> list.findViewHolderForAdapterPosition(at) != null);
            assertEquals(at == 0 ? "小明" : "小红", ((TextView) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.user_name)).getText().toString());
        }
        // No row is toggled first, so the friend relation from 3 to 2 asserted next shows that
        // user is followed by default.
        click(a, R.id.btn_go);
        assertTrue(server.getData().getAsJsonArray("relations").toString().contains("{\"k\":\"friend\",\"u\":\"3\",\"t\":\"2\"}"));
        Activity main = AppRun.next(a);
        assertTrue(main instanceof MainActivity);
        // MainActivity is started with isRegister set to true.
        assertTrue(main.getIntent().getBooleanExtra("isRegister", false));
    }
}
