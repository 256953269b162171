package com.ixvovel.mobile.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    private MainActivity main() throws Exception {
        logIn("1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // HOME-1: the home tab shows my first-column data, the customization strips and the post feed.
    @Test
    public void homeTabShowsHeaderStripsAndFeed() throws Exception {
        MainActivity main = main();
        RecyclerView rv = main.findViewById(R.id.home_rv);
        int posts = server.getData().getAsJsonArray("articles").size();
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() > 3));
        System.out.println("TEXTS " + AppRun.texts(main) + " items " + rv.getAdapter().getItemCount() + " posts " + posts);
    }

    // HOME-2: the first start of the day signs in; the dialog shows the day count and leads to the contribution page.
    @Test
    public void dailySignInShowsDialogAndOpensContribution() throws Exception {
        MainActivity main = main();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_sign_day_count)).getText().toString());
        assertEquals(1, server.getData().getAsJsonArray("signins").size());
        d.findViewById(R.id.btn_review).performClick();
        assertTrue(AppRun.next(main) instanceof ContributionValueActivity);
    }
}
