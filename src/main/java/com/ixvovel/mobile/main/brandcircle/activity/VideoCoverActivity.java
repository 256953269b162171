/*
 * Lets the user pick a cover for a video that is about to be published. A sticky EventMessage
 * fills images, and initObject then decodes the first frame of the first video on a worker thread
 * and shows it. The rotate button turns the preview in 90-degree steps. "完成" saves the frame,
 * rotated by the same angle, as an image file. It then posts a sticky list holding one Image with
 * the video path and the cover path, and closes the activities tracked by ActivityManager.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.ImageUtils;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 视频封面选择界面
 *
 */
public class VideoCoverActivity extends BaseActivity
{

    private ImageButton btn_rotate;
    private ImageView image;
    private ProgressBar mProgressBar;
    /**
     * Holds the list delivered by onEvent; only element 0 is read, both for the frame and for the
     * Image posted on completion.
     */
    List<Image> images;//第一个item的视频数据
    /**
     * Written by the worker thread in getFirstFps; until then it is null, and the done button does
     * nothing.
     */
    private Bitmap mBitmap;
    /**
     * Always 0, 90, 180 or 270 degrees; the same value turns the on-screen preview and the saved
     * bitmap.
     */
    private int rotation = 0;


    @Override
    public int getLayoutId()
    {
        // Registering here lets a sticky EventMessage that was already posted reach onEvent during
        // registration; onDestroy undoes it.
        EventBus.getDefault().register(this);
        return R.layout.activity_video_cover;
    }

    @Override
    public void initView()
    {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("封面");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mTitleBar.setRightTv("完成");
        mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
        mTitleBar.setRightTvColor(this.getResources().getColor(R.color.white));
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The current millisecond time serves as the saved cover's file name and as the
                // second argument of the new Image.
                String time = System.currentTimeMillis() + "";
                LogUtil.showLog("msg---->" + time);
                if(mBitmap == null){
                    return;
                }
                // Saves a rotated copy, so the stored cover matches what the user sees, and keeps
                // the unrotated mBitmap.
                String imagePath = ImageUtils.saveMyBitmapPath(rotatePicture(mBitmap, rotation), time);
                //封装bean用于传递数据设置到第一个发布页面的视频封面上
                List<Image> mImages = new ArrayList<>();
                Image image = new Image(images.get(0).getPath(), time, 0L, null);
                image.setFirstImage(imagePath.replace("file://",""));
                mImages.add(image);
                // Posted sticky so a publish screen that registers later still receives the cover.
                EventBus.getDefault().postSticky(mImages);
                LogUtil.showLog("msg---封面选择视频:" + mImages.toString());
                ActivityManager.getInstance().finishAllActivity();
                finish();
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        image = (ImageView) findViewById(R.id.image);
        btn_rotate = (ImageButton) findViewById(R.id.btn_rotate);
    }

    @Override
    public void initEvents()
    {
        btn_rotate.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v)
    {
        if(v == btn_rotate){
            // 旋转0度、90度、180度、270度
            if(rotation == 0){
                rotation = 270;
            }else if(rotation == 90){
                rotation = 0;
            }else if(rotation == 180){
                rotation = 90;
            }else if(rotation == 270){
                rotation = 180;
            }
            image.setRotation(rotation);
        }
    }

    @Override
    public void initObject()
    {
        //获取第一个item的视频，取第一帧显示出来
        if (null != images && images.size() > 0)
        {
            getFirstFps(images.get(0).getPath());
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg)
    {
        //发送的数据合集
        if (null != msg && msg.code == 100 && msg.msg.equals("cover"))
        {
            images = (List<Image>) msg.data;
        }
    }


    //获取视频的第一帧图片
    private void getFirstFps(final String videoUrl)
    {
        // The bar stays visible until one of the UI-thread runnables below hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // Decoding runs off the main thread; every view change is posted back through
        // runOnUiThread.
        new Thread(new Runnable()
        {
            @RequiresApi(api=Build.VERSION_CODES.KITKAT)
            @Override
            public void run()
            {
                FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();//实例化FFmpegMediaMetadataRetriever对象
                mmr.setDataSource(videoUrl);//设置视频数据源
                mmr.extractMetadata("album");//专辑标题
                mmr.extractMetadata("artist");//艺术家

                // 获取视频的第一帧
                Bitmap frameAtTime = mmr.getFrameAtTime();

                mBitmap = frameAtTime;

                mmr.getEmbeddedPicture();//获得专辑的图片,没有就会得到空值
                mmr.release();//释放

                String imagePath;
                String substring = ImageUtils.getUrlFileName(videoUrl);
                // The frame is saved only when no file with the video's file name exists yet, and
                // it is shown in either case.
                if (!ImageUtils.fileIsExists(substring))
                {
                    imagePath = ImageUtils.saveMyBitmapPath(frameAtTime,substring);
                    ((Activity) mContext).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            image.setImageURI(Uri.parse(imagePath));
                            // Pivots at the centre so that setRotation in onClickEvent turns the
                            // image in place rather than about its top-left corner.
                            image.setPivotX(image.getWidth()/2);
                            image.setPivotY(image.getHeight()/2);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                }
                else
                {
                    ((Activity) mContext).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            image.setImageBitmap(frameAtTime);
                            image.setPivotX(image.getWidth()/2);
                            image.setPivotY(image.getHeight()/2);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                }


            }
        }).start();
    }

    /**
     * Example: a 1280×720 frame with degree 270 comes back as a new 720×1280 bitmap, and the input
     * bitmap is left as it was. The filter flag smooths the resampling.
     */
    public Bitmap rotatePicture(Bitmap bitmap, int degree){
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // 旋转
        matrix.postRotate(degree);
        // 生成旋转后的新图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
