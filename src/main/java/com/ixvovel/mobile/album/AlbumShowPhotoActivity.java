/*
 * Shows album items full size in a swipeable pager and lets the user toggle which of them are
 * selected before handing the selection on. getLayoutId reads the item list, start position,
 * origin, crop mode and head flag from the intent extras, and seeds the selected list from items
 * already flagged. initView and initObject then wire up the title bar, the pager and the check
 * button. Paging updates curPostion, and selection, saving and sending all read that index. The
 * next-step action sends the selection on to cropping, to the video cover screen, or back through
 * a sticky EventBus post. Unless the screen was opened from the image selector, a long press opens
 * a dialog that downloads the current item and either keeps it or forwards it to the friends
 * screen.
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
import android.widget.ImageView;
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
import com.ixvovel.mobile.main.brandcircle.activity.VideoCoverActivity;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.Utils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择图片大图展示
 */

public class AlbumShowPhotoActivity extends BaseActivity {

    private ViewPager photo_viewpager;
    private ImageView btn_check;
    /**
     * Origin code from the extras. Long-press actions are suppressed when it equals
     * AppConstant.ALBUM_INTENT_FROM_IMAGE_SELECTOR.
     */
    private int from = -1;
    private int now_position;
    /**
     * Index into imageList of the page on screen. It is set from the start position and then from
     * each page change, and selection, saving and sending all use it.
     */
    private int curPostion = -1;
    /**
     * Every item shown in the pager, in page order. Selection flags are set directly on these
     * objects, so the pager and this activity see the same state.
     */
    private List<Image> imageList;
    /**
     * The dialog sets this before saveImage runs. True keeps the downloaded file and shows its
     * path; false forwards the file to the friends screen.
     */
    private boolean isDownload = false;
    /**
     * Items currently selected, in the order they were picked. Its size drives the next-step label
     * and the cap on selections.
     */
    private List<Image> list = new ArrayList<>();
    private TextView tv_number;
    /**
     * Selected videos and photos gathered by selectImages to enforce the photo-or-video rule and
     * the single-video rule.
     */
    List<Image> video = new ArrayList<>();
    List<Image> images = new ArrayList<>();
    /**
     * Crop mode passed through unchanged to ImageCropActivity, where it picks the aspect ratio.
     */
    private int crop;
    private Vibrator mVibrator;
    ActionDialog actionDialog;
    File mFile;
    /**
     * When true, the next step opens the crop screen instead of posting the selection.
     */
    private boolean isSetHead;

