package com.ixvovel.mobile.video;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.VideoDraftBoxActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.video.bean.CacheVideo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoTest extends AppTest {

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

    private static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    // VIDEO-2: the draft box lists two drafts; one is deleted after confirming, the other reopens in the preview.
    @Test
    public void deleteDraftAndReopenOther() throws Exception {
        List<List<CacheVideo>> drafts = new ArrayList<>();
        drafts.add(draft("a.mp4", "2026-12-01 10:00"));
        drafts.add(draft("b.mp4", "2026-12-02 11:00"));
        CacheConfig.getInst().cacheVideoList(drafts);
        Activity a = Robolectric.buildActivity(VideoDraftBoxActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        item(rv, 0).findViewById(R.id.btn_del).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_enter).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        List<List<CacheVideo>> left = (List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos();
        assertEquals(1, left.size());
        assertEquals("2026-12-02 11:00", left.get(0).get(0).getCreatTime());
        item(rv, 0).performClick();
        Activity preview = AppRun.next(a);
        assertTrue(preview instanceof VideoPreviewActivity);
        assertTrue(preview.getIntent().getStringExtra("urlPath").endsWith("b.mp4"));
    }
}
