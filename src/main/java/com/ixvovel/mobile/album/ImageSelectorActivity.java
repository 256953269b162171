/*
 * Lets the user pick several photos or a single video from the device media store, shown newest
 * first in a four-column grid, with a folder popup that narrows the grid to one directory. The
 * image loader (id 0) delivers first, builds tempImageList and the folder groups, then starts the
 * video loader (id 1), which appends videos within the size and duration limits and redisplays the
 * merged list. After each delivery, items passed in through resultImagesPath are marked selected
 * again. The check listener allows photos or one video but not both, caps photos at MAX_SIZE, and
 * sendImages routes the result to cropping, video cover or an EventBus post. hasFolderGened is
 * shared between the loader and the navigation handlers and decides whether folders are rebuilt.
 */
package com.ixvovel.mobile.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.FileProvider;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.AlbumFolderAdapter;
import com.ixvovel.mobile.album.bean.Folder;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.activity.VideoCoverActivity;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.AlbumPopupWidow;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多图片、视频选择
 */
public class ImageSelectorActivity extends BaseActivity {
    private RecyclerView image_rv;

    /**
     * Copied into the adapter as max_xize in initView and compared with the selection count in the
     * check listener.
     */
    public int MAX_SIZE = AppConstant.IMAGE_SELECTOR_MAX_SIZE; // 最大图片选取数量，默认为9，也可以自定义

    /**
     * Each loader delivery marks these items selected again after refreshing the grid, and the
     * next-step label starts from its size.
     */
    private List<Image> resultImagesPath = new ArrayList<>();          // 选择的图片路径集合(从上一个界面传过来的集合)

    /**
     * 所有图片集合
     */

    private List<Image> imageList = new ArrayList<>();

    /**
     * Created fresh on every image delivery and then extended by the video loader, so it is null
     * until the first image delivery.
     */
    List<Image> tempImageList;
    /**
     * 所有图片文件夹集合
     */
    private ArrayList<Folder> folders = new ArrayList<>();

    /**
     * While true, the image loader does not rebuild the folders, so it is reset to false before
     * leaving for another screen to let the next delivery rebuild the lists.
     */
    private boolean hasFolderGened = false;

    /**
     * Folder popup; its adapter's position 0 means all media, and its other positions are single
     * folders.
     */
    private AlbumPopupWidow window;

    private ImageAdapter mImageAdapter;
    private AlbumFolderAdapter mAlbumFolderAdapter;
    private Handler mHandler;

    private boolean isShow = false;

    /**
     * When true, a finished selection goes to ImageCropActivity with crop instead of being posted.
     */
    private boolean isSetHead;
    private int crop;               // 头像裁剪样式

    private File file;
    /**
     * When true, closing only finishes this screen and the video-limit toast is skipped.
     */
    private boolean isRegister;

    @Override
    public int getLayoutId() {
        // initView reads resultImagesPath, isRegister and isSetHead, so they are filled here from
        // the extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<Image> list = (List<Image>) bundle.getSerializable(AppConstant.IMAGE_SELECTOR_LIST_KEY);
            if (list != null)
                resultImagesPath = list;
            int index = bundle.getInt(AppConstant.MAX_SIZE_KEY);
            // Bundle.getInt returns 0 for a missing key, so MAX_SIZE changes only when the extra
            // is exactly 1, which makes it 1; any other value keeps the default.
            if (1 == index) {
                MAX_SIZE = bundle.getInt(AppConstant.MAX_SIZE_KEY);
                LogUtil.showLog("相册界面");
            }
            isRegister = bundle.getBoolean("isRegister");

            isSetHead = bundle.getBoolean("isSetHead");
            if (isSetHead) {
                crop = bundle.getInt("crop");
            }
        }

        // Registering here pairs with the unregister in onDestroy, and pushing onto
        // ActivityManager lets the close actions finish this screen together with the others in
        // its stack.
        ActivityManager.getInstance().pushOneActivity(this);
        EventBus.getDefault().register(this);
        return R.layout.activity_image_select;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        image_rv = (RecyclerView) findViewById(R.id.image_rv);

