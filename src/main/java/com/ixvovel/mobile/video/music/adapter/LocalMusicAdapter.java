/*
 * Lists music entries in a RecyclerView, with setData always inserting a blank no-music row at
 * position 0. Only the row at mSelectIndex shows the waveform strip; scrolling it updates start
 * and end mm:ss labels from the offset's share of the track and, once scrolling stops, reports the
 * matching track time through OnMusicSeek. A tap on another row selects it, marks it playing,
 * redraws the list and reports its path. Long presses are not handled, and the listener has only
 * seek and select callbacks.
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

public class LocalMusicAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<MusicQuery.MediaEntity> data = new ArrayList<>();
    /**
     * 当前录制时间的最短时间
     */
    private int mRecordDuration = 10000;
    private Context context;

    private OnMusicSeek onMusicSeek;

    private String mSelectMusicPath;
    private int mSelectIndex = 0;
    /**
     * Scroll offset per adapter position, reallocated with zeros on each setData so saved offsets
     * never outlive the list.
     */
    private int[] mScrollX;
    /**
     * While true, binding the selected row clears its isPlay flag until setStopMusic(false) is
     * called.
     */
    boolean isStop;
    public LocalMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * selectIndex counts the blank row, so it must lie in 0..data.size(); with two caller songs, 1
     * selects the first song. The listener is told before the redraw.
     */
    public void setData(List<MusicQuery.MediaEntity> data, int selectIndex) {
        this.data.clear();
        this.data.addAll(data);
        MusicQuery.MediaEntity mediaEntity = new MusicQuery.MediaEntity();
        // onBindViewHolder shows any entry whose title and path are both null as the empty-music
        // row.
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
            // With x = 0 the start is always 0, so the labels begin as 00:00 and mRecordDuration,
            // 00:10 by default.
            setDurationTxt(this, 0, 0);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MusicQuery.MediaEntity mediaEntity = data.get(position);
        final int po = position;
        final VH mHolder = (VH) holder;
        // The tag lets onClick find this row's current adapter position.
        mHolder.musicNameLayout.setTag(holder);
        mHolder.musicNameLayout.setOnClickListener(this);
        if (mediaEntity.title == null && mediaEntity.path == null) {
            mHolder.musicName.setText(R.string.aliyun_empty_music);
            mHolder.musicInfoLayout.setVisibility(View.GONE);
            mHolder.music_view.setVisibility(View.INVISIBLE);
        } else if (position == mSelectIndex) {
            mHolder.musicName.setTextColor(context.getResources().getColor(R.color.cea2533));
            LogUtil.showLog("nsg---musicTitle:"+mediaEntity.title);
            mHolder.musicName.setText(mediaEntity.title);
            mHolder.musicInfoLayout.setVisibility(View.VISIBLE);
            mHolder.music_view.setVisibility(View.VISIBLE);
            mHolder.musicWave.setDisplayTime(mRecordDuration);
            mHolder.musicWave.setTotalTime(mediaEntity.duration);
            mHolder.musicWave.layout();
            mHolder.scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                    // Saved under the bind-time position po and restored by the scrollTo below
                    // when the row is rebound.
                    LocalMusicAdapter.this.mScrollX[po] = x;
                    setDurationTxt(mHolder, x, mediaEntity.duration);
                }

                @Override
                public void onScrollStop() {
                    if (onMusicSeek != null) {
                        // x = 200 on an 800 px wave with duration 180000 seeks to 0.25 × 180000 =
                        // 45000.
                        onMusicSeek.onSeekStop((int) ((float) mScrollX[po] / mHolder.musicWave.getMusicLayoutWidth() * mediaEntity.duration));
                    }
                }
            });
            mHolder.scrollBar.scrollTo(mScrollX[po], 0);
            // A pending stop overrides the playing flag, even one just set by a tap.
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
            // earlier row.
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

    private void setDurationTxt(VH holder, int x, int duration) {
        // x = 450, width 600, duration 120000 gives 0.75 × 120000 = 90000, shown as 01:30, and the
        // end 100000 as 01:40. Minutes do not wrap at 60.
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
    }

}
