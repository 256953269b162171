package com.ixvovel.mobile.main.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.fragment.MyFragment1;
import com.ixvovel.mobile.main.login.activity.UserInfoSelectActivity;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class User1Test extends AppTest {
    private MainActivity mMain;

    private View me() throws Exception {
        logIn("1");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mMain.findViewById(R.id.tab_my).performClick();
        View[] v = new View[1];
        AppRun.until(() -> {
            for (Fragment f : mMain.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment1) v[0] = f.getView();
            return v[0] != null && text(v[0], R.id.user_name).length() > 0;
        });
        return v[0];
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private JsonObject user(String id) {
        for (com.google.gson.JsonElement e : server.getData().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("account_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static void row(Activity a, int id, int position) throws Exception {
        RecyclerView rv = a.findViewById(id);
        AppRun.until(() -> rv.getAdapter() != null && rv.getChildCount() > position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // USER-1: my centre shows my profile and counts; a new cover is uploaded and saved; invite opens the share box.
    @Test
    public void myCentreShowsProfileChangesCoverAndInvites() throws Exception {
        View me = me();
        assertEquals("小明", text(me, R.id.user_name));
        assertEquals("1", text(me, R.id.tv_guanzhu));
        assertEquals("1", text(me, R.id.tv_haoyou));
        assertEquals("2", text(me, R.id.tv_fensi));
        assertEquals("1", text(me, R.id.tv_dongtai));
        assertEquals("品牌数：1", text(me, R.id.tv_like_brand_num));

        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Image image = new Image();
        image.setPath(png.getPath());
        EventBus.getDefault().post(Collections.singletonList(image));
        assertTrue(AppRun.until(() -> !user("1").get("cover_url").getAsString().equals("files/placeholder.png")));

        me.findViewById(R.id.ll_recommed_friend).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    // USER-2: from my centre, edit the nickname; my centre shows the new one after coming back.
    @Test
    public void editNicknameShowsInMyCentre() throws Exception {
        View me = me();
        me.findViewById(R.id.user_head).performClick();
        Activity info = AppRun.next(mMain);
        assertTrue(info instanceof UserInfoActivity);
        row(info, R.id.rv_list, 1);
        Activity select = AppRun.next(info);
        assertTrue(select instanceof UserInfoSelectActivity);
        ((EditText) select.findViewById(R.id.et_content)).setText("大明");
        select.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(() -> user("1").get("nickname").getAsString().equals("大明")));
        info.onBackPressed();
        assertTrue(AppRun.until(() -> text(me, R.id.user_name).equals("大明")));
    }
}