        mTitleBar.setTitle("所有图片");
        mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
        if(resultImagesPath.size() > 0 && resultImagesPath != null){
            mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
        }else{
            mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_pre_bg);
        }
        // The count in the next-step label always tracks the selection size; a grey background
        // means nothing is selected.
        mTitleBar.setRightTv("下一步(" + resultImagesPath.size() + ")");
        mTitleBar.setRightTvColor(getResources().getColor(R.color.white));
        mImageAdapter = new ImageAdapter(this, R.layout.image_select_list_item);

        mImageAdapter.max_xize = MAX_SIZE;

        // Four columns per row, spaced by AlbumItemDecoration.
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.addItemDecoration(new AlbumItemDecoration());
        image_rv.setAdapter(mImageAdapter);

        window = new AlbumPopupWidow(mContext);
        mHandler = new Handler();

        // The toast states the same limits the video loader enforces: at most 2 minutes and 100
        // MB.
        if(!isRegister && !isSetHead){
            ToastUtils.show(mContext, "支持上传2分钟并且大小不超过100M的视频文件", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭
                if(isRegister){
                    finish();
                }else{
                    EventBus.getDefault().post("closed");
                    ActivityManager.getInstance().finishAllActivity();
                }

            }
        });

        mTitleBar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canclePopupWindow();
            }
        });

        mImageAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                hasFolderGened = false;
                Bundle bundle = new Bundle();
                // The whole current grid list goes to the preview with the tapped position; the
                // selection made there comes back through request code 222 in onActivityResult.
                bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) mImageAdapter.getAll());
                bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY, position);
                bundle.putBoolean("isSetHead", isSetHead);
                bundle.putInt("crop", crop);
                bundle.putInt(AppConstant.ALBUM_INTENT_FROM, AppConstant.ALBUM_INTENT_FROM_IMAGE_SELECTOR);

                Intent intent = new Intent(mContext, AlbumShowPhotoActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 222);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Both lists are captured by the check listener and rebuilt from the adapter's selection
        // on every click, so the seed from resultImagesPath only lasts until the first click.
        final List<Image> videos = new ArrayList<>();   // 视频集合保存地址
        final List<Image> images = new ArrayList<>();   // 图片集合保存地址

        // 从相册上一个界面传过来的集合
        images.addAll(resultImagesPath);

        mImageAdapter.onCheckClickLisenter(new ImageAdapter.onCheckClickLisenter() {
            @Override
            public void onCheckLisenter(View v, Image image, int position) {
                // Splits the current selection by the .mp4 suffix, which is the only test used in
                // this file to tell a video from a photo.
                videos.clear();
                images.clear();
                for (Image selected : mImageAdapter.getSelectImages()) {
                    if (selected.getPath().endsWith(".mp4")) {
                        videos.add(selected);
                    } else {
                        images.add(selected);
                    }
                }
                // The clicked video is taken out of the rebuilt list first, so clicking the one
                // selected video passes both checks below and reaches selectImages again. Clicking
                // a second video while one is selected is refused with a toast.
                if (image.getPath().endsWith(".mp4")) {
                    if (videos.contains(image)) {
                        videos.remove(image);
                    }

                    if (images.size() > 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                        return;
                    }

                    if (videos.size() > 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_video_olny_one), Toast.LENGTH_LONG);
                        return;
                    }

                    videos.add(image);
                    mImageAdapter.selectImages(image, position);
                } else {
                    // A photo can't join a selection that already holds a video.
                    if (videos.size() != 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                        return;
                    }
                    // A photo already in the selection skips the limit check. Example: with
                    // MAX_SIZE 9 and 9 chosen, tapping one of the nine reaches selectImages, but
                    // tapping a tenth shows the toast and returns.
                    if (images.contains(image)) {
                        images.remove(image);
                    } else {
                        if (MAX_SIZE == mImageAdapter.getSelectImages().size()) {        // 超过最大选择图片数
                            ToastUtils.show(mContext, "最多选择" + MAX_SIZE + "张照片", Toast.LENGTH_LONG);
                            return;
                        }
                        images.add(image);
                    }

                    mImageAdapter.selectImages(image, position);
                }

                // When the selection is empty, both lists are cleared and the button turns grey
                // again.
                if (mImageAdapter.getSelectImages().size() == 0) {
                    mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_pre_bg);
                    videos.clear();
                    images.clear();
                } else {
                    mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
                }
                mTitleBar.setRightTv("下一步(" + mImageAdapter.getSelectImages().size() + ")");
            }
        });

        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击完成
                sendImages();
            }
        });

        // Position 0 reloads everything with hasFolderGened false, so folders are rebuilt. Other
        // positions show the images grouped under that folder and rename the title to it. Both
        // paths also close the popup.
        window.getAlbumAdapter().setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                Folder folder = (Folder) o;
                canclePopupWindow();
                window.getAlbumAdapter().setSelectIndex(position);
                if (position == 0) {
                    hasFolderGened = false;
                    imageList.clear();
                    tempImageList.clear();
                    getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
                    ((TextView) mTitleBar.getTitleView()).setText("所有图片");
                } else {
                    imageList.clear();
                    imageList.addAll(folder.getImages());
                    mImageAdapter.notifyDataSetChanged();
                    ((TextView) mTitleBar.getTitleView()).setText(folder.getName());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        window.onCancelPopupWindow(new AlbumPopupWidow.onCancelPopupWindow() {
            @Override
            public void onCancel() {
                canclePopupWindow();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }


    @Override
    public void initObject() {
        // Starts the image loader, which in turn starts the video loader once it delivers.
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);

    }

    /**
     * Runs only after the image loader has delivered; videos are appended to the
     * same tempImageList so the grid shows photos and videos together.
     */
    LoaderManager.LoaderCallbacks<Cursor> videoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Read by index below: 0 path, 1 name, 2 date taken, 3 duration in ms, 4 size in bytes.
        private final String[] VIDEO_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
        };

        // The videos this callback added last time, removed from tempImageList before each pass so
        // a redelivery of the video cursor alone doesn't list them twice.
        private final List<Image> addedVideos = new ArrayList<>();

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Newest first by DATE_TAKEN in the query; the merged list is sorted again after
            // merging.
            CursorLoader cursorLoader = new CursorLoader(ImageSelectorActivity.this,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION,
                    null,
                    null, VIDEO_PROJECTION[2] + " DESC");
            return cursorLoader;

        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (data != null) {
                tempImageList.removeAll(addedVideos);
                addedVideos.clear();
                int count = data.getCount();
                if (count > 0) {
                    data.moveToFirst();
                }

                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long time = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                        long videoTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        int size = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[4]));

                        String video_ime = DateTimeUtils.formatMillisecondsToSeconds(videoTime);
                        // Bytes to megabytes. Example: 157286400 bytes gives 150.0 MB and is
                        // rejected, while 52428800 gives 50.0 MB.
                        float videoSize = size / 1024.0F / 1024.0F;
                        LogUtil.showLog("msg---videoSize:" + videoSize + "====原始：" + size);
                        // Example: a 90000 ms, 50 MB clip is kept; a 130000 ms clip fails because
                        // the limit is 120000 ms.
                        if (videoSize <= 100 && videoTime <= (1000 * 60 * 2)) {  // 返回100M以内和2分钟之内的视频
                            Image image = new Image(path, name, time, video_ime);
                            image.setlTime(videoTime);
                            tempImageList.add(image);
                            addedVideos.add(image);
                        }
                    } while (data.moveToNext());
                }
                // Photos and videos are merged and then sorted together.
                imageList.clear();
                imageList.addAll(tempImageList);

                Collections.sort(imageList, new Comparator<Image>() {
                    @Override
                    public int compare(Image image, Image t1) {
                        // The arguments are swapped to sort in descending order: add times 5 and 9
                        // come out as 9 and then 5.
                        return Long.valueOf(t1.getAdd_time()).compareTo(Long.valueOf(image.getAdd_time()));
                    }
                });

                mImageAdapter.refreshItem(imageList);
                // The grid was just refreshed, so the incoming selection is marked again.
                if(resultImagesPath.size() > 0 && resultImagesPath != null){
                    mImageAdapter.setDefaultSelected(resultImagesPath);
                }

            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };




    /**
     * Image loader (id 0). It fills tempImageList and the folders, then starts the video loader.
     */
    LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media._ID,};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cursorLoader = new CursorLoader(ImageSelectorActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null, IMAGE_PROJECTION[2] + " DESC");
            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

            if (data != null) {
                // A new list on each delivery drops both the previous images and any videos
                // appended to it.
                tempImageList = new ArrayList<>();
                // Folders are kept when already built and cleared only when hasFolderGened is
                // false.
                if (!hasFolderGened) {
                    folders.clear();
                }
                int count = data.getCount();
                if (count > 0) {
                    data.moveToFirst();
                }

                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));                     //获取图片名称
                        long time = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        Image image = new Image(path, name, time, "");

                        if (!hasFolderGened) {
                            // 获取文件夹名称
                            File imageFile = new File(path);

                            // Rows whose file no longer exists on disk are left out of the grid
                            // and out of every folder.
                            if (imageFile.exists()) {
                                tempImageList.add(image);
                                File folderFile = imageFile.getParentFile();

                                Folder folder = new Folder();
                                // Groups by parent directory. contains and indexOf depend on
                                // Folder's equals, and the cover is the first image seen for that
                                // folder, which is its newest because of the DESC order.
                                folder.setName(folderFile.getName());
                                folder.setPath(folderFile.getAbsolutePath());
                                folder.setCover(image);
                                if (!folders.contains(folder)) {
                                    List<Image> imageList = new ArrayList<>();
                                    imageList.add(image);
                                    folder.setImages(imageList);
                                    folders.add(folder);
                                } else {
                                    // 更新
                                    Folder f = folders.get(folders.indexOf(folder));
                                    f.getImages().add(image);
                                }
                            }
                        } else if (new File(path).exists()) {
                            tempImageList.add(image);
                        }
                    } while (data.moveToNext());

                    imageList.clear();
                    imageList.addAll(tempImageList);

                    Collections.sort(imageList, new Comparator<Image>() {
                        @Override
                        public int compare(Image image, Image t1) {
                            return Long.valueOf(t1.getAdd_time()).compareTo(Long.valueOf(image.getAdd_time()));
                        }
                    });

                    // The grid shows photos only until the video loader delivers.
                    mImageAdapter.refreshItem(imageList);
                    if(resultImagesPath.size() > 0 && resultImagesPath != null){
                        mImageAdapter.setDefaultSelected(resultImagesPath);
                    }
                    // The folder list is handed to the popup and locked until something resets
                    // hasFolderGened.
                    window.setFolderList(folders);
                    hasFolderGened = true;
                }

                // Started after every image delivery, including one with no image rows.
                getSupportLoaderManager().initLoader(1, null, videoLoaderCallback);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the new file is added to the grid, selected at position 0 and announced
        // to the media scanner so it gets indexed, then the selection is sent at once.
        if (requestCode == AppConstant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            Log.e("TAG", "---------" + FileProvider.getUriForFile(ImageSelectorActivity.this, "com.ixvovel.mobile.fileprovider", file));
            Image image = new Image(file.getPath(), file.getName(), 0, "");
            // 照相后添加到相册
            mImageAdapter.add(image);
            mImageAdapter.selectImages(image, 0);

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            sendImages();


        } else if (requestCode == 222) {
            if (data != null) {
                // The preview returns its selection under select_image, and that selection
                // replaces the marked items here.
                List<Image> images = (List<Image>) data.getSerializableExtra("select_image");
                mImageAdapter.setDefaultSelected(images);
                mTitleBar.setRightTv("下一步(" + mImageAdapter.getSelectImages().size() + ")");
                mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
            }
        }
        // Any return from another screen lets the next image delivery rebuild the folders.
        hasFolderGened = false;
    }


    // 完成按钮
    private void sendImages() {
        // Reset before leaving so the lists are rebuilt if the user comes back.
        hasFolderGened = false;
        List<Image> list = mImageAdapter.getSelectImages();
        // An empty selection shows a toast and nothing else happens.
        if(list.size() == 0){
            ToastUtils.show(mContext,"请选择图片",Toast.LENGTH_LONG);
            return;
        }

        if(isSetHead){
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", (Serializable) list);
            bundle.putInt("crop", crop);
            startActivity(ImageCropActivity.class, bundle);
        }else{
            // The check listener never mixes media, so the first item's suffix decides the route:
            // a video goes to VideoCoverActivity through a sticky EventMessage with code 100 and
            // "cover".
            if (list.get(0).getPath().endsWith(".mp4")) {
                EventMessage msg = new EventMessage(100,"cover",list);
                EventBus.getDefault().postSticky(msg);

                Intent intent = new Intent(mContext, VideoCoverActivity.class);
                startActivity(intent);
            } else {
                // Photos are posted as a sticky list. Because this activity is subscribed, onEvent
                // receives it too.
                EventBus.getDefault().postSticky(list);
                finish();
            }
        }
    }


    @Override
    public void finish() {
        // No enter animation; the exit uses select_pic_anim_out.
        super.finish();
        overridePendingTransition(0, R.anim.select_pic_anim_out);
    }


    /**
     * Shows the folder popup under the title bar when it is hidden and hides it when it is shown,
     * swapping the arrow icon to match.
     */
    private void canclePopupWindow() {
        if (window.isShowing()) {
            mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
            window.outPopupWindow();
        } else {
            window.showAsDropDown(mTitleBar);
            mTitleBar.setTitleTvDrawable(R.mipmap.shangla_pwq);
        }
    }


    @Override
    public void onBackPressed() {
        // While the popup is open, back only closes it; otherwise it behaves like the close
        // button.
        if (window.isShowing()) {
            mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
            window.outPopupWindow();
        } else {
            if(isRegister){
                finish();
            }else{
                EventBus.getDefault().post("closed");
                ActivityManager.getInstance().finishAllActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<Image> images){
        if(images != null && images.size()>0){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
