/*
 * Shows a list of images handed in through the launch intent in a pager, lets the user apply a
 * filter from a horizontal strip to the page on screen, and hands the results on through EventBus.
 * On start-up each image not yet compressed is decoded and recompressed into the external cache
 * directory on an io thread; only when that stream ends is the pager filled and moved to the
 * starting page. curPostion is shared by the pager listener and the filter strip, so a picked
 * filter targets the page being shown. The title bar's right text writes each filtered bitmap to a
 * cache JPEG on a background thread and posts the whole list, while finish is called here only on
 * a matching EventMessage.
 */
package com.ixvovel.mobile.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.FilterAdapter;
import com.ixvovel.mobile.album.adapter.ImageFilterAdapter;
import com.ixvovel.mobile.album.bean.FilterBean;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.GrayFilter;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.Utils;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.view.ImageGLSurfaceView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageFilterActivity extends BaseActivity {

    /**
     * Images from the intent extra; the same list object is given to the pager adapter and updated
     * in place by the compression step, so pages see the compressed paths.
     */
    List<Image> list;
    private ViewPager photo_viewpager;
    private FilterAdapter filterAdapter;
    private RecyclerView rv;
    private Bitmap mBitmap;

    private ImageFilterAdapter photoAdapter;


    private View progress_bar;

    private Button bt_img_filter;
    private Button bt_save_bitmap;
    private AlertDialog dialog;

    private ImageGLSurfaceView mImageView;
    private String mCurrentConfig = "";

    /**
     * Collects an Image entry for each file written by the save button handler.
     */
    List<Image> mList = new ArrayList<>();

    /**
     * Zero-based index of the page to open first; the title shows it plus one, so index 2 of five
     * images reads "3/5".
     */
    private int now_position;

    @Override
    public int getLayoutId() {
        // list and now_position are set only when the intent carries extras, and initView and
        // initObject use list directly, so the caller must pass the "images" extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list = (List<Image>) bundle.getSerializable("images");
            now_position = bundle.getInt(AppConstant.ALBUM_INTENT_POSTION_KEY);
            // curPostion's initializer runs when the object is constructed, before this method, so
            // this assignment is not overwritten by the 0 it is declared with.
            curPostion = now_position;
        }
        ActivityManager.getInstance().pushOneActivity(this);
        return R.layout.activity_image_filter;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle((now_position+1)+"/"+list.size());
        // The right text carries the number of images in brackets, for example five images give
        // "(5)".
        mTitleBar.setRightTv("下一步(" + list.size() + ")");
        mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
        mTitleBar.setRightTvColor(R.color.white);
        photo_viewpager = (ViewPager) findViewById(R.id.photo_viewpager);
        // Keeps up to nine pages on each side of the current one alive, so filtered pages are not
        // rebuilt while swiping.
        photo_viewpager.setOffscreenPageLimit(9);

        rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);

        bt_img_filter = (Button) findViewById(R.id.bt_img_filter);
        bt_save_bitmap = (Button) findViewById(R.id.bt_save_bitmap);
        progress_bar = findViewById(R.id.ll_progress_bar);


    }


    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each returned Image with a filtered bitmap in btm2 is written out below; images
                // without one pass through unchanged but are still in the posted list.
                final List<Image> list = photoAdapter.getResultBitmap();
                if (list != null && list.size() > 0) {
                    progress_bar.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < list.size(); i++) {
                                Bitmap bitmap = list.get(i).getBtm2();
                                if (bitmap != null) {
                                    File dirFile = mContext.getExternalCacheDir();
                                    if (!dirFile.exists()) {
                                        dirFile.mkdirs();
                                    }
                                    File mFile = new File(dirFile, Utils.getCurrentTime() + ".jpg");
                                    NativeUtil.compressBitmap(bitmap, mFile.getAbsolutePath());
                                    list.get(i).setFilterPath(mFile.getAbsolutePath());
                                    // The bitmap is recycled and btm2 cleared once its JPEG
                                    // exists, so only filterPath refers to the filtered result
                                    // afterwards.
                                    bitmap.recycle();
                                    list.get(i).setBtm2(null);
                                }
                            }
                            // Posted from the worker thread; subscribers declared with the MAIN
                            // thread mode still receive it on the UI thread.
                            EventBus.getDefault().post(list);
                        }
                    }).start();
                }
            }
        });

    }



    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        photoAdapter = new ImageFilterAdapter(mContext);
        photo_viewpager.setAdapter(photoAdapter);

        // Runs every image through one stream; onNext only logs, so the pager waits for the end of
        // the stream rather than for each image.
        Observable
                .from(list)
                .map(new Func1<Image, Image>() {
                    @Override
                    public Image call(Image image) {

                        // isZip marks images already recompressed, so an image that went through
                        // this step before keeps its newPath and is not compressed again.
                        if(!image.isZip()){
                            Bitmap bitmap = null;
                            try {
                                // newPath wins over the original path when set, so an image edited
                                // or compressed earlier is decoded from that copy.
                                if(!TextUtils.isEmpty(image.getNewPath())){
                                    bitmap =BitmapFactory.decodeFile(image.getNewPath());
                                }else{
                                    bitmap =BitmapFactory.decodeFile(image.getPath());
                                }

                            }catch (Exception e){
                                if(!TextUtils.isEmpty(image.getNewPath())){
                                    bitmap =BitmapFactory.decodeFile(image.getNewPath());
                                }else{
                                    bitmap =BitmapFactory.decodeFile(image.getPath());
                                }
                                e.printStackTrace();
                            }
                            File dirFile = mContext.getExternalCacheDir();
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            File mFile = new File(dirFile, Utils.getCurrentTime() + ".jpg");
                            NativeUtil.compressBitmap(bitmap, mFile.getAbsolutePath());
                            // After this the image points at the cache copy and is flagged, e.g. a
                            // camera file is replaced in newPath by a time-named JPEG in the cache
                            // dir.
                            image.setNewPath(mFile.getAbsolutePath());
                            image.setZip(true);
                        }

                        return image;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Image>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously inside subscribe, here on the UI thread,
                        // before any image is processed.
                        progress_bar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                        progress_bar.setVisibility(View.GONE);
                        // The pager receives the list only after every image has been handled,
                        // then jumps to the page chosen in the intent.
                        photoAdapter.setImages(list);
                        photo_viewpager.setCurrentItem(curPostion);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the progress bar is
                        // hidden and the pager is filled here as well.
                        LogUtil.showLog("TAG","onError-e->"+e.toString());
                        progress_bar.setVisibility(View.GONE);
                        photoAdapter.setImages(list);
                        photo_viewpager.setCurrentItem(curPostion);
                    }

                    @Override
                    public void onNext(Image img) {
                        LogUtil.showLog("TAG","onNext-img->"+img.getNewPath());
                    }
                });


        photo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps title, shared index and filter strip in step with the page that has just
                // been selected.
                mTitleBar.setTitle((position+1)+"/"+list.size());
                curPostion = position;
                filterAdapter.setCurImage(list.get(curPostion));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initFilterDialog();
    }

    private int curPostion = 0;
    private void initFilterDialog() {
        filterAdapter = new FilterAdapter(mContext);
        // Relies on curPostion already holding the start index from getLayoutId, so the strip
        // previews the page that opens first.
        filterAdapter.setCurImage(list.get(curPostion));
        rv.setAdapter(filterAdapter);
        filterAdapter.setOnItemClick(new FilterAdapter.OnItemClick() {

            @Override
            public void onClick( Bitmap btm, final FilterBean filterBean) {
                final int position = curPostion;
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The filter is applied to a fresh decode of the filter item's own file,
                        // not to the bitmap passed in, and the result goes to the page that was
                        // current when the filter was picked.
                        Bitmap b = BitmapFactory.decodeFile(filterBean.getPath());
                        // The result is produced off the UI thread and handed to the adapter only
                        // through runOnUiThread.
                        final Bitmap bitmap = GrayFilter.changeFilter(b, filterBean.getFilterValue());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(mContext,filterBean.getTitle(), Toast.LENGTH_LONG);
                                // The position was taken when the filter was picked, so swiping
                                // away meanwhile does not move the result to another page.
                                photoAdapter.setFilterBitmap(position, bitmap, filterBean);
                            }
                        });

                    }
                }).start();
            }
        });

    }

    /**
     * The filter button opens the dialog; the save button asks the GL view for its rendered
     * bitmap, saves it under IMAGE_PATH with a time-based name and records it in mList.
     */
    private void initListeners() {
        bt_img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        bt_save_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAdapter.getResultBitmap(-1);
                mImageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap bmp) {
                        // The callback receives the bitmap from the GL view, and the saved file's
                        // path and name build the new Image.
                        File file =  ImageUtils.savePhotoToSDCard(bmp,AppConstant.IMAGE_PATH,Utils.getCurrentTime()+".jpg");
                        mList.add(new Image(file.getAbsolutePath(),file.getName(),0L,"0"));
                        LogUtil.showLog("TAG","getResultBitmap-->"+ file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void initFilterView() {
        mImageView = (ImageGLSurfaceView) findViewById(R.id.mainImageView);
        // Decodes the first image's original path, not its newPath, for the GL view.
        mBitmap = BitmapFactory.decodeFile(list.get(0).getPath());
        // Bitmap and filter config are handed to the GL view only once its surface exists, since
        // it cannot draw earlier.
        mImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                mImageView.setImageBitmap(mBitmap);
                mImageView.setFilterWithConfig(mCurrentConfig);
            }
        });
        mImageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregistering happens only in
        // onDestroy, and EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterOkEvent(EventMessage msg) {
        // Only a message whose text equals MSG_FINISH and whose code is FINISH_CODE2 closes the
        // screen; other EventMessages are ignored, and msg.msg must not be null.
        if (msg.msg.equals(EventMessage.MSG_FINISH) && msg.code == EventMessage.FINISH_CODE2) {
            finish();
        }
    }


    // Back hands the current image list to subscribers instead of closing directly
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
