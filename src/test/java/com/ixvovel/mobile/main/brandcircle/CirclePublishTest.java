/*
 * Drives post publishing against the stub server: choosing a category, attaching photos, searching
 * for a brand and picking a place. Each test then checks the stored article or a picker's result
 * intent. Photos reach the publish screen as a sticky EventBus list posted before that screen
 * starts. Results between screens are handed back by hand with receiveResult. The place tests
 * cache a location first and read the POI list at fixed positions past its leading rows.
 */
package com.ixvovel.mobile.main.brandcircle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.brandcircle.activity.AMapPoiActivity;
import com.ixvovel.mobile.main.brandcircle.activity.PublishActivity;
import com.ixvovel.mobile.main.brandcircle.activity.PublishBrandSerchActivity;
import com.ixvovel.mobile.main.brandcircle.activity.PublishSeclecBrandActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;
import com.amap.api.services.core.PoiItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CirclePublishTest extends AppTest {

    /**
     * Unlike row() in CirclePostTest, pos here is the raw adapter position with no offset. The
     * helper waits for more than pos items and lays the list out tall so the holder exists before
     * it is read.
     */
    private static View item(RecyclerView rv, int pos) throws Exception {
        AppRun.until(() -> rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Image photo(String name) throws Exception {
        // Writes a real 40x40 PNG into the cache directory, so publishing has an actual file to
        // process and upload.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Image gets the file's path and name, with 0 and null for its other two arguments.
        return new Image(f.getPath(), name, 0, null);
    }

    // Pick the post's category: a class, then "其他" under it returns that class.
    @Test
    public void pickCategoryForPost() throws Exception {
        logIn("1");
        Activity a = Robolectric.buildActivity(PublishSeclecBrandActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.class_rv);
        // Tapping item 1 loads that class's children. The list then holds 3 items, and item 2 is
        // the entry that returns the class itself.
        item(rv, 1).performClick();
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 3));
        item(rv, 2).performClick();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // The result carries BRAND_ID "-1" and brandclass_id "2", the class from the first tap.
        assertEquals("-1", result.getStringExtra(AppConstant.BRAND_ID));
        assertEquals("2", result.getStringExtra("brandclass_id"));
    }

    // The "+" menu shows 相册, 录制 and 测评; 测评 opens the post screen. Publish text and
    // two photos, each compressed copy deleted after its upload; with no category chosen the code refuses it.
    @Test
    public void publishPostWithTwoPhotos() throws Exception {
        logIn("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_publish).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The three menu labels are joined and compared as one string, which fixes both their
        // texts and their order.
        assertEquals("相册录制测评", ((TextView) menu.findViewById(R.id.btn_album)).getText() + "" + ((TextView) menu.findViewById(R.id.btn_record)).getText() + ((TextView) menu.findViewById(R.id.btn_evaluating)).getText());
        List<Image> photos = new ArrayList<>();
        photos.add(photo("a.png"));
        photos.add(photo("b.png"));
        // Posted as sticky before 测评 is tapped, so the publish screen, which registers later,
        // still receives the two photos.
        EventBus.getDefault().postSticky(photos);
        menu.findViewById(R.id.btn_evaluating).performClick();
        Activity p = AppRun.next(main);
        assertTrue(p instanceof PublishActivity);
        ((EditText) p.findViewById(R.id.publish_content)).setText("新买的护肤品");
        TitleBar bar = p.findViewById(R.id.title_bar);
        // Publishing before a category is chosen must only toast; nothing reaches the server.
        bar.findViewById(R.id.btn_right).performClick();
        assertEquals("请至少选择一个分类", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.btn_select_brand).performClick();
        Activity pick = AppRun.next(p);
        RecyclerView rv = pick.findViewById(R.id.class_rv);
        // Item 0 is tapped here, unlike item 1 in pickCategoryForPost, which is why the stored
        // brandclass_id is "1".
        item(rv, 0).performClick();
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 3));
        item(rv, 2).performClick();
        // Robolectric does not pass a result from one built activity to another by itself. The
        // picker's result intent is therefore handed to p as the answer to the request p started
        // for a result.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        bar.findViewById(R.id.btn_right).performClick();
        // articles is taken before the wait and read after it, which works because it is the live
        // array the server appends to.
        JsonArray articles = server.getData().getAsJsonArray("articles");
        assertTrue(AppRun.until(p::isFinishing));
        JsonObject post = articles.get(articles.size() - 1).getAsJsonObject();
        assertEquals("新买的护肤品", post.get("content").getAsString());
        assertEquals("1", post.get("brandclass_id").getAsString());
        assertEquals(2, post.getAsJsonArray("attachment").size());
        // The WOMP/Images folder in external storage must not exist once publishing has finished.
        // The test takes this as the compressed copies having been deleted.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "WOMP/Images").exists());
    }

    // The recent brands are those I posted with; a search finding no brand says so; search a brand by
    // name, pick its series: the post is stored with that series.
    @Test
    public void searchBrandForPost() throws Exception {
        logIn("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        List<Image> photos = new ArrayList<>();
        photos.add(photo("a.png"));
        EventBus.getDefault().postSticky(photos);
        // The publish screen is built first and the search screen is started with an intent from
        // it. The test later expects the picked brand to show on p.
        Activity p = Robolectric.buildActivity(PublishActivity.class).setup().get();
        Activity s = Robolectric.buildActivity(PublishBrandSerchActivity.class,
                new Intent(p, PublishBrandSerchActivity.class).putExtra("isBrandClss", "All")).setup().get();
        RecyclerView recent = s.findViewById(R.id.history_rv);
        // Recent brands come from user 1's earlier posts, and the stored data must yield exactly
        // one.
        assertTrue(AppRun.until(() -> recent.getAdapter().getItemCount() == 1));
        assertEquals("绯唇", ((TextView) item(recent, 0).findViewById(R.id.brand_name)).getText().toString());
        EditText box = s.findViewById(R.id.et_search);
        shadowOf(s).setCurrentFocus(box);
        box.setText("无此品牌");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match must end in the no-brand toast, polled because the answer arrives
        // in the background.
        assertTrue(AppRun.until(() -> "没有找到相关品牌".equals(ShadowToast.getTextOfLatestToast())));
        box.setText("雪颜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.class_rv);
        // The result list has no adapter until a search answers, hence the null check inside the
        // poll.
        assertTrue(AppRun.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        // The first tap on the single brand turns the list into 3 items. The next tap on item 0
        // picks it and closes the search screen.
        item(rv, 0).performClick();
        assertEquals(3, rv.getAdapter().getItemCount());
        item(rv, 0).performClick();
        assertTrue(s.isFinishing());
        // No result intent is passed back by hand here, unlike in publishPostWithTwoPhotos, yet p
        // must already show the brand name.
        assertEquals("雪颜", ((TextView) p.findViewById(R.id.tv_brand_name)).getText().toString());
        ((TitleBar) p.findViewById(R.id.title_bar)).findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(p::isFinishing));
        JsonArray articles = server.getData().getAsJsonArray("articles");
        JsonObject post = articles.get(articles.size() - 1).getAsJsonObject();
        // The stored post must carry series id "200" and its series name, not just the brand.
        assertEquals("200", post.get("series_id").getAsString());
        assertEquals("水润系列", post.get("series").getAsString());
    }

    /** The place picker, opened by a logged-in user at a cached location. */
    private Activity placePicker() {
        logIn("1");
        // Caches a longitude and latitude pair so the picker lists places around that point.
        CacheConfig.getInst().saveLongitude("116.40", "39.90");
        return Robolectric.buildActivity(AMapPoiActivity.class).setup().get();
    }

    private static String placeName(RecyclerView rv, int position) throws Exception {
        return ((TextView) item(rv, position).findViewById(R.id.poi_name)).getText().toString();
    }

    // Pick the post's place from the POIs near the cached location.
    @Test
    public void pickNearbyPlace() throws Exception {
        Activity a = placePicker();
        RecyclerView rv = a.findViewById(R.id.poi_rv);
        // Adapter position 6 is the fifth place, after the two leading rows. The tap goes to the
        // row's child with id view, not to the row itself.
        View row = item(rv, 2 + 4);
        String name = ((TextView) row.findViewById(R.id.poi_name)).getText().toString();
        row.findViewById(R.id.view).performClick();
        assertTrue(a.isFinishing());
        // The picked PoiItem comes back as a parcelable extra, and its title must match the name
        // shown on the tapped row.
        PoiItem picked = shadowOf(a).getResultIntent().getParcelableExtra("poiItem");
        assertEquals(name, picked.getTitle());
    }

    // A place search by keyword without network keeps the nearby places listed.
    @Test
    public void placeSearchOfflineKeepsNearby() throws Exception {
        Activity a = placePicker();
        RecyclerView rv = a.findViewById(R.id.poi_rv);
        // The third place, at adapter position 4, is read while the network is still up.
        String name = placeName(rv, 2 + 2);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the active network to null makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((EditText) a.findViewById(R.id.et_search)).setText("咖啡");
        // Moves the looper clock one second, so work posted with a delay after the text change
        // gets to run.
        AppRun.idleFor(1);
        assertEquals(name, placeName(rv, 2 + 2));
    }

    // After loading more places and a keyword search, clearing the box lists the nearby places
    // again, under the hide and current-position rows.
    @Test
    public void clearedPlaceSearchListsNearbyAgain() throws Exception {
        Activity a = placePicker();
        RecyclerView rv = a.findViewById(R.id.poi_rv);
        String name = placeName(rv, 2 + 2);
        // Loads the next page of places first, so clearing the search must also return the list to
        // its nearby places.
        AppRun.scrollToEnd(rv);
        AppRun.idleFor(1);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("咖啡");
        AppRun.idleFor(1);
        // Clearing the box must bring back the same place at adapter position 4 as before the
        // search.
        search.setText("");
        AppRun.idleFor(1);
        assertEquals(name, placeName(rv, 2 + 2));
    }
}
