/*
 * Shows a list of images full screen in a swipeable pager, with a "current/total" counter, and
 * lets the user save the current image or send it to a friend. getLayoutId reads the list, start
 * index and origin from the intent extras, initView finds the views, and initObject builds the
 * pager and the action dialog. initEvents wires that dialog, so it relies on initObject having run
 * first. A long press opens the dialog unless the screen was opened from the image selector. Both
 * dialog actions call saveImage, which downloads the image, saves it to the gallery, and then
 * either shows its path or opens UserFriendsActivity with it.
 */
package com.ixvovel.mobile.album;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.AlbumShowPhotoAdapter;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.ImageMsgBean;
import com.ixvovel.mobile.utils.ImageUtils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShowImageActivity extends BaseActivity {

    /**
     * Created in initObject and given its listener in initEvents; its send and save actions both
     * run saveImage and differ only in the isDownload flag they set.
     */
    ActionDialog actionDialog;
    private ViewPager photo_viewpager;
    private List<Image> imageList;
    /**
     * Stays -1 when the intent has no extras; onLongClick compares it with the image-selector
     * origin to decide whether the dialog may open.
     */
    private int from = -1;
    private int now_position;
    private TextView tv_number;
    /**
     * Index of the page on screen: it starts at the launch index and is updated by onPageSelected.
     * saveImage reads it to choose which image to download.
     */
    private int curPostion = -1;
    /**
     * Set just before each saveImage call and read later in onNext on the main thread, so it picks
     * toast or send for the latest action taken.
     */
    private boolean isDownload = false;

    private Vibrator mVibrator;//手机震动


    @Override
    public int getLayoutId() {
        // The window flags are set here, before the layout is returned, so the screen is full
        // screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without an extras bundle, the list, start index and origin all keep their field
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageList = (List<Image>) bundle.getSerializable(AppConstant.ALBUM_INTENT_LIST_KEY);
            now_position = bundle.getInt(AppConstant.ALBUM_INTENT_POSTION_KEY);
            curPostion = now_position;
            from = bundle.getInt(AppConstant.ALBUM_INTENT_FROM);
        }

        return R.layout.activity_show_image;
    }


    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setVisibility(View.GONE);
        tv_number = (TextView) findViewById(R.id.tv_number);
        // The int sum is computed before the string join, so start index 2 in a list of 5 shows
        // "3/5".
        tv_number.setText(now_position + 1 + "/" + imageList.size());
        photo_viewpager = (ViewPager) findViewById(R.id.photo_viewpager);

    }

    @Override
    public void initEvents() {

        // The title bar is hidden in initView, but its back button is still given a listener that
        // closes the screen.
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // actionDialog is only created in initObject, so this call needs initObject to have run
        // before initEvents.
        actionDialog.setActionListener(new ActionDialog.ActionListener() {
            @Override
            public void send() {
                isDownload = false;
                saveImage();
            }


            @Override
            public void save() {
                isDownload = true;
                saveImage();
            }
        });

    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        actionDialog = new ActionDialog(mContext);
        // The adapter gets the same list that the counter and saveImage index into, so page
        // positions and list indexes match.
        AlbumShowPhotoAdapter photoAdapter = new AlbumShowPhotoAdapter(mContext);
        photoAdapter.setImages(imageList);
        photo_viewpager.setAdapter(photoAdapter);
        photo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter and curPostion in step with every swipe; position 0 shows
                // "1/size".
                tv_number.setText(position + 1 + "/" + imageList.size());
                curPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after setAdapter, so the start index refers to pages the pager already has.
        photo_viewpager.setCurrentItem(now_position);

        photoAdapter.setOnImageOnclickLisenter(new AlbumShowPhotoAdapter.onImageOnclickLisenter() {
            @Override
            public void onClick() {
                finish();
            }

            @Override
            public void onLongClick(int position) {
                if (from != AppConstant.ALBUM_INTENT_FROM_IMAGE_SELECTOR) {
                    // In the Android vibration pattern this means wait 100 ms, then vibrate 100
                    // ms; the repeat index -1 plays it once.
                    mVibrator.vibrate(new long[]{100, 100}, -1);
                    actionDialog.show();
                }
            }
        });


    }


    /**
     * Holds the file most recently saved by saveImage; it is set in onNext before the media-scan
     * broadcast.
     */
    File mFile;

    private void saveImage() {

        // Asks for storage write permission first; the download only starts after the user grants
        // it, and a refusal shows a toast.
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The image's stored path is passed straight to the download API as
                            // the address to fetch.
                            final String path = imageList.get(curPostion).getPath();
                            Api.getDefault().downloadNetworkFile(path)
                                    .subscribeOn(Schedulers.io())
                                    .map(new Func1<ResponseBody, File>() {
                                        @Override
                                        public File call(ResponseBody responseBody) {
                                            File file = null;
                                            try {
                                                Bitmap bitmap = ImageUtils.byteToBitmap(responseBody.bytes());
                                                file = ImageUtils.saveImageToGallery(mContext, bitmap);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                            return file;
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<File>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // getMessage() may be null, in which case the
                                            // concatenation logs it as "null".
                                            LogUtil.showLog("TAG", "onError--" + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(File file) {
                                            // the download or the save may have failed
                                            if (file == null) {
                                                return;
                                            }
                                            mFile = file;
                                            // Broadcasts a media scan for the new file so that
                                            // gallery apps list it.
                                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri contentUri = Uri.fromFile(mFile);
                                            mediaScanIntent.setData(contentUri);
                                            sendBroadcast(mediaScanIntent);

                                            // In save mode the full saved path is shown in a long
                                            // toast; in send mode the file is passed on instead.
                                            if (isDownload) {
                                                ToastUtils.show(mContext, "已保存至：" + file.getAbsolutePath(), Toast.LENGTH_LONG);
                                            } else {// 发送消息
                                                // The saved file goes into an ImageMsgBean under the
                                                // key "imageMsgBean", with message type 3, and
                                                // UserFriendsActivity is opened with that bundle.
                                                Bundle bundle = new Bundle();
                                                ImageMsgBean imageMsgBean = new ImageMsgBean();
                                                imageMsgBean.setmFile(mFile);
                                                bundle.putSerializable("imageMsgBean", imageMsgBean);
                                                bundle.putInt("msgType", 3);
                                                startActivity(UserFriendsActivity.class, bundle);
                                            }

                                        }
                                    });
                        } else {
                            Toast.makeText(getApplicationContext(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
