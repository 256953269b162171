/*
 * Reads the video path and mode from the intent extras, plays the file, and reads its duration and
 * a frame from its metadata. In edit mode it renders one thumbnail per filter from that frame and
 * loads two sticker lists from the server. A tapped sticker becomes a draggable view over the
 * video and is kept in mStickers. The music button opens the music screen, and a later music event
 * (code 4433) merges the track into a new file on a worker thread and replays it. The next button
 * posts the path, duration and stickers as a sticky event, then opens the cover screen.
 */
package com.ixvovel.mobile.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.activity.VideoCoverActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.video.adapter.FilterAdapter;
import com.ixvovel.mobile.video.adapter.OtherStickerApdater;
import com.ixvovel.mobile.video.adapter.StickerApdater;
import com.ixvovel.mobile.video.bean.FilterBean;
import com.ixvovel.mobile.video.bean.OtherSticker;
import com.ixvovel.mobile.video.bean.StickerBrand;
import com.ixvovel.mobile.video.music.MusicActivity;
import com.ixvovel.mobile.video.music.bean.MusicBean;
import com.ixvovel.mobile.video.utils.Mp4Utils;
import com.ixvovel.mobile.video.utils.VideoBoxUtils;
import com.ixvovel.mobile.video.view.StickerItem;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Plays a recorded, picked or drafted video. In edit mode (isPreview false) the user picks a
 * filter, lays brand or other stickers on it, adds background music (MusicActivity, merged with
 * Mp4Utils into the video box), and goes on to choose the cover.
 */
