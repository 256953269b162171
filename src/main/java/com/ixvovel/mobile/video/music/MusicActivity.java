/*
 * Lets the user pick a background track from three lists and hand it back: the online catalogue
 * from the presenter, device audio found by MusicQuery, and files already saved under
 * AppConstant.MP3_PATH. One MediaPlayer and one main-looper Handler serve all three lists. Each
 * selection resets the player, and mMusciRunnable seeks to mStartTime, starts playback and reposts
 * itself every mLoopTime ms. On confirm, selectType picks where the path comes from. With isRecord
 * set, the path and start offset go back through setResult; otherwise the track is clipped by
 * TransAacHandlerPure and the result is posted on EventBus before finishing. An online track not
 * yet on disk is downloaded first.
 */
package com.ixvovel.mobile.video.music;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.downloadUtil.DownloadUtil;
import com.ixvovel.mobile.video.music.adapter.DownloadMusicAdapter;
import com.ixvovel.mobile.video.music.adapter.LocalMusicAdapter;
import com.ixvovel.mobile.video.music.adapter.MusicAdapter;
import com.ixvovel.mobile.video.music.adapter.OnlineMusicAdapter;
import com.ixvovel.mobile.video.music.bean.MusicBean;
import com.ixvovel.mobile.video.music.view.ClipMusicDialog;
import com.ixvovel.mobile.video.utils.TransAacHandlerPure;
import com.ixvovel.mobile.video.view.DelVideoDialog;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicActivity extends BaseActivity<MusicPresenter, MusicModel> implements MusicContract.View {

    /**
     * The single player shared by every list. It is reset before each new data source and released
     * in onDestroy.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Runs mMusciRunnable on the main thread, the same thread as the adapter callbacks that remove
     * and repost it.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in ms between replays of the preview. Each selection recomputes it, either from
     * metadata capped at mRecordTime or from the player's full duration.
     */
    private int mLoopTime = 10 * 1000;
    private String mMusicPath;
    /**
     * Preview offset in ms set by the seek callbacks. Every replay seeks here, and the same value
     * is returned with the chosen path or used as the clip start.
     */
    private int mStartTime;
    /**
     * Caps the preview loop at 30000 ms and is also handed to the local and downloaded adapters as
     * their record duration.
     */
    private int mRecordTime = 30 * 1000;
    private int mCurrentSelectIndex = 0;
    private int mLastSelectIndex = 0;
    /**
     * Selected rows remembered per list when leaving a tab, so that setData or refreshItem can
     * restore the highlight on return.
     */
    private int onlineLastSelectIndex = 0;
    private int onDownloadLastSelectIndex = 0;
    private int onlocalLastSelectIndex = 0;
    private TextView my_music;
    private TextView online_music;
    private TextView local_music;
    private RecyclerView mMusicList_dl, mMusicList_ol, mMusicList_lc;
    private MusicAdapter mMusicAdapter;
    private LocalMusicAdapter mLocalMusicAdapter;
    private DownloadMusicAdapter mDownloadMusicAdapter;
    private OnlineMusicAdapter mOnlineMusicAdapter;
    private MusicQuery mMusicQuery;

    /**
     * Refilled by the MusicQuery callback and kept even while another tab is shown, so that a
     * later click on the local tab can bind it.
     */
    private List<MusicQuery.MediaEntity> mLocalMusicList = new LinkedList<>();
    private List<MusicQuery.MediaEntity> mOnlineMusicList = new LinkedList<>();
    /**
     * Rebuilt from disk by getDownloadMusics. It is also given to the online adapter, which uses
     * it to tell which online tracks are already saved.
     */
    private ArrayList<MusicQuery.MediaEntity> downloadMusicList = new ArrayList<>();
    private List<MusicQuery.MediaEntity> savemOnlineMusicList = new ArrayList<>();
    /**
     * True only while the local tab is active. It decides whether a scan result is bound straight
     * to the adapter.
     */
    private boolean isLocalMusic = false;
    private boolean isPlaying = false;
    /**
     * Shared metadata reader for duration lookups and the file scan. It is released in onDestroy.
     */
    private MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    /**
     * Starts at -1, but initObject sets it to 1, so the online tab is active from the start.
     */
    private int selectType = -1;//0 已下载音乐 1  在线音乐  2  本地音乐
    /**
     * Last online row tapped. onPrepared compares it by identity to ignore stale preparations, and
     * confirm compares its title against downloadMusicList.
     */
    private MusicQuery.MediaEntity selectOnlineMusic;


    /**
     * Position of the last tapped or downloading online row. downloadMusic copies it so that
     * progress updates go to the row that started the download.
     */
    private int index;
    private ImageButton btn_back;
    private TextView btn_enter;
    private EditText et_search;
    private TextView title_name;
    /**
     * Progress dialog for clipping. It is created at the end of initObject, which is why onPause
     * checks it for null.
     */
    ClipMusicDialog clipMusicDialog;


    /**
     * Set when confirm has to download the chosen track first. The success callback then completes
     * the pick with the new file and clears the flag.
     */
    private boolean isNoDownload = false;


    /**
     * Reads the launch extras before the layout is inflated. isRecord chooses between returning
     * the pick and clipping it here, and VideoTime is added to the start offset to give the clip
     * end. Without extras both stay false and 0.
     */
    @Override
    public int getLayoutId() {
        isStatusBar = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRecord = bundle.getBoolean("isRecord");
            VideoTime = bundle.getLong("VideoTime");
        }
        return R.layout.activity_music;
    }

    /**
     * When true, confirm returns the path and start through setResult; when false, the track is
     * clipped and published on EventBus.
     */
    private boolean isRecord;
    /**
     * 视频最长时间
     */
    private long VideoTime;

    @Override
    public void initView() {
        my_music = findViewById(R.id.my_music);
        online_music = findViewById(R.id.online_music);
        local_music = findViewById(R.id.local_music);
        mMusicList_dl = findViewById(R.id.muisc_rv_dl);
        mMusicList_ol = findViewById(R.id.muisc_rv_ol);
        mMusicList_lc = findViewById(R.id.muisc_rv_lc);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        et_search = (EditText) findViewById(R.id.et_search);

        // Highlights the online tab to match initObject making it the active list.
        online_music.setSelected(true);
    }

    @Override
    public void initEvents() {
        online_music.setOnClickListener(this);
        local_music.setOnClickListener(this);
        my_music.setOnClickListener(this);
        btn_enter.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {    //搜索键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and blank input only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入关键字", Toast.LENGTH_LONG);
                    } else {
                        String keyword = et_search.getText().toString().trim();
                        /**
                         *  关键字 分类 开始 结束
                         */
                        if (selectType == 1) {
                            // Only the online tab searches. The keyword goes to the presenter with
                            // no category and the same paging values, and results replace the list
                            // in setMusicList.
                            mPresenter.getMusicList(keyword, null, start + "", limit + "");
                        } else if (selectType == 2) {
                            //搜索本地音乐

                        } else if (selectType == 3) {

                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

    }

    @Override
    public void onClickEvent(View v) {
        // Back cancels without a result; confirm and the tab switches follow below.
        if (v == btn_back) {
            //返回
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == btn_enter) {
            Intent intent = new Intent();
            //确定
            if (selectType == 1) {
                //在线音乐
                if (selectOnlineMusic == null) {
                    ToastUtils.show(mContext, "请选择音乐", Toast.LENGTH_LONG);
                } else {
                    // The adapter decides whether the online pick is already on disk. The loop
                    // then takes the saved file whose title matches exactly.
                    if (mOnlineMusicAdapter.isDownload(downloadMusicList, selectOnlineMusic)) {
                        //已下载
                        for (int i = 0; i < downloadMusicList.size(); i++) {
                            if (selectOnlineMusic.title.equals(downloadMusicList.get(i).title)) {
                                mMusicPath = downloadMusicList.get(i).path;
                                break;
                            }
                        }
                        if (isRecord) {
                            intent.putExtra("mMusicPath", mMusicPath);
                            intent.putExtra("mStartTime", mStartTime);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            TransAacHandlerPure(mMusicPath, mStartTime);
                        }
                    } else {
                        //未下载
                        LogUtil.showLog("msg---未下载");
                        LogUtil.showLog("msg---选中的音乐:" + selectOnlineMusic.path + "----" + selectOnlineMusic.title);
                        // Marks this download as part of confirming, so onDownloadSuccess finishes
                        // the pick once the file exists.
                        isNoDownload = true;
                        downloadMusic(selectOnlineMusic.path, selectOnlineMusic.title);
                    }
                }
            } else {
                //本地音乐 和 已下载音乐
                if (TextUtils.isEmpty(mMusicPath)) {
                    ToastUtils.show(mContext, "请选择音乐", Toast.LENGTH_LONG);
                } else {
                    if (isRecord) {
                        intent.putExtra("mMusicPath", mMusicPath);
                        intent.putExtra("mStartTime", mStartTime);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        TransAacHandlerPure(mMusicPath, mStartTime);
                    }
                }
            }
        } else if (v == online_music) {
            //选择* 在线音乐
            selectType = 1;
            // Each tab shows only its own RecyclerView and the matching highlighted label.
            mMusicList_dl.setVisibility(View.GONE);
            mMusicList_lc.setVisibility(View.GONE);
            mMusicList_ol.setVisibility(View.VISIBLE);
            //选中

            online_music.setSelected(true);
            local_music.setSelected(false);
            my_music.setSelected(false);
            isLocalMusic = false;
            mLastSelectIndex = mCurrentSelectIndex;
            onlineLastSelectIndex = mOnlineMusicAdapter.getSelectIndex();
            // onPause is called directly here to stop the replay loop and pause the preview before
            // another list is bound.
            onPause();
            // Rebinding with downloadMusicList lets online rows reflect downloads completed while
            // another tab was shown.
            mOnlineMusicAdapter.setData(mOnlineMusicList, downloadMusicList);
            mOnlineMusicAdapter.refreshItem(onlineLastSelectIndex);

        } else if (v == local_music) {
            selectType = 2;
            mMusicList_dl.setVisibility(View.GONE);
            mMusicList_lc.setVisibility(View.VISIBLE);
            mMusicList_ol.setVisibility(View.GONE);
            //选中
            online_music.setSelected(false);
            local_music.setSelected(true);
            my_music.setSelected(false);
            isLocalMusic = true;
            onlocalLastSelectIndex = mLocalMusicAdapter.getSelectIndex();
            // The local list is bound from the cached scan result, so it shows whatever MusicQuery
            // has delivered so far.
            onPause();
            mLocalMusicAdapter.setData(mLocalMusicList, onlocalLastSelectIndex);
        } else if (v == my_music) {
            selectType = 0;
            mMusicList_dl.setVisibility(View.VISIBLE);
            mMusicList_lc.setVisibility(View.GONE);
            mMusicList_ol.setVisibility(View.GONE);
            //选中
            online_music.setSelected(false);
            local_music.setSelected(false);
            my_music.setSelected(true);
            onDownloadLastSelectIndex = mDownloadMusicAdapter.getSelectIndex();
            onPause();
            mDownloadMusicAdapter.setData(downloadMusicList, onDownloadLastSelectIndex);
        }
    }


    @Override
    public void initObject() {
        setMVP();
        // setMVP runs first so mPresenter exists. The adapters are built before the first
        // catalogue request, so setMusicList always has mOnlineMusicAdapter to fill.
        mDownloadMusicAdapter = new DownloadMusicAdapter(mContext);
        mOnlineMusicAdapter = new OnlineMusicAdapter(mContext);
        mLocalMusicAdapter = new LocalMusicAdapter(mContext);
        //网络数据

        mPresenter.getMusicList(null, null, start + "", limit + "");

        mMusicList_dl.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mMusicList_ol.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mMusicList_lc.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // An AsyncTask that scans device audio; it is started near the end of this method and
        // reports through onResProgress.
        mMusicQuery = new MusicQuery(this);

        //本地音乐
        mLocalMusicAdapter.setRecordDuration(mRecordTime);
        mLocalMusicAdapter.setOnMusicSeekListener(new LocalMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long start) {
                {
                    // Removing the pending replay before posting again keeps a single loop
                    // running, now restarting at the new offset.
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    mStartTime = (int) start;
                    LogUtil.showLog("msg--->mStartTime:" + mStartTime);
                    mPlayHandler.postDelayed(mMusciRunnable, 0);
                }
            }

            @Override
            public void onSelectMusic(String path) {
                // A new selection restarts at offset 0, and the player is reset before it gets a
                // new source. An empty path leaves it idle with no selection.
                mStartTime = 0;
                try {
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    mMediaPlayer.reset();
                    if (path == null || path.isEmpty()) {
                        mMusicPath = null;
                    } else {
                        mmr.setDataSource(path);
                        String durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        long duration = durationText == null ? mRecordTime : Long.parseLong(durationText);
                        // Loop length is the track duration capped at mRecordTime. A 12 s track
                        // loops every 12000 ms, while a 3 min track loops every 30000 ms.
                        // extractMetadata can return null; a missing duration then counts as
                        // mRecordTime.
                        if (duration < mRecordTime) {
                            mLoopTime = (int) duration;
                        } else {
                            mLoopTime = mRecordTime;
                        }

                        // A local file is prepared synchronously. mMusicPath is assigned only
                        // after prepare succeeds, so an IOException leaves it unchanged.
                        mMediaPlayer.setDataSource(path);
                        mMediaPlayer.prepare();
                        mMediaPlayer.setLooping(true);
                        mPlayHandler.postDelayed(mMusciRunnable, 0);
                        mMusicPath = path;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        //已下载
        mDownloadMusicAdapter.setOnMusicSeekListener(new DownloadMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long start) {
                {
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    mStartTime = (int) start;
                    mPlayHandler.postDelayed(mMusciRunnable, 0);
                }
            }

            @Override
            public void onSelectMusic(String path) {
                mStartTime = 0;
                try {
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    mMediaPlayer.reset();
                    if (path == null || path.isEmpty()) {
                        mMusicPath = null;
                    } else {
                        mmr.setDataSource(path);
                        long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        if (duration < mRecordTime) {
                            mLoopTime = (int) duration;
                        } else {
                            mLoopTime = mRecordTime;
                        }

                        mMediaPlayer.setDataSource(path);
                        mMediaPlayer.prepare();
                        mMediaPlayer.setLooping(true);
                        mPlayHandler.postDelayed(mMusciRunnable, 0);
                        mMusicPath = path;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Asks before deleting the long-pressed file, and pauses the preview while the dialog
            // is open.
            @Override
            public void onLongClickItem(int poistion, int selectPoistion) {
                final MusicQuery.MediaEntity mediaEntity = downloadMusicList.get(poistion);
                final DelVideoDialog dialog = new DelVideoDialog(mContext);
                dialog.setTitle("确认删除该音乐吗？");
                dialog.show();
                onPause();
                dialog.onDialogListener(new DelVideoDialog.setOnDialogListener() {
                    @Override
                    public void onClickEnter() {
                        File file = new File(mediaEntity.path);
                        // The list is rescanned from disk only when the delete succeeds, so a
                        // failed delete leaves the rows as they were.
                        if (file != null && file.delete()) {
                            getDownloadMusics();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancle() {
                        // selectPoistion is treated as one-based, with 0 meaning nothing selected.
                        // For example, 3 replays entry 2, marks it playing and passes 3 back to
                        // the adapter. mStartTime is kept as it was.
                        if (selectPoistion > 0) {
                            MusicQuery.MediaEntity mediaEntity = downloadMusicList.get(selectPoistion - 1);
                            try {
                                mPlayHandler.removeCallbacks(mMusciRunnable);
                                mMediaPlayer.reset();
                                mMediaPlayer.setDataSource(mediaEntity.path);
                                mMediaPlayer.prepare();
                                mMediaPlayer.setLooping(true);
                                // Here the loop length is the full track duration and is not
                                // capped at mRecordTime.
                                mLoopTime = mMediaPlayer.getDuration();
                                mPlayHandler.postDelayed(mMusciRunnable, 0);
                                downloadMusicList.get(selectPoistion - 1).isPlay = true;
                                mDownloadMusicAdapter.setData(downloadMusicList, selectPoistion);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        //在线音乐
        mOnlineMusicAdapter.setOnMusicSeekListener(new OnlineMusicAdapter.OnMusicSeek() {
            @Override
            public void onStartMusic(final MusicQuery.MediaEntity mediaEntity, int i) {
                // The entity and row are stored before playback so that confirm and the row
                // download know what was chosen.
                selectOnlineMusic = mediaEntity;
                index = i;
                //网络播放
                mPlayHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isPlay as set by the adapter chooses the action: true starts streaming
                        // this track, false pauses the preview.
                        if (mediaEntity.isPlay) {
                            try {
                                mPlayHandler.removeCallbacks(mMusciRunnable);
                                mMediaPlayer.reset();
                                // The stored path is relative. The same fixed host prefix is added
                                // here and in downloadMusic.
                                mMediaPlayer.setDataSource("http://media.example/" + mediaEntity.path);
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // The listener removes itself. The guard drops a
                                        // preparation that finishes after the user has moved to
                                        // another track, toggled it off or left the online tab.
                                        mp.setOnPreparedListener(null);
                                        if (selectType == 1 && selectOnlineMusic == mediaEntity && mediaEntity.isPlay) {
                                            mp.setLooping(true);
                                            mLoopTime = mp.getDuration();
                                            mPlayHandler.removeCallbacks(mMusciRunnable);
                                            mPlayHandler.postDelayed(mMusciRunnable, 0);
                                        }
                                    }
                                });
                                // Async preparation keeps network buffering off the UI thread; the
                                // replay loop starts only in onPrepared.
                                mMediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            onPause();

                        }
                    }
                });
            }

            @Override
            public void downloadMuisc(int index, MusicQuery.MediaEntity mediaEntity) {
                MusicActivity.this.index = index;
                // The row's own download button saves the file as the title plus ".mp3" and
                // records the row for progress updates.
                downloadMusic(mediaEntity.path, mediaEntity.title + ".mp3");
            }
        });
        mMusicList_dl.setAdapter(mDownloadMusicAdapter);
        mMusicList_ol.setAdapter(mOnlineMusicAdapter);
        mMusicList_lc.setAdapter(mLocalMusicAdapter);

        mMusicList_dl.setVisibility(View.GONE);
        mMusicList_ol.setVisibility(View.VISIBLE);
        mMusicList_lc.setVisibility(View.GONE);
        selectType = 1;

        mMusicQuery.setOnResProgressListener(new MusicQuery.OnResProgressListener() {
            @Override
            public void onResProgress(ArrayList<MusicQuery.MediaEntity> musics) {
                // The cache is replaced on every callback, but only the active local tab is
                // rebound at once.
                mLocalMusicList.clear();
                mLocalMusicList.addAll(musics);
                if (isLocalMusic) {
                    mLocalMusicAdapter.setData(musics, onlocalLastSelectIndex);
                }
            }

        });
        // The thread-pool executor runs the scan in parallel instead of queuing it behind other
        // AsyncTasks.
        mMusicQuery.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The saved-file scan runs synchronously on the UI thread and reads metadata for each
        // file.
        getDownloadMusics();

        clipMusicDialog = new ClipMusicDialog(mContext, "音乐处理中");
    }

    /**
     * Each run restarts at mStartTime and schedules the next run mLoopTime later. With a start of
     * 5000 and a loop of 12000, the preview jumps back to 5000 ms every 12 s.
     */
    private Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            mMediaPlayer.seekTo(mStartTime);
            mMediaPlayer.start();
            mPlayHandler.postDelayed(this, mLoopTime);
        }
    }; /**
     * 选中的播放时长
     */
    private int playedTime;

    /**
     * Also called directly on tab switches and by the delete dialog. The replay callback is
     * removed before pausing so that it cannot restart playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer.isPlaying()) {
            isPlaying = true;
            mPlayHandler.removeCallbacks(mMusciRunnable);
            // Records time played since the offset; for example, position 17000 with start 5000
            // gives 12000.
            playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
            mMediaPlayer.pause();
        }
        if (clipMusicDialog != null) {
            clipMusicDialog.dismiss();
        }
       
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isPlaying) {
        } else
            return;
    }

    /**
     * Pending replays are removed before release so that the runnable never touches a released
     * player. The scan is cancelled as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMusicQuery != null) {
            mMusicQuery.cancel(true);
        }
        mPlayHandler.removeCallbacks(mMusciRunnable);
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        try {
            // release() on MediaMetadataRetriever declares IOException on newer API levels, hence
            // the catch.
            mmr.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts server entities into MediaEntity rows with isPlay false. The list is replaced, not
     * appended, so search results and the catalogue never mix.
     */
    @Override
    public void setMusicList(List<MusicQuery.MediaOnlineEntity> mediaOnlineEntities) {
        mOnlineMusicList.clear();
        for (int j = 0; j < mediaOnlineEntities.size(); j++) {
            MusicQuery.MediaEntity lineMusic = new MusicQuery.MediaEntity();
            lineMusic.title = mediaOnlineEntities.get(j).getName();
            lineMusic.artist = mediaOnlineEntities.get(j).getAuthor();
            lineMusic.path = mediaOnlineEntities.get(j).getMp3();
            lineMusic.id = mediaOnlineEntities.get(j).get_id();
            lineMusic.isPlay = false;
            mOnlineMusicList.add(lineMusic);
        }
        //在线
        mOnlineMusicAdapter.setData(mOnlineMusicList, downloadMusicList);
    }


    private void getDownloadMusics() {

        // Any file in MP3_PATH is listed. Its title is the file name with ".mp3" removed, and
        // files with no readable duration are skipped.
        File[] files = MusicQuery.getFiles(AppConstant.MP3_PATH);
        downloadMusicList.clear();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                MusicQuery.MediaEntity lineMusic = new MusicQuery.MediaEntity();
                String mp3Url = files[i].getAbsolutePath();
                mmr.setDataSource(mp3Url);
                String title = getNameFromUrl(mp3Url);
                lineMusic.title = title;
                lineMusic.isPlay = false;
                lineMusic.path = mp3Url;
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration == null) {
                    continue;
                }
                lineMusic.duration = Integer.valueOf(duration);
                downloadMusicList.add(lineMusic);
            }
            // The adapter is refreshed only when the directory could be listed; a null listing
            // leaves the cleared list unbound.
            mDownloadMusicAdapter.setRecordDuration(mRecordTime);
            mDownloadMusicAdapter.setData(downloadMusicList, onDownloadLastSelectIndex);

        }
    }


    //搜索框
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                mPresenter.getMusicList(null, null, start + "", limit + "");
            }
        }
    };

    /**
     * replaceAll treats ".mp3" as a regex, so any character followed by "mp3" is removed.
     * "/x/song.mp3" yields "song".
     */
    @NonNull
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1).replaceAll(".mp3", "");
    }



    /**
     * Creates the target folder, checks that saveName stays inside it, then downloads. Callbacks
     * are moved to the UI thread before touching views.
     */
    private void downloadMusic(final String musicPath, final String saveName) {

        String path = AppConstant.MP3_PATH;
        final File mFile = new File(path);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // Names that resolve outside MP3_PATH are refused; for example, "../a.mp3" fails the check
        // and only a toast is shown.
        if (!isInsideFolder(mFile, saveName)) {
            ToastUtils.show(mContext, "下载失败，请重试", Toast.LENGTH_LONG);
            return;
        }

        // Copied now because index changes as soon as another row is tapped.
        final int downloadIndex = index;
        DownloadUtil.get().download("http://media.example/" + musicPath, mFile.getAbsolutePath(), saveName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The row is updated only while it is shown.
                        TextView tv = onlineUploadButton(downloadIndex);
                        if (tv != null) {
                            tv.setEnabled(true);
                            tv.setText("已下载");
                            tv.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        }
                        // When the download came from confirm, the pick finishes exactly as for a
                        // saved file, using the new file's path.
                        if (isNoDownload) {
                            if (isRecord) {
                                Intent intent = new Intent();
                                intent.putExtra("mMusicPath", mFile.getAbsolutePath() + "/" + saveName);
                                intent.putExtra("mStartTime", mStartTime);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                mMusicPath = mFile.getAbsolutePath() + "/" + saveName;
                                TransAacHandlerPure(mMusicPath, mStartTime);
                            }
                            isNoDownload = false;
                        }
                        // The rescan adds the new file to the downloaded list and lets the online
                        // adapter mark it as saved.
                        getDownloadMusics();
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = onlineUploadButton(downloadIndex);
                        if (tv != null) {
                            // The button stays disabled while progress text is shown, so the same
                            // row can't start a second download.
                            tv.setEnabled(false);
                            tv.setText(progress + "%");
                        }


                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = onlineUploadButton(downloadIndex);
                        if (tv != null) {
                            // Failure restores the button so the download can be retried.
                            tv.setEnabled(true);
                            tv.setText("下载");
                        }
                        ToastUtils.show(mContext, "下载失败，请重试", Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    /**
     * The download button of the online row at index, or null while that row is off screen
     * (findViewByPosition then returns null).
     */
    private TextView onlineUploadButton(int index) {
        View item = mMusicList_ol.getLayoutManager().findViewByPosition(index);
        return item == null ? null : (TextView) item.findViewById(R.id.btn_upload);
    }

    /**
     * Canonical paths resolve ".." and symbolic links. Appending the separator keeps a sibling
     * such as "mp3x" from passing a prefix check against "mp3".
     */
    private boolean isInsideFolder(File folder, String name) {
        try {
            String base = folder.getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that can't be resolved counts as outside the folder.
            return false;
        }
    }

    /**
     * Clips path from startTime to startTime + VideoTime into CLIP_MP3_PATH/out.mp3; for example,
     * 5000 and 15000 give 5000–20000 ms. Callbacks become handler messages: 1 shows the dialog, 2
     * updates progress, 3 publishes the result.
     */
    private void TransAacHandlerPure(String path, long startTime) {
        File mFile = new File(AppConstant.CLIP_MP3_PATH);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File mp3File = new File(mFile.getAbsoluteFile(), "out.mp3");
        // If out.mp3 is missing, an empty file with that name is created here.
        if (!mp3File.exists()) {
            try {
                mp3File.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        TransAacHandlerPure transAacHandlerPure = new TransAacHandlerPure(path, mp3File.getAbsolutePath(),
                startTime, startTime + VideoTime,
                new TransAacHandlerPure.OnProgressListener() {
                    @Override
                    public void onStart() {
                        Message message = Message.obtain();
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onProgress(final int max, int progress) {
                        // The percent is progress * 100 / 30000, so a progress of 15000 shows 50.
                        progress = 100 * progress / 30000;
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = progress;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onSuccess(String outFile) {
                        // The published path is always the out.mp3 file created above.
                        clipMusicPath = mp3File.getAbsolutePath();

                        LogUtil.showLog("剪切后的音乐:" + clipMusicPath);
                        LogUtil.showLog("TransAacHandlerPure---成功");
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = clipMusicPath;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        LogUtil.showLog("TransAacHandlerPure---失败");
                    }
                });
        transAacHandlerPure.start();


    }

    private String clipMusicPath;

    /**
     * Created on the main thread, so messages sent from the clipping callbacks are handled where
     * the dialog can be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                clipMusicDialog.show();
            } else if (msg.what == 2) {
                int pro = (Integer) msg.obj;
                clipMusicDialog.setPorgressTv(pro);
            } else if (msg.what == 3) {
                // Message 3 wraps the clipped path and mStartTime in a MusicBean and posts it with
                // code 4433 and tag "music", then closes the dialog and the activity.
                String path = (String) msg.obj;
                MusicBean musicBean = new MusicBean();
                musicBean.setPath(path);
                musicBean.setTime(mStartTime);
                LogUtil.showLog("msg---" + musicBean.toString());
                EventMessage eventMessage = new EventMessage(4433, "music", musicBean);
                EventBus.getDefault().post(eventMessage);
                clipMusicDialog.dismiss();
                finish();
            }
        }
    };
}
