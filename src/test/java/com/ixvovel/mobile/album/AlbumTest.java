/*
 * Robolectric tests drive the album screens end to end, from the photo and video grids through
 * preview, filter, crop and save. Each test that reads the media store first calls mediaStore()
 * and then photos(), or adds files to PHOTOS by hand. The static PHOTOS list is the state the
 * tests share with the Media provider, so the order of those calls decides what each grid lists.
 * The tests then tap grid cells, title-bar buttons, popups and dialogs, and check adapter counts,
 * toasts and title texts. Results that a screen posts on EventBus reach onEvent and are read from
 * mPosted once a test registers this instance.
 */
package com.ixvovel.mobile.album;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.brandcircle.activity.PublishActivity;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumTest extends AppTest {
    /**
     * Static because Robolectric creates the Media provider itself, and the provider can only
     * reach the test's files through a shared field. A file's index i gives its _id (i + 1) and
     * its fallback column value (1000 - i).
     */
    private static final List<File> PHOTOS = new ArrayList<>();
    /**
     * Stays null until onEvent receives a list, so cropPhotoToSquareFile polls it for non-null to
     * know the crop result has been posted.
     */
    private List<Image> mPosted;

    /** The system's media store: one image or (.mp4) video row per file in PHOTOS, newest first. */
    public static class Media extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * The selection string and sort order are ignored. Only args[0] is used, as an exact path
         * match, and the URI path decides whether image or video rows are returned.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < PHOTOS.size(); i++) {
                File f = PHOTOS.get(i);
                // && binds tighter than ||, so a file is skipped when a path argument is given and
                // differs from it, or when "video" in the URI disagrees with an .mp4 name.
                // Example: with Camera0.jpg and clip.mp4 in PHOTOS, a video URI returns only the
                // clip row and an image URI returns only Camera0.jpg.
                if (args != null && !args[0].equals(f.getPath()) || uri.getPath().contains("video") != f.getName().endsWith(".mp4")) continue;
                Object[] row = new Object[cols.length];
                for (int j = 0; j < cols.length; j++) {
                    // Example for the third file (i = 2): _id 3, duration 5000 and any other
                    // requested column 998. The (Object) cast makes each branch box separately;
                    // without it the numeric branches would widen together, turning _id into a
                    // long.
                    row[j] = cols[j].equals("_data") ? f.getPath() : cols[j].equals("_display_name") ? f.getName()
                            : cols[j].equals("_id") ? i + 1 : cols[j].equals("duration") ? 5000L : (Object) (1000L - i);
                }
                c.addRow(row);
            }
            return c;
        }

        public String getType(Uri uri) {
            // Every URI, video ones included, reports the same image MIME type.
            return "image/jpeg";
        }

        /**
         * The write methods change nothing and report no rows affected, so the store's contents
         * come only from PHOTOS.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Real photo files in the app's folders, listed in the media store. */
    private static void photos(String folder, int count, int w, int h) throws Exception {
        // The folder name is both the directory under the external files dir and the file-name
        // prefix. Example: photos("Camera", 3, …) writes Camera0.jpg, Camera1.jpg and Camera2.jpg.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, folder + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real blank w×h bitmap encoded as JPEG at quality 90, so decoding
                // it works. cropPhotoToSquareFile depends on these dimensions.
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Files are appended in creation order and ids carry on across calls. Example: after
            // three Camera photos, the first 晒图 photo gets _id 4.
            PHOTOS.add(f);
        }
    }

    private static View item(RecyclerView rv, int pos) throws Exception {
        // The result of until is not checked here, so a list that never grows far enough only
        // shows up as a failure on the lookup below.
        AppRun.until(() -> rv.getAdapter().getItemCount() > pos);
        rv.scrollToPosition(pos);
        // A manual measure and layout pass at 1080 px wide binds the holder at pos; without a
        // layout, findViewHolderForAdapterPosition returns null. The tall AT_MOST height lets many
        // rows be laid out at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void mediaStore() {
        // The file list is cleared before a new provider is registered under the "media"
        // authority. Calling photos() afterwards is what fills it, so reversing the two calls
        // would leave the store empty.
        PHOTOS.clear();
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    /**
     * Only called after a test registers this instance with EventBus. A later post replaces the
     * earlier list.
     */
    @Subscribe
    public void onEvent(List<Image> images) {
        mPosted = images;
    }

    // Open the "晒图" folder, pick its two photos; "下一步" hands them to the publish grid.
    @Test
    public void pickTwoPhotosOfFolderForPublish() throws Exception {
        logIn("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Five photos in two folders: the unfiltered grid shows all 5, and the 晒图 folder holds 2.
        mediaStore();
        photos("Camera", 3, 8, 8);
        photos("晒图", 2, 8, 8);
        Activity a = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.image_rv);
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 5));
        TitleBar bar = a.findViewById(R.id.title_bar);
        bar.getTitleView().performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the folder popup is tapped; the grid then dropping to 2 items shows that the
        // two-photo folder was chosen.
        item((RecyclerView) popup.getContentView().findViewById(R.id.album_folder_rv), 1).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        item(grid, 0).findViewById(R.id.btn_check).performClick();
        item(grid, 1).findViewById(R.id.btn_check).performClick();
        // The right title button counts the checked photos in its label.
        assertEquals("下一步(2)", ((TextView) bar.findViewById(R.id.tv_right)).getText().toString());
        bar.findViewById(R.id.tv_right).performClick();
        assertTrue(a.isFinishing());
        Activity p = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView rv = p.findViewById(R.id.publish_photo_rv);
        // Two photos were picked, yet three cells are expected, so the publish grid holds one cell
        // besides the photos.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    // A media store holding only a video: the grid still lists it.
    @Test
    public void onlyVideoListed() throws Exception {
        mediaStore();
        // createNewFile leaves the clip empty; the provider lists it by name alone.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "clip.mp4");
        video.createNewFile();
        PHOTOS.add(video);
        Activity a = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.image_rv);
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals(video.getPath(), ((ImageAdapter) grid.getAdapter()).getAll().get(0).getPath());
    }

    // The code's own limit refuses a tenth photo.
    @Test
    public void tenthPhotoRefused() throws Exception {
        mediaStore();
        photos("Camera", 10, 4, 4);
        Activity a = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.image_rv);
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 10));
        // All ten check buttons are tapped. The ninth limit must reject the tenth with a toast and
        // leave 9 selected.
        for (int i = 0; i < 10; i++) item(grid, i).findViewById(R.id.btn_check).performClick();
        assertEquals("最多选择9张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(9, ((ImageAdapter) grid.getAdapter()).getSelectImages().size());
    }

    // A tapped photo opens full-screen; checking it there and going back selects it in the grid.
    @Test
    public void checkPhotoInPreviewSelectsItInGrid() throws Exception {
        mediaStore();
        photos("Camera", 3, 4, 4);
        Activity a = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.image_rv);
        item(grid, 1).performClick();
        // The launch intent is peeked before AppRun.next takes the preview activity, so it can be
        // handed back with the result below.
        Intent shown = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity p = AppRun.next(a);
        TitleBar bar = p.findViewById(R.id.title_bar);
        // The title is the 1-based position over the total: cell 1 of 3 shows "2/3".
        assertEquals("2/3", ((TextView) bar.getTitleView()).getText().toString());
        p.findViewById(R.id.btn_check).performClick();
        assertEquals("下一步(1)", ((TextView) bar.findViewById(R.id.tv_right)).getText().toString());
        bar.findViewById(R.id.btn_left).performClick();
        // The preview's result intent is delivered to the grid activity by hand, which is what
        // lets the check made in the preview reach the grid.
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        List<Image> sel = ((ImageAdapter) grid.getAdapter()).getSelectImages();
        assertEquals(PHOTOS.get(1).getPath(), sel.get(0).getPath());
        assertEquals("下一步(1)", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
    }

    // A tapped publish photo opens the filter screen; "黑白" is applied and saved, and the publish grid takes the filtered file.
    @Test
    public void filterSecondPhotoFromPublish() throws Exception {
        logIn("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        mediaStore();
        photos("Camera", 2, 6, 6);
        List<Image> picked = new ArrayList<>();
        for (File f : PHOTOS) picked.add(new Image(f.getPath(), f.getName(), 0, ""));
        // postSticky keeps the list for subscribers that register later, so the publish screen
        // built on the next line can still receive it.
        EventBus.getDefault().postSticky(picked);
        Activity p = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView rv = p.findViewById(R.id.publish_photo_rv);
        item(rv, 1).performClick();
        Activity f = AppRun.next(p);
        assertTrue(f instanceof ImageFilterActivity);
        TitleBar bar = f.findViewById(R.id.title_bar);
        // The filter screen opens on the tapped cell, the second of two photos, hence "2/2".
        assertTrue(AppRun.until(() -> "2/2".equals(((TextView) bar.getTitleView()).getText().toString())));
        item(f.findViewById(R.id.rv), 1).findViewById(R.id.ll_filter_btn).performClick();
        assertTrue(AppRun.until(() -> "黑白".equals(ShadowToast.getTextOfLatestToast())));
        bar.findViewById(R.id.tv_right).performClick();
        assertTrue(AppRun.until(f::isFinishing));
        Image second = ((CommonRecyclerViewAdapter<Image>) rv.getAdapter()).getAll().get(1);
        // After saving, the second image carries a filter path to a non-empty file and the chosen
        // filter's title.
        assertTrue(new File(second.getFilterPath()).length() > 0);
        assertEquals("黑白", second.getFilterBean().getTitle());
    }

    // Long-press a post's image, "save": it is downloaded into the app's picture folder.
    @Test
    public void saveShownImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Image> shown = new ArrayList<>();
        // The image URL points at the local test server on port 18080.
        shown.add(new Image("http://127.0.0.1:18080/files/placeholder.png", "placeholder.png", 0, ""));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class).putExtra(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) shown);
        Activity a = Robolectric.buildActivity(ShowImageActivity.class, in).setup().get();
        AppRun.until(() -> a.findViewById(R.id.photo_view) != null);
        a.findViewById(R.id.photo_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_save).performClick();
        assertTrue(AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存至：")));
        // substring(5) drops the five-character prefix "已保存至：" and leaves the saved file's path.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(5)).length() > 0);
    }

    // The grid shows the camera tile, a photo and a short video; the picked video is posted on.
    @Test
    public void pickShortVideo() throws Exception {
        mediaStore();
        photos("Camera", 1, 4, 4);
        // The clip sits in the same directory as the photo.
        File video = new File(PHOTOS.get(0).getParentFile(), "clip.mp4");
        video.createNewFile();
        PHOTOS.add(video);
        EventBus.getDefault().register(this);
        Activity a = Robolectric.buildActivity(VideoSelectorActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.image_rv);
        // Three cells are expected for one photo and one clip; the clip is at position 2.
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 3));
        item(grid, 2).findViewById(R.id.btn_check).performClick();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals(video.getPath(), mPosted.get(0).getPath());
        assertTrue(a.isFinishing());
    }

    // Crop a 40x20 photo square for an avatar: a square JPEG is written and posted back.
    @Test
    public void cropPhotoToSquareFile() throws Exception {
        mediaStore();
        photos("Camera", 1, 40, 20);
        EventBus.getDefault().register(this);
        // The photo's _id is 1, so this content URI streams the file itself. The supplier cannot
        // throw a checked exception, so an IOException is wrapped.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1"), () -> {
            try {
                return new FileInputStream(PHOTOS.get(0));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        List<Image> picked = new ArrayList<>();
        picked.add(new Image(PHOTOS.get(0).getPath(), "Camera0.jpg", 0, ""));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class).putExtra("images", (Serializable) picked).putExtra("crop", 0);
        Activity a = Robolectric.buildActivity(ImageCropActivity.class, in).setup().get();
        ((TitleBar) a.findViewById(R.id.title_bar)).findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(() -> mPosted != null));
        File out = new File(mPosted.get(0).getPath());
        assertTrue(out.getParent().endsWith("WOMP/Image"));
        Bitmap b = BitmapFactory.decodeFile(out.getPath());
        // A 40x20 photo cropped square keeps its shorter side, giving a 20x20 image.
        assertEquals(20, b.getWidth());
        assertEquals(20, b.getHeight());
    }
}
