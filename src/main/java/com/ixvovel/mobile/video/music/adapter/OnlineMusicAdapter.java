/*
 * Binds a list of music entries to RecyclerView rows, each showing a title, an animated playing
 * indicator and a download button. The adapter keeps one selected index and path plus a stop flag.
 * Tapping a title selects that row, toggles its entry's isPlay flag, reports it to the OnMusicSeek
 * listener and redraws every row. While binding, only the selected row may keep isPlay true, and a
 * row counts as downloaded when it appears in a second list passed with the data.
 */
package com.ixvovel.mobile.video.music.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.video.music.MusicQuery;
import com.ixvovel.mobile.video.music.view.MusicStartingView;

import java.util.ArrayList;
import java.util.List;

public class OnlineMusicAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * When true, each bind of the selected row clears its entry's isPlay flag, so its indicator
     * stops.
     */
    boolean isStop;
    private List<MusicQuery.MediaEntity> data = new ArrayList<>();
    /**
     * A row is shown as downloaded when this list contains its entity.
     */
    private List<MusicQuery.MediaEntity> downloadList = new ArrayList<>();
    private Context mContext;
    private String mSelectMusicPath;
    /**
     * -1 means no row is selected; each bind compares its position with this value.
     */
    private int mSelectIndex = -1;


    public OnlineMusicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores both lists as passed and redraws every row.
     */
    public void setData(List<MusicQuery.MediaEntity> d, List<MusicQuery.MediaEntity> downloadList) {
        data = d;
        this.downloadList = downloadList;
        notifyDataSetChanged();
    }

    /**
     * Does the same as setData: replaces both lists and redraws every row.
     */
    public void searchList(List<MusicQuery.MediaEntity> list, List<MusicQuery.MediaEntity> downloadList) {
        this.data = list;
        this.downloadList = downloadList;
        notifyDataSetChanged();
    }

    private OnMusicSeek mOnMusicSeek;

    public void setOnMusicSeekListener(OnMusicSeek l) {
        mOnMusicSeek = l;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Passing -1 clears the selection without a redraw; any other index must be valid for data,
     * since the path is read from it.
     */
    public void refreshItem(int index) {
        mSelectIndex = index;
        if (index != -1) {
            mSelectMusicPath = data.get(index).path;
            notifyDataSetChanged();
        }
    }

    /**
     * Setting false does not bring back an isPlay flag that an earlier bind has already cleared.
     */
    public void setStopMusic(boolean isStop){
        this.isStop=isStop;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.online_music_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MusicQuery.MediaEntity mediaEntity = data.get(position);
        final VH mHolder = (VH) holder;
        // The holder is kept as the view's tag so the click handler reads the adapter position at
        // click time, not the position from bind time.
        mHolder.musicNameLayout.setTag(holder);
        mHolder.musicNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VH holder = (VH) v.getTag();
                int position = holder.getAdapterPosition();
                MusicQuery.MediaEntity mediaEntity = data.get(position);
                mSelectMusicPath = mediaEntity.path;
                mSelectIndex = position;
                if (mediaEntity.isPlay) { // 正在播放中的
                    mediaEntity.isPlay = false;
                } else {
                    mediaEntity.isPlay = true;
                }
                // The listener gets the entity after the toggle, so isPlay true tells it to start
                // playing.
                if (mOnMusicSeek != null) {
                    mOnMusicSeek.onStartMusic(mediaEntity, mSelectIndex);
                }
                // A full redraw lets the previously selected row clear its isPlay flag and hide
                // its indicator.
                notifyDataSetChanged();
            }
        });

        // Downloaded rows show a transparent label with no click action; other rows get a download
        // button.
        boolean isDownloaded = isDownload(downloadList, mediaEntity);
        if (isDownloaded) {
            mHolder.btn_upload.setVisibility(View.VISIBLE);
            mHolder.btn_upload.setText("已下载");
            mHolder.btn_upload.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            mHolder.btn_upload.setOnClickListener(null);
        } else {
            mHolder.btn_upload.setText("下载");
            mHolder.btn_upload.setBackgroundResource(R.drawable.btn_login);
            mHolder.btn_upload.setVisibility(View.VISIBLE);

            // This handler uses the position and entity captured when the row was bound.
            mHolder.btn_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMusicSeek != null) {
                        mOnMusicSeek.downloadMuisc(position, mediaEntity);
                    }
                }
            });
        }


        // Example: if row 3 is playing and row 5 is tapped, row 5 is bound here with its indicator
        // animating, while row 3 goes to the else branch, which hides its indicator and sets its
        // isPlay to false.
        if (mSelectIndex == position) {
            mHolder.aliyun_music_name.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            mHolder.aliyun_music_name.setText(mediaEntity.title);
            mHolder.music_view.setVisibility(View.VISIBLE);
            if(isStop){
                mediaEntity.isPlay=false;
            }
            if (mediaEntity.isPlay) {
                mediaEntity.isPlay = true;
                mHolder.music_view.startAim();
            } else {
                mediaEntity.isPlay = false;
                mHolder.music_view.stopAim();
            }
        } else {
            // INVISIBLE keeps the indicator's layout space, so the title does not move when the
            // selection changes.
            mHolder.music_view.setVisibility(View.INVISIBLE);
            mediaEntity.isPlay = false;
            mHolder.aliyun_music_name.setTextColor(mContext.getResources().getColor(R.color.white));
            mHolder.aliyun_music_name.setText(mediaEntity.title);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {

    }

    class VH extends RecyclerView.ViewHolder {

        private MusicStartingView music_view;
        private TextView aliyun_music_name;
        private RelativeLayout musicNameLayout;
        private TextView btn_upload;

        public VH(View itemView) {
            super(itemView);
            music_view = itemView.findViewById(R.id.music_view);
            aliyun_music_name = itemView.findViewById(R.id.aliyun_music_name);
            btn_upload = itemView.findViewById(R.id.btn_upload);
            musicNameLayout = itemView.findViewById(R.id.aliyun_music_name_layout);
        }

    }

    /**
     * List.contains compares with MediaEntity.equals, so a match depends on how that class defines
     * equality.
     */
    public boolean isDownload(List<MusicQuery.MediaEntity> downloadList, MusicQuery.MediaEntity mediaEntity) {
        return downloadList.contains(mediaEntity);
    }


    /**
     * Callbacks for a tap on a title (play or pause) and for a tap on the download button.
     */
    public interface OnMusicSeek {
        void onStartMusic(MusicQuery.MediaEntity mediaEntity, int index);

        void downloadMuisc(int position, MusicQuery.MediaEntity mediaEntity);
    }
}