public class VideoPreviewActivity extends BaseActivity {
    /**
     * Each row pairs a display name with the CGE config rendered onto the preview frame. Row order
     * is the list order, and row 0 starts selected.
     */
    private static final String[][] FILTERS = {{"原图", ""}, {"黑白", "@adjust saturation 0"},
            {"暖色", "@adjust whitebalance 0.3 1"}, {"冷色", "@adjust whitebalance -0.3 1"}, {"明亮", "@adjust brightness 0.2"}};
    private String mVideoPath;
    private boolean isPreview;
    /**
     * Length in ms read from the file's metadata. It stays 0 when it can't be read, and it goes to
     * both the music screen and the cover screen.
     */
    private long mDuration;
    private JCVideoPlayerStandard mPlayer;
    private FrameLayout mVideoFrame;
    private View mEditPanel;
    private View mBtnMusic;
    private RecyclerView mRvFilter, mRvSticker, mRvOtherSticker;
    private List<FilterBean> mFilters = new ArrayList<>();
    private FilterAdapter mFilterAdapter;
    private StickerApdater mStickerApdater;
    private OtherStickerApdater mOtherStickerApdater;
    /**
     * Added stickers keyed by insertion index. The whole map travels with the Image to the cover
     * screen.
     */
    private LinkedHashMap<Integer, StickerItem> mStickers = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        // initView and initObject rely on mVideoPath and isPreview being set here.
        Bundle bundle = getIntent().getExtras();
        mVideoPath = bundle.getString("urlPath");
        isPreview = bundle.getBoolean("isPreview");
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(isPreview ? "预览" : "编辑视频");
        mVideoFrame = (FrameLayout) findViewById(R.id.video_frame);
        mPlayer = (JCVideoPlayerStandard) findViewById(R.id.video_player);
        mEditPanel = findViewById(R.id.ll_edit);
        mBtnMusic = findViewById(R.id.btn_music);
        mRvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        mRvSticker = (RecyclerView) findViewById(R.id.rv_sticker);
        mRvOtherSticker = (RecyclerView) findViewById(R.id.rv_other_sticker);
        mRvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvOtherSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Preview mode hides the edit panel and adds no next button, so the cover step is
        // reachable only in edit mode.
        mEditPanel.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        if (!isPreview) {
            mTitleBar.setRightTv("下一步");
        }
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCover();
            }
        });
        mBtnMusic.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == mBtnMusic) {
            Bundle bundle = new Bundle();
            // The video length in ms goes to the music screen under the key VideoTime.
            bundle.putLong("VideoTime", mDuration);
            startActivity(MusicActivity.class, bundle);
        }
    }

    @Override
    public void initObject() {
        // Registration has to happen before a music event can reach onMusicEvent. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        play();
        Bitmap frame = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mVideoPath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key gives 0. A non-numeric one throws, is caught below, and also
            // leaves 0.
            mDuration = duration == null ? 0 : Long.parseLong(duration);
            // This representative frame is the source of every filter thumbnail.
            frame = mmr.getFrameAtTime();
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Preview mode stops after playback and metadata: no filters, stickers or network
        // requests.
        if (isPreview) {
            return;
        }
        for (String[] filter : FILTERS) {
            FilterBean bean = new FilterBean(filter[0], filter[1], mVideoPath);
            // With no frame, every filter is still listed, just without a thumbnail.
            if (frame != null) {
                // A handler is created per filter, given the frame and that filter's config, and
                // released once its result bitmap is taken.
                CGEImageHandler handler = new CGEImageHandler();
                handler.initWithBitmap(frame);
                handler.setFilterWithConfig(filter[1]);
                bean.setBitmap(handler.getResultBitmap());
                handler.release();
            }
            mFilters.add(bean);
        }
        // FILTERS has five rows, so index 0 exists.
        mFilters.get(0).setSelected(true);
        mFilterAdapter = new FilterAdapter(mContext, R.layout.filter_list_item, mFilters);
        mRvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setmOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                for (FilterBean bean : mFilters) {
                    // Comparing by identity with the tapped item leaves exactly one filter
                    // selected. The full refresh redraws every row's selected state.
                    bean.setSelected(bean == o);
                }
                mFilterAdapter.notifyDataSetChanged();
            }
        });
        // Both sticker lists start empty and are filled by replaceAll when the requests below
        // answer.
        mStickerApdater = new StickerApdater(mContext, R.layout.video_preview_sticker_item, new ArrayList<StickerBrand>());
        mRvSticker.setAdapter(mStickerApdater);
        mStickerApdater.setmOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Both sticker lists join the item's relative image path to the same fixed base
                // address to get the image URL.
                addSticker("http://media-admin.example/" + ((StickerBrand) o).getLogo());
            }
        });
        mOtherStickerApdater = new OtherStickerApdater(mContext, R.layout.video_preview_sticker_item, new ArrayList<OtherSticker>());
        mRvOtherSticker.setAdapter(mOtherStickerApdater);
        mOtherStickerApdater.setmOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                addSticker("http://media-admin.example/" + ((OtherSticker) o).getImg());
            }
        });
        String token = CacheConfig.getInst().getToken();
        // The two requests run independently with the same token. Each subscriber hands its
        // TypeToken's type to RxSubscriber, which is how the body becomes a list of that bean.
        Api.getDefault().getApi(token, HttpParms.GetBrandLogo()).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new StickerSubscriber<StickerBrand>(new TypeToken<ArrayList<StickerBrand>>() {
                }) {
                    @Override
                    protected void _onNext(List<StickerBrand> list) {
                        mStickerApdater.replaceAll(list);
                    }
                });
        Api.getDefault().getApi(token, HttpParms.getSticker()).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new StickerSubscriber<OtherSticker>(new TypeToken<ArrayList<OtherSticker>>() {
                }) {
                    @Override
                    protected void _onNext(List<OtherSticker> list) {
                        mOtherStickerApdater.replaceAll(list);
                    }
                });
    }

    private void play() {
        // The player gets a file URL, so the local path is prefixed with the file scheme. The same
        // call replays the merged file after music is added.
        mPlayer.setUp("file://" + mVideoPath, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        mPlayer.startVideo();
    }

    private void addSticker(String url) {
        StickerItem item = new StickerItem(mContext);
        int size = Dp2Px.Dp2Px(mContext, 64);
        // Each sticker is a 64 dp square added on top of the video frame. It starts at the frame's
        // top-left and the user drags it from there.
        mVideoFrame.addView(item, new FrameLayout.LayoutParams(size, size));
        item.setImageURI(Uri.parse(url));
        // The key is the map's size before the put, so keys run 0, 1, 2 and so on; for example,
        // the third sticker is stored under 2.
        mStickers.put(mStickers.size(), item);
    }

    private void toCover() {
        // The video is wrapped as a single Image stamped with the current time. Its duration and
        // sticker map ride along.
        Image image = new Image(mVideoPath, new File(mVideoPath).getName(), System.currentTimeMillis(), "");
        image.setlTime(mDuration);
        image.setBank(mStickers);
        List<Image> list = new ArrayList<>();
        list.add(image);
        // The sticky post comes before the cover screen starts, so that screen can still receive
        // it after registering. This screen then closes.
        EventBus.getDefault().postSticky(new EventMessage(100, "cover", list));
        startActivity(VideoCoverActivity.class);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(EventMessage msg) {
        // Only code 4433 is handled, and its data is cast to MusicBean. Every other event is
        // ignored.
        if (msg.code != 4433) {
            return;
        }
        final MusicBean musicBean = (MusicBean) msg.data;
        // A timestamp names a new box folder, and the merged output is music.mp4 inside it.
        final String name = String.valueOf(System.currentTimeMillis());
        new VideoBoxUtils(mContext).saveVideoToBox(name);
        final String output = new File(new File(AppConstant.VIDEO_BOX_PATH, name), "music.mp4").getAbsolutePath();
        // The merge runs on a plain thread. Its result returns through runOnUiThread before the
        // player or a toast is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int ret = Mp4Utils.VideoMerge(musicBean.getPath(), mVideoPath, output);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A return of 0 counts as success: the merged file becomes the current
                        // video and playback restarts with it.
                        if (ret == 0) {
                            mVideoPath = output;
                            play();
                        } else {
                            ToastUtils.show(mContext, "音乐合成失败", Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released whenever this screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets the listeners above implement only onItemClick. Long clicks return false and are not
     * consumed.
     */
    private abstract static class ItemClick implements OnItemClickListener {
        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
            return false;
        }
    }

    /**
     * An inner class, so it can pass the activity's mContext. The empty no-data and error
     * callbacks leave a sticker list empty when its request yields nothing.
     */
    private abstract class StickerSubscriber<T> extends RxSubscriber<List<T>> {
        StickerSubscriber(TypeToken<ArrayList<T>> type) {
            super(mContext, false, type.getType());
        }

        @Override
        protected void _onNextNoData() {
        }

        @Override
        protected void _onError(String message) {
        }

        @Override
        protected void _NoData(int code) {
        }
    }
}
