/*
 * Shows music entries in a RecyclerView, with setData always placing a blank no-music row first.
 * Only the row at mSelectIndex shows the waveform strip, whose horizontal offset maps to a start
 * time in the track; the offset drives start and end mm:ss labels and is reported through
 * OnMusicSeek when scrolling stops. Tapping another row selects it, marks it playing and reports
 * its path. Long-pressing any row but the blank one clears the playing flag and reports the row's
 * index in the caller's list.
 */
package com.ixvovel.mobile.video.music.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.video.music.MusicQuery;
import com.ixvovel.mobile.video.music.view.MusicHorizontalScrollView;
import com.ixvovel.mobile.video.music.view.MusicStartingView;
import com.ixvovel.mobile.video.music.view.MusicWaveView;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带波浪线的音乐列表
 */

public class DownloadMusicAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener {

    private List<MusicQuery.MediaEntity> data = new ArrayList<>();
    private Context context;
    /**
     * 当前录制时间的最短时间
     */
    private int mRecordDuration = 10000;

    private OnMusicSeek onMusicSeek;

    private String mSelectMusicPath;
    private int mSelectIndex = 0;
    /**
     * Saved scroll offset per adapter position, reallocated with zeros by each setData call.
     */
    private int[] mScrollX;
    /**
     * While true, binding the selected row clears its isPlay flag; it stays set until
     * setStopMusic(false).
     */
    boolean isStop;

    public DownloadMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * selectIndex counts the blank row, so it must lie in 0..data.size(): with a caller list of
     * three songs, 2 picks the caller's second song and 0 picks the blank row. The listener hears
     * the new path before the list is redrawn.
     */
    public void setData(List<MusicQuery.MediaEntity> data, int selectIndex) {
        this.data.clear();
        this.data.addAll(data);
        // onBindViewHolder renders any entry whose title and path are both null as the empty-music
        // row.
        MusicQuery.MediaEntity mediaEntity = new MusicQuery.MediaEntity();
        this.data.add(0, mediaEntity);
        mScrollX = new int[this.data.size()];
        mSelectIndex = selectIndex;
        mSelectMusicPath = this.data.get(selectIndex).path;
        if (onMusicSeek != null) {
            onMusicSeek.onSelectMusic(mSelectMusicPath);
        }
        notifyDataSetChanged();
    }

