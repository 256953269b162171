/*
 * Feeds a ViewPager with one page per Image: a video player for paths ending ".mp4" and a zoomable
 * photo otherwise, with taps and long presses forwarded to an optional listener. setPrimaryItem
 * and destroyItem share mPrimaryItem, so the playing video is released when the current page
 * changes or is removed, and the new current page's video is started. A second playback path built
 * on MediaPlayer and a SurfaceHolder also lives here. initSurfaceView registers a callback that
 * calls playVideo once the surface exists, and the prepared listener attaches that surface and
 * starts playback.
 */
package com.ixvovel.mobile.album.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.view.PhotoView;
import com.selredex.lcommon.utils.LogUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pager that shows a zoomable photo or, for paths ending in .mp4, a video player that starts when
 * its page becomes the current one.
 */
public class AlbumShowPhotoAdapter extends PagerAdapter {
    /**
     * Never null once set, because setImages ignores null; it starts empty, so getCount is 0
     * before any images arrive.
     */
    private List<Image> imageList = new ArrayList<>();

    private LayoutInflater inflater;
    private Context mContext;
    public onImageOnclickLisenter onImageOnclickLisenter;
    /**
     * Created by playVideo, used by the prepared listener, and released and cleared when the
     * surface is destroyed.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * The page view last made current; compared by identity to detect a change of page.
     */
    private Object mPrimaryItem;

    public AlbumShowPhotoAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the previous list stays. No notifyDataSetChanged is issued here,
     * so a pager already showing pages is not refreshed by this call alone.
     */
    public void setImages(List<Image> imageList) {
        if (imageList != null) {
            this.imageList = imageList;
        }
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.activity_show_photo, container, false);
        if (view != null) {
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            JCVideoPlayerStandard video = (JCVideoPlayerStandard) view.findViewById(R.id.video);
            LogUtil.showLog("msg--path:" + imageList.get(position).getPath());
            // Only the path's ending decides the page type, and the check is case-sensitive, so a
            // path ending ".MP4" is shown as a photo.
            if (imageList.get(position).getPath().endsWith(".mp4")) {
                photoView.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                video.setUp("file://" + imageList.get(position).getPath(), 0, "");
                // -1 is MATCH_PARENT, so the player fills the page in both directions.
                video.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            } else {
                photoView.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                // Paths beginning with "http" are passed on unchanged as remote URIs; every other
                // path is treated as a local file.
                if (imageList.get(position).getPath().startsWith("http")) {
                    photoView.setImageUri(imageList.get(position).getPath(), null);
                } else {
                    photoView.setImageUri("file://" + imageList.get(position).getPath(), null);
                }
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        if (onImageOnclickLisenter != null) {
                            onImageOnclickLisenter.onClick();
                        }
                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onImageOnclickLisenter != null) {
                            onImageOnclickLisenter.onLongClick(position);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
            container.addView(view, 0);
        }
        // The inflated view itself is the page key that isViewFromObject matches against.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the current page stops its video player.
        if (object == mPrimaryItem) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem repeatedly for the same page, so the identity check makes
        // release and start happen once per page change. Releasing first stops the previous page's
        // video before the new one starts.
        if (object != mPrimaryItem) {
            mPrimaryItem = object;
            JCVideoPlayer.releaseAllVideos();
            if (object != null) {
                JCVideoPlayerStandard video = (JCVideoPlayerStandard) ((View) object).findViewById(R.id.video);
                // Only a visible player, which means an .mp4 page, is started; photo pages hide
                // the player and are skipped.
                if (video != null && video.getVisibility() == View.VISIBLE) {
                    video.startVideo();
                }
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setOnImageOnclickLisenter(onImageOnclickLisenter onImageOnclickLisenter) {
        this.onImageOnclickLisenter = onImageOnclickLisenter;
    }

    private void initSurfaceView(SurfaceView surfaceView, final String url) {
        mSurfaceHolder = surfaceView.getHolder();
        // Push-buffer surfaces receive decoded frames from the player instead of being drawn on
        // directly.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Playback starts only after the surface exists, because the prepared listener
                // later attaches this holder as the display.
                playVideo(url);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }
        });
    }

    public void playVideo(String videoUri) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        mMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        Uri uri = Uri.parse("file://" + videoUri);

        try {
            mMediaPlayer.setDataSource(mContext, uri);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            LogUtil.showLog("msg---width:" + width);
            LogUtil.showLog("msg---height:" + height);
        }
    };

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtil.showLog("msg---->" + mp.getVideoHeight());
            LogUtil.showLog("msg---->" + mp.getVideoWidth());
            LogUtil.showLog("msg--->播放视频");
            // The display is attached after preparation, using the holder stored by
            // initSurfaceView.
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.start();
        }
    };

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.showLog("msg---what;" + what);
            LogUtil.showLog("msg---extra;" + extra);
            // Returning false reports the error as unhandled, so the player goes on to call its
            // completion listener.
            return false;
        }
    };

    MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    };

    public interface onImageOnclickLisenter {
        void onClick();

        void onLongClick(int position);
    }

}
