/*
 * Pages through a list of gallery entries, inflating one zoomable photo view per page and loading
 * its image from the media host prefix joined with the entry's image path. Taps and long presses
 * on a photo go to one shared listener, and a long press also passes the page index. Removing a
 * page releases all players of the video library. A separate MediaPlayer path plays a local file
 * on a SurfaceView: creating the surface starts preparation, finished preparation attaches the
 * display and starts playback, and destroying the surface releases the player.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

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

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.AlbumShowPhotoAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.view.PhotoView;
import com.selredex.lcommon.utils.LogUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BrandGrallyPhotoAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Receives tap and long-press events from every page; while it is null, those events are
     * dropped.
     */
    public AlbumShowPhotoAdapter.onImageOnclickLisenter onImageOnclickLisenter;
    /**
     * Declares a tap callback with no arguments and a long-press callback that carries the page
     * index.
     */
    public interface onImageOnclickLisenter {

        void onClick();

        void onLongClick(int position);
    }

    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before setImages; setImages keeps the caller's list reference
     * rather than a copy.
     */
    private List<IxvoVelGallery> imageList = new ArrayList<>();

    public BrandGrallyPhotoAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument is ignored and the previous list is kept; the pager only reflects a new list
     * after notifyDataSetChanged is called on this adapter, which this method does not call.
     */
    public void setImages(List<IxvoVelGallery> imgType) {
        if (imgType != null) {
            imageList = imgType;
        }
    }


    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below, at
        // index 0.
        View view = inflater.inflate(R.layout.activity_show_photo, container, false);
        if (view != null) {
            final PhotoView photoView = (PhotoView) view
                    .findViewById(R.id.photo_view);
            photoView.setVisibility(View.VISIBLE);
            LogUtil.showLog("msg----imagelist:http://media-host.example/"+imageList.get(position).getImg());
            // The image path is relative and is joined to the host prefix; position must be below
            // the list size or get throws.
            photoView.setImageUri("http://media-host.example/"+imageList.get(position).getImg(), null);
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
                    // Returning false reports the long press as not consumed by this listener.
                    return false;
                }
            });
            container.addView(view, 0);
        }
        // The returned view doubles as the page key, which isViewFromObject compares against the
        // view that was added.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Every page removal stops all players of the video library, not only ones shown on this
        // page.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setOnImageOnclickLisenter(AlbumShowPhotoAdapter.onImageOnclickLisenter onImageOnclickLisenter) {
        this.onImageOnclickLisenter = onImageOnclickLisenter;
    }

    /**
     * Set by initSurfaceView and read in onPrepared, so the player renders onto the holder that
     * was set most recently.
     */
    private SurfaceHolder mSurfaceHolder ;
    /**
     * Ties playback to the surface's life: the player is only created once the surface exists and
     * is released when the surface is destroyed.
     */
    private void initSurfaceView(SurfaceView mSurfaceView, final String url) {
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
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


    /**
     * Holds the player from the most recent playVideo call and becomes null once the surface is
     * destroyed.
     */
    private MediaPlayer mMediaPlayer;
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
            LogUtil.showLog("msg---->"+mp.getVideoHeight());
            LogUtil.showLog("msg---->"+mp.getVideoWidth());
            LogUtil.showLog("msg--->播放视频");
            // setDisplay uses mSurfaceHolder, so initSurfaceView must have run before preparation
            // finishes.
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
            // Returning false marks the error as unhandled, after which MediaPlayer invokes the
            // completion listener, which does nothing.
            return false;
        }
    };
    MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    };


    /**
     * Builds a fresh player, wires every listener, then prepares it asynchronously; playback
     * starts later in onPrepared, not here.
     */
    public void playVideo(String url) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        mMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        Uri uri = Uri.parse("file://" + url);
        try {
            mMediaPlayer.setDataSource(mContext, uri);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On IOException the failure is only printed; the player stays unprepared and
            // onPrepared never fires.
            e.printStackTrace();
        }
    }
}
