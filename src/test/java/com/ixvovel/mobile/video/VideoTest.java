/*
 * Robolectric tests cover the video draft box, editing a draft with stickers, and the music
 * picker. draft builds a one-clip draft whose VideoItem points to an empty file in the app's
 * external files directory. The drafts are stored with CacheConfig.cacheVideoList before the draft
 * box is built, because the box has its rows as soon as setup returns. item measures and lays out
 * a RecyclerView so that the holder for a position exists. The music test creates track files
 * under AppConstant.MP3_PATH and gives one of them a 12 000 ms duration through the media shadows.
 */
package com.ixvovel.mobile.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.activity.VideoDraftBoxActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.video.bean.CacheVideo;
import com.ixvovel.mobile.video.music.MusicActivity;
import com.ixvovel.mobile.video.view.StickerItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppTest {

    /**
     * Each draft is a list of clips. This one holds a single CacheVideo, with its creation time
     * given as text. createNewFile leaves an existing file in place.
     */
    private static List<CacheVideo> draft(String name, String time) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        f.createNewFile();
        CacheVideo v = new CacheVideo();
        CacheVideo.VideoItem item = new CacheVideo.VideoItem();
        item.setVideoPath(f.getPath());
        v.setVideoItem(item);
        v.setCreatTime(time);
        List<CacheVideo> d = new ArrayList<>();
        d.add(v);
        return d;
    }

    /**
     * Robolectric binds no rows until the list is measured and laid out. Here it is 1080 wide and
     * up to 20000 tall. A position outside that height has no holder, and reading itemView then
     * throws a NullPointerException.
     */
    private static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    // The draft box lists two drafts; one is deleted after confirming, the other reopens in the preview.
    @Test
    public void deleteDraftAndReopenOther() throws Exception {
        List<List<CacheVideo>> drafts = new ArrayList<>();
        drafts.add(draft("a.mp4", "2026-12-01 10:00"));
        drafts.add(draft("b.mp4", "2026-12-02 11:00"));
        // The drafts are cached before the box is built, since the box shows 2 rows right after
        // setup.
        CacheConfig.getInst().cacheVideoList(drafts);
        Activity a = Robolectric.buildActivity(VideoDraftBoxActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Delete on the first row only opens a confirmation dialog. Nothing is removed until
        // btn_enter is clicked.
        item(rv, 0).findViewById(R.id.btn_del).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_enter).performClick();
        // Confirming updates both the list and the cache. The one draft left is the 12-02 one,
        // whose clip is b.mp4.
        assertEquals(1, rv.getAdapter().getItemCount());
        List<List<CacheVideo>> left = (List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos();
        assertEquals(1, left.size());
        assertEquals("2026-12-02 11:00", left.get(0).get(0).getCreatTime());
        // Tapping the remaining row opens the preview, with that draft's clip path as "urlPath".
        item(rv, 0).performClick();
        Activity preview = AppRun.next(a);
        assertTrue(preview instanceof VideoPreviewActivity);
        assertTrue(preview.getIntent().getStringExtra("urlPath").endsWith("b.mp4"));
    }

    // An album draft opens for editing from the draft box; the sticker rows fill with the brands' logos and the gallery, and a tapped logo is laid on the video.
    @Test
    public void editDraftShowsStickersAndLaysOne() throws Exception {
        logIn("1");
        List<List<CacheVideo>> drafts = new ArrayList<>();
        drafts.add(draft("c.mp4", "2026-12-03 12:00"));
        CacheConfig.getInst().cacheVideoList(drafts);
        Activity box = Robolectric.buildActivity(VideoDraftBoxActivity.class).setup().get();
        // The edit button of the one draft opens VideoPreviewActivity too.
        item(box.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_edit).performClick();
        Activity edit = AppRun.next(box);
        assertTrue(edit instanceof VideoPreviewActivity);
        RecyclerView logos = edit.findViewById(R.id.rv_sticker);
        RecyclerView others = edit.findViewById(R.id.rv_other_sticker);
        int brands = server.getData().getAsJsonArray("brands").size(), gallery = server.getData().getAsJsonArray("gallery").size();
        // The logo row fills with one item per server brand, and the other row with one per
        // gallery entry. until returns whether both counts were reached.
        assertTrue(AppRun.until(() -> logos.getAdapter().getItemCount() == brands && others.getAdapter().getItemCount() == gallery));
        ViewGroup frame = edit.findViewById(R.id.video_frame);
        // The frame holds one child before any sticker is laid.
        assertEquals(1, frame.getChildCount());
        item(logos, 0).performClick();
        assertEquals(2, frame.getChildCount());
        View sticker = frame.getChildAt(1);
        assertTrue(sticker instanceof StickerItem);
        // A tap on the first logo adds a StickerItem as the frame's second child. Its controller's
        // text holds the logo URL from the fake server data.
        assertTrue(((StickerItem) sticker).getController().toString().contains("http://media-admin.example/files/placeholder.png"));
    }

    /**
     * This reads the text of one TextView in the row at pos; item lays the list out first.
     */
    private static String row(RecyclerView rv, int pos, int id) {
        return ((TextView) item(rv, pos).findViewById(id)).getText().toString();
    }

    // The online list shows the server's tracks (the one in the music folder marked downloaded; a partial file there is left out), a search narrows it, and a downloaded track picked in 我的音乐 goes back to the recorder.
    @Test
    public void searchOnlineMusicAndPickDownloadedTrack() throws Exception {
        File mp3 = new File(AppConstant.MP3_PATH, "夏日晴空.mp3");
        mp3.getParentFile().mkdirs();
        mp3.createNewFile();
        // The retriever and media-player shadows get a 12 000 ms duration for this file, so the
        // app can read its length without real audio.
        ShadowMediaMetadataRetriever.addMetadata(mp3.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // This second file gets no metadata. Per the test comment it stands for a partial file
        // that the list leaves out.
        new File(AppConstant.MP3_PATH, "未下完.mp3").createNewFile();
        // isRecord=true and a VideoTime of 10000 ms set the picker up for the recorder.
        Activity a = Robolectric.buildActivity(MusicActivity.class, new Intent().putExtra("isRecord", true).putExtra("VideoTime", 10000L)).setup().get();
        RecyclerView ol = a.findViewById(R.id.muisc_rv_ol);
        assertTrue(AppRun.until(() -> ol.getAdapter().getItemCount() == 2));
        assertEquals("夏日晴空", row(ol, 0, R.id.aliyun_music_name));
        // The first server track is marked 已下载 because its file exists in the music folder; the
        // second still offers 下载.
        assertEquals("已下载", row(ol, 0, R.id.btn_upload));
        assertEquals("下载", row(ol, 1, R.id.btn_upload));
        EditText search = a.findViewById(R.id.et_search);
        search.setText("城市");
        // Searching for 城市 narrows the online list from 2 rows to 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.until(() -> ol.getAdapter().getItemCount() == 1));
        assertEquals("城市夜色", row(ol, 0, R.id.aliyun_music_name));
        a.findViewById(R.id.my_music).performClick();
        RecyclerView dl = a.findViewById(R.id.muisc_rv_dl);
        // My Music lists 2 rows here, and the downloaded track is at position 1.
        assertEquals(2, dl.getAdapter().getItemCount());
        assertEquals("夏日晴空", row(dl, 1, R.id.aliyun_music_name));
        item(dl, 1).findViewById(R.id.aliyun_music_name_layout).performClick();
        // Tapping the name layout selects the track. Confirming then finishes with RESULT_OK and
        // the file path under "mMusicPath".
        a.findViewById(R.id.btn_enter).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(mp3.getPath(), shadowOf(a).getResultIntent().getStringExtra("mMusicPath"));
    }
}