    @Override
    public int getLayoutId() {
        // Extras are read here, before any view setup, so imageList, list and the positions are
        // ready when initView builds the title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageList = (List<Image>) bundle.getSerializable(AppConstant.ALBUM_INTENT_LIST_KEY);
            LogUtil.showLog("msg---imagelIst:" + imageList.size());
            now_position = bundle.getInt(AppConstant.ALBUM_INTENT_POSTION_KEY);
            curPostion = now_position;
            from = bundle.getInt(AppConstant.ALBUM_INTENT_FROM);
            crop = bundle.getInt("crop");
            // Seeds the selection from items already flagged, keeping list order. For example,
            // items 0 and 3 flagged give list [0, 3] and the label next step (2).
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).isSelected()) {
                    list.add(imageList.get(i));
                }
            }
            isSetHead = bundle.getBoolean("isSetHead");
        }
        return R.layout.activity_photoshow;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        tv_number = (TextView) findViewById(R.id.tv_number);
        // The title is a one-based page counter. For example, start position 2 of 5 items reads
        // 3/5.
        mTitleBar.setTitle((now_position + 1) + "/" + imageList.size());
        mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
        mTitleBar.setRightTvColor(getResources().getColor(R.color.white));
        mTitleBar.setRightTv("下一步" + "(" + list.size() + ")");
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendImages();
            }
        });
        photo_viewpager = (ViewPager) findViewById(R.id.photo_viewpager);
        btn_check = (ImageView) findViewById(R.id.btn_check);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection is returned to the caller only when it is non-empty.
                // Otherwise the activity closes without setting a result.
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("select_image", (Serializable) list);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        btn_check.setOnClickListener(this);
        // Both dialog actions run the same download. The flag set just before decides what onNext
        // does with the resulting file.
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
        if (view == btn_check) {
            selectImages();
        }
    }

    @Override
    public void initObject() {
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        actionDialog = new ActionDialog(mContext);
        AlbumShowPhotoAdapter photoAdapter = new AlbumShowPhotoAdapter(mContext);
        // The adapter shares imageList with this activity, so pager positions match the indexes
        // used for curPostion.
        photoAdapter.setImages(imageList);
        photo_viewpager.setAdapter(photoAdapter);
        photo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change updates the counter and the current index, then syncs the check
                // icon with that page's flag.
                mTitleBar.setTitle((position + 1) + "/" + imageList.size());
                curPostion = position;
                setSelectImages();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached before this jump, so it can update the title and check icon for
        // the start page.
        photo_viewpager.setCurrentItem(now_position);
        photoAdapter.setOnImageOnclickLisenter(new AlbumShowPhotoAdapter.onImageOnclickLisenter() {
            @Override
            public void onClick() {
                finish();
            }

            @Override
            public void onLongClick(int position) {
                // A long press vibrates once (100 ms delay, 100 ms on, no repeat) and opens the
                // action dialog.
                if (from != AppConstant.ALBUM_INTENT_FROM_IMAGE_SELECTOR) {
                    mVibrator.vibrate(new long[]{100, 100}, -1);
                    actionDialog.show();
                }
            }
        });
    }


    private void saveImage() {
        // Write permission to storage is requested first. The current page is downloaded only when
        // the permission is granted.
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // The path is taken when the permission result arrives, so it belongs to the
                    // page showing at that moment.
                    String path = imageList.get(curPostion).getPath();
                    //开始异步下载图片
                    Api.getDefault().downloadNetworkFile(path)
                            //切换到IO线程进行网络请求
                            .subscribeOn(Schedulers.io())
                            .map(new Func1<ResponseBody, File>() {
                                @Override
                                public File call(ResponseBody responseBody) {
                                    File file = null;
                                    try {
                                        //保存图片
                                        Bitmap bitmap = ImageUtils.byteToBitmap(responseBody.bytes());
                                        file = ImageUtils.savePhotoToSDCard(bitmap, AppConstant.IMAGE_PATH, Utils.getCurrentTime() + ".jpg");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        file = null;
                                    }
                                    return file;
                                }
                            })
                            //切换到UI线程更新UI
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<File>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.showLog("TAG", "onError--" + e.getMessage());
                                }

                                @Override
                                public void onNext(File file) {
                                    mFile = file;
                                    // The media scanner broadcast runs before either branch, so
                                    // the new file shows up in the gallery whether it is kept or
                                    // forwarded.
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri contentUri = Uri.fromFile(mFile);
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                    if (isDownload) {
                                        ToastUtils.show(mContext, "已保存至：" + file.getAbsolutePath(), Toast.LENGTH_LONG);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        ImageMsgBean imageMsgBean = new ImageMsgBean();
                                        imageMsgBean.setmFile(mFile);
                                        bundle.putSerializable("imageMsgBean", imageMsgBean);
                                        // The friends screen receives the file wrapped in an
                                        // ImageMsgBean together with message type 3.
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

    /**
     * Toggles the current page's selection. It caps the count at
     * AppConstant.IMAGE_SELECTOR_MAX_SIZE, refuses to mix photos and videos, and allows at most
     * one video.
     */
    private void selectImages() {
        Image image = imageList.get(curPostion);
        // Gathers already-flagged items by type. A path ending in .mp4 counts as a video; anything
        // else counts as a photo.
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).getPath().endsWith(".mp4")) {
                if (imageList.get(i).isSelected()) {
                    video.add(imageList.get(i));
                }
            } else {
                if (imageList.get(i).isSelected()) {
                    images.add(imageList.get(i));
                }
            }
        }


        if (image.isSelected()) {
            image.setSelected(false);
            btn_check.setImageResource(R.mipmap.album_select_check_nor);
            if (list != null && list.size() > 0) {
                list.remove(image);
            }

            // Once nothing is selected, both type lists are emptied so the next pick may be of
            // either kind.
            if (list.size() == 0) {
                video.clear();
                images.clear();
            }
        } else {
            // The cap is checked before the type rules. A full selection refuses any new item,
            // whatever its kind.
            if (list.size() == AppConstant.IMAGE_SELECTOR_MAX_SIZE) {
                ToastUtils.show(mContext, "最多选择9张照片", Toast.LENGTH_LONG);
                return;
            }
            // For example, with one photo selected, checking a video shows the photo-or-video tip
            // and leaves the flag, the icon and list unchanged.
            if (image.getPath().endsWith(".mp4")) {
                if (images.size() > 0) {
                    ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                    return;
                }
                if (video.size() > 0) {
                    ToastUtils.show(mContext, "只能选择一个视频", Toast.LENGTH_LONG);
                    return;
                }
                video.add(image);
            } else {
                if (video.size() > 0) {
                    ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                    return;
                }
                images.add(image);
            }
            image.setSelected(true);
            btn_check.setImageResource(R.mipmap.album_select_check);
            list.add(image);
        }
        // The count is dropped from the label when the selection becomes empty.
        if (list.size() == 0) {
            mTitleBar.setRightTv("下一步");
        } else {
            mTitleBar.setRightTv("下一步" + "(" + list.size() + ")");
        }
    }


    /**
     * Syncs the check icon with the selected flag of the page now on screen.
     */
    private void setSelectImages() {
        Image image = imageList.get(curPostion);
        if (image.isSelected()) {
            btn_check.setImageResource(R.mipmap.album_select_check);
        } else {
            btn_check.setImageResource(R.mipmap.album_select_check_nor);
        }


    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.select_pic_anim_out);
    }

    private void sendImages() {
        // With nothing selected, the page on screen becomes the only item sent.
        if (list.size() == 0) {
            list = new ArrayList<>();
            list.add(imageList.get(curPostion));
        }

        // In head-setting mode, the selection goes to ImageCropActivity under the images and crop
        // keys it reads, and this screen closes.
        if (isSetHead) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", (Serializable) list);
            bundle.putInt("crop", crop);
            startActivity(ImageCropActivity.class, bundle);
            finish();
        } else {
            // Only the first item's extension decides the route. A video goes to
            // VideoCoverActivity through a sticky event tagged 100 and cover, so it stays
            // available after this screen closes.
            if (list.get(0).getPath().endsWith(".mp4")) {
                LogUtil.showLog("msg---time:" + list.get(0).getlTime());
                EventMessage msg = new EventMessage(100, "cover", list);
                EventBus.getDefault().postSticky(msg);
                Intent intent = new Intent(mContext, VideoCoverActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Photos are posted as the bare list, as a sticky event, just before finishing.
                EventBus.getDefault().postSticky(list);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any video playback is released both on pause and on destroy.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

}