    public void setStopMusic(boolean isStop) {
        this.isStop = isStop;
        notifyDataSetChanged();
    }
    public void setRecordDuration(int time){
        this.mRecordDuration = time;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setOnMusicSeekListener(OnMusicSeek listener) {
        this.onMusicSeek = listener;
    }

    public String getMp3Path() {
        return mSelectMusicPath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.download_music_list_item,parent,false));
    }

    class VH extends RecyclerView.ViewHolder {
        private TextView musicName;
        private TextView musicStartTxt;
        private TextView musicEndTxt;
        private MusicHorizontalScrollView scrollBar;
        private RelativeLayout musicNameLayout;
        private MusicStartingView music_view;
        private LinearLayout musicInfoLayout;
        private MusicWaveView musicWave;

        public VH(View itemView) {
            super(itemView);
            musicName = (TextView) itemView.findViewById(R.id.aliyun_music_name);
            music_view = (MusicStartingView) itemView.findViewById(R.id.music_view);
            musicWave = (MusicWaveView) itemView.findViewById(R.id.music_wave_view);
            musicInfoLayout = (LinearLayout) itemView.findViewById(R.id.aliyun_music_info_layout);
            musicNameLayout = (RelativeLayout) itemView.findViewById(R.id.aliyun_music_name_layout);
            scrollBar = (MusicHorizontalScrollView) itemView.findViewById(R.id.music_scroll_bar);
            musicStartTxt = (TextView) itemView.findViewById(R.id.aliyun_music_start_txt);
            musicEndTxt = (TextView) itemView.findViewById(R.id.aliyun_music_end_txt);
            // With x = 0 the start time is 0 whatever the wave width, so the labels start as 00:00
            // and, by default, 00:10.
            setDurationTxt(this, 0, 0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MusicQuery.MediaEntity mediaEntity = data.get(position);
        final int po = position;
        final VH mHolder = (VH) holder;
        // The holder is stored as the tag so the shared click handlers can look up the row's
        // current adapter position.
        mHolder.musicNameLayout.setTag(holder);
        mHolder.musicNameLayout.setOnClickListener(this);
        mHolder.musicNameLayout.setOnLongClickListener(this);

        if (mediaEntity.title == null && mediaEntity.path == null) {
            mHolder.musicName.setText(R.string.aliyun_empty_music);
            mHolder.musicInfoLayout.setVisibility(View.GONE);
            mHolder.music_view.setVisibility(View.INVISIBLE);
        } else if (position == mSelectIndex) {
            mHolder.musicName.setTextColor(context.getResources().getColor(R.color.cea2533));
            mHolder.musicName.setText(mediaEntity.title);
            mHolder.musicInfoLayout.setVisibility(View.VISIBLE);
            mHolder.music_view.setVisibility(View.VISIBLE);
            mHolder.musicWave.setDisplayTime(mRecordDuration);
            mHolder.musicWave.setTotalTime(mediaEntity.duration);
            mHolder.musicWave.layout();
            mHolder.scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                    // po is the position at bind time; the offset saved under it is restored by
                    // the scrollTo below on the next bind.
                    DownloadMusicAdapter.this.mScrollX[po] = x;
                    setDurationTxt(mHolder, x, mediaEntity.duration);
                }

                @Override
                public void onScrollStop() {
                    if (onMusicSeek != null) {
                        // Maps the offset to a track time: x = 150 on a 600 px wave with duration
                        // 240000 gives 0.25 × 240000 = 60000.
                        onMusicSeek.onSeekStop((int) ((float) mScrollX[po] / mHolder.musicWave.getMusicLayoutWidth() * mediaEntity.duration));
                    }
                }
            });
            mHolder.scrollBar.scrollTo(mScrollX[po], 0);
            // A pending stop overrides the playing flag, even right after a tap set isPlay.
            if (isStop) {
                mediaEntity.isPlay = false;
            }
            if (mediaEntity.isPlay) {
                mHolder.music_view.startAim();
            } else {
                mHolder.music_view.stopAim();
            }
        } else {
            mHolder.music_view.setVisibility(View.INVISIBLE);
            mHolder.musicName.setTextColor(context.getResources().getColor(R.color.white));
            mHolder.musicName.setText(mediaEntity.title);
            mHolder.musicInfoLayout.setVisibility(View.GONE);
            // Detaches the listener so a recycled holder stops saving offsets or seeking for its
            // previous row.
            mHolder.scrollBar.setScrollViewListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        VH holder = (VH) v.getTag();
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Tapping the selected row does nothing; tapping row 0 selects the blank entry and reports
        // its path.
        if (position != mSelectIndex) {
            MusicQuery.MediaEntity mediaEntity = data.get(position);
            mSelectMusicPath = mediaEntity.path;
            mSelectIndex = position;
            mediaEntity.isPlay = true;
            notifyDataSetChanged();
            if (onMusicSeek != null) {
                onMusicSeek.onSelectMusic(mSelectMusicPath);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        VH holder = (VH) v.getTag();
        int posiiton = holder.getAdapterPosition();
        // Row 0 is the blank entry; returning false leaves that long press unconsumed.
        if (posiiton != 0) {
            // Clears the playing flag of the selected row, not of the pressed one.
            MusicQuery.MediaEntity mediaEntity = data.get(mSelectIndex);
            if (mediaEntity.isPlay) {
                mediaEntity.isPlay = false;
            }
            notifyDataSetChanged();
            LogUtil.showLog("msg-position:" + (posiiton-1));
            LogUtil.showLog("msg-mSelectIndex:" + mSelectIndex);
            if (onMusicSeek != null) {
                // posiiton - 1 removes the blank row's offset while mSelectIndex stays in adapter
                // terms: pressing row 3 with row 2 selected reports (2, 2).
                onMusicSeek.onLongClickItem(posiiton-1,mSelectIndex);
            }
            return true;
        } else {
            return false;
        }
    }

    private void setDurationTxt(VH holder, int x, int duration) {
        // Start is the offset's share of the wave width times duration, and the end adds the
        // window: x = 300, width 600, duration 200000 gives 100000 (01:40) and 110000 (01:50).
        // Minutes do not wrap at 60.
        int leftTime = (int) ((float) x / holder.musicWave.getMusicLayoutWidth() * duration);
        int rightTime = leftTime + mRecordDuration;
        int time = leftTime / 1000;
        int min = time / 60;
        int sec = time % 60;
        holder.musicStartTxt.setText(String.format("%1$02d:%2$02d", min, sec));
        time = rightTime / 1000;
        min = time / 60;
        sec = time % 60;
        holder.musicEndTxt.setText(String.format("%1$02d:%2$02d", min, sec));
    }

    public interface OnMusicSeek {
        void onSeekStop(long seekTime);

        void onSelectMusic(String path);

        void onLongClickItem(int position,int selectIndex);
    }
}
