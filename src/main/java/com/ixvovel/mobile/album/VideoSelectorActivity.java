/*
 * Lets the user pick either photos or one short video from the device's media store, or take a new
 * photo, and posts the chosen items on the EventBus before closing. getLayoutId reads the previous
 * selection and limit from the intent. initView builds a four-column grid and a folder popup.
 * initObject starts the image loader, whose completion starts the video loader; the video loader
 * merges both into one date-sorted list with a camera tile at index 0 and hands it to the adapter.
 * Selection rules live in the check listener set up in initEvents, and sendImages is the single
 * exit that delivers the result.
 */
package com.ixvovel.mobile.album;

import android.app.Activity;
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
import com.ixvovel.mobile.utils.Utils;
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

/**
 * Description: 系统相册照片选择界面
 */
public class VideoSelectorActivity extends BaseActivity {
    /**
     * Defaults to the app-wide limit; replaced only when the intent asks for exactly one item (see
     * getLayoutId), and checked against the adapter's selection count after every check tap.
     */
    public int MAX_SIZE = AppConstant.IMAGE_SELECTOR_MAX_SIZE;
    private RecyclerView image_rv;
    private AlbumPopupWidow window;
    private AlbumFolderAdapter mAlbumFolderAdapter;
    private ImageAdapter mImageAdapter;
    /**
     * Items already chosen on the calling screen; they are marked as selected once the video
     * loader has filled the grid.
     */
    private List<Image> resultImagesPath = new ArrayList<>();
    /**
     * The list currently shown in the grid: either every loaded item or one folder's images, each
     * time with the camera tile inserted at index 0.
     */
    private List<Image> imageList = new ArrayList<>();
    private ArrayList<Folder> folders = new ArrayList<>();
    /**
     * Folders are grouped only on the first image load, so a later redelivery of the cursor does
     * not append the same images to folder lists a second time.
     */
    private boolean hasFolderGened = false;
    private boolean isShow = false;
    private Handler mHandler;
    /**
     * The file the camera writes to; it is kept across a possible recreation by
     * onSaveInstanceState so onActivityResult can still read it.
     */
    private File file;



    @Override
    public int getLayoutId() {

        // Runs before initView, so the title's count text at setup reflects the list read here.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            List<Image> list = (List<Image>) bundle.getSerializable(AppConstant.IMAGE_SELECTOR_LIST_KEY);
            if (null != list) {
                resultImagesPath = list;
                // The incoming list is expected to be non-empty; its last entry is dropped before
                // the rest are used as the preselection.
                resultImagesPath.remove(resultImagesPath.get(resultImagesPath.size() - 1));
            }
            // Only a requested limit of 1 is taken over; any other value, say 5, leaves MAX_SIZE
            // at the app default.
            if (1 == bundle.getInt(AppConstant.MAX_SIZE_KEY)) {
                MAX_SIZE = bundle.getInt(AppConstant.MAX_SIZE_KEY);
                LogUtil.showLog("相册界面");
            }
        }
        // Registers this screen with the shared stack so finishAllActivity from the left button or
        // back press also closes it.
        ActivityManager.getInstance().pushOneActivity(this);

        return R.layout.activity_image_select;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        image_rv = findViewById(R.id.image_rv);
        mTitleBar.setTitle("所有图片");
        mTitleBar.setTitleTvDrawable(R.mipmap.arrow_down);
        // Shows the preselected count, e.g. two items passed in gives "下一步(2)".
        mTitleBar.setRightTv("下一步" + "(" + resultImagesPath.size() + ")");
        mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_pre_bg);
        mTitleBar.setRightTvColor(R.color.white);
        mImageAdapter = new ImageAdapter(this, R.layout.image_select_list_item);
        // The adapter gets the same limit used by the check listener.
        mImageAdapter.max_xize = MAX_SIZE;
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.addItemDecoration(new AlbumItemDecoration());
        image_rv.setAdapter(mImageAdapter);
        window = new AlbumPopupWidow(mContext);
        mHandler = new Handler();
    }

    @Override
    public void initEvents() {
        //左侧按钮
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes every activity on the shared stack, not only this one, abandoning the
                // selection.
                ActivityManager.getInstance().finishAllActivity();
            }
        });

        //标题切换事件
        mTitleBar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canclePopupWindow();
            }
        });

        //相片选择点击事件
        mImageAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Index 0 is always the camera tile placed at the head of the list, so it opens
                // the camera instead of a preview.
                if (0 == position) {
                    ToastUtils.show(mContext, "拍照", Toast.LENGTH_LONG);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    file = new File(AppConstant.IMAGE_PATH + Utils.getCurrentTime() + ".jpg");
                    file.getParentFile().mkdirs();
                    // The camera app cannot write to a raw file path, so a content URI from the
                    // FileProvider is passed with read permission granted.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.ixvovel.mobile.fileprovider", file);
                    //file-》uri
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, AppConstant.REQUEST_CODE_PICK_IMAGE);
                } else {
                    Bundle bundle = new Bundle();
                    // The preview screen receives the whole current list, camera tile included,
                    // plus the tapped position.
                    bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) mImageAdapter.getAll());
                    bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY, position);
                    bundle.putInt(AppConstant.ALBUM_INTENT_FROM, AppConstant.ALBUM_INTENT_FROM_IMAGE_SELECTOR);
                    startActivity(ShowImageActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Local trackers captured by the check listener: they enforce that photos and videos are
        // not mixed and that at most one video is chosen.
        List<Image> videos = new ArrayList<>();
        List<Image> images = new ArrayList<>();

        //相片选中点击事件
        mImageAdapter.onCheckClickLisenter(new ImageAdapter.onCheckClickLisenter() {
            @Override
            public void onCheckLisenter(View v, Image image, int position) {
                // Items are told apart only by a ".mp4" path suffix; anything else counts as a
                // photo.
                if (image.getPath().endsWith(".mp4")) {
                    //媒体资源   视频
                    if (videos.contains(image)) {
                        videos.remove(image);
                    }
                    // A video is refused while any photo is tracked, and refused while another
                    // video is already tracked, so only one video can be selected.
                    if (images.size() > 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                        return;
                    }else if (videos.size() > 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_video_olny_one), Toast.LENGTH_LONG);
                        return;
                    }

                    // Reached only when both trackers are empty, so the video becomes the sole
                    // tracked item.
                    videos.add(image);
                    mImageAdapter.selectImages(image, position);
                } else {
                    //媒体资源   照片
                    if (videos.size() != 0) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_photo_or_video), Toast.LENGTH_LONG);
                        return;
                    }
                    // Removing before adding keeps a photo in the tracker at most once when it is
                    // tapped again.
                    if (images.contains(image)) {
                        images.remove(image);
                    }
                    images.add(image);
                    mImageAdapter.selectImages(image, position);
                }
                //改变Toolbar下一步状态
                if (mImageAdapter.getSelectImages().size() == 0) {
                    mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_pre_bg);
                    videos.clear();
                    images.clear();
                } else {
                    mTitleBar.setRightTvBackgroud(R.drawable.title_bar_right_tv_bg);
                }

                int size = mImageAdapter.getSelectImages().size();
                LogUtil.showLog("数量：" + size);
                // Over the limit only a toast is shown and the count text keeps its last value;
                // the adapter's selection itself is not changed here.
                if (MAX_SIZE < size) {
                    ToastUtils.show(mContext, "最多选择" + MAX_SIZE + "张照片", Toast.LENGTH_LONG);
                } else {
                    //改变下一步文字个数变化
                    mTitleBar.setRightTv("下一步" + "(" + size + ")");
                }
            }
        });

        //Toolbar下一步点击事件
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendImages();
            }
        });

        //相册弹出框点击切换
        window.getAlbumAdapter().setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Position 0 of the folder popup is the "all images" entry; other positions are
                // real folders.
                Folder folder = (Folder) o;
                // Toggles the popup, which here closes it because it was open when the tap
                // arrived.
                canclePopupWindow();
                window.getAlbumAdapter().setSelectIndex(position);
                if (0 == position) {
                    //所有图片
                    imageList.clear();
                    // Restores the full merged list, which still holds both images and the
                    // filtered videos.
                    imageList.addAll(tempImageList);
                    // The loaders deliver again and rebuild the sorted list with the camera tile
                    // first, so this must run after the lines above, not before them.
                    getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
                    ((TextView) mTitleBar.getTitleView()).setText("所有图片");
                } else {
                    //局部图片展示

                    imageList.clear();
                    // A folder holds only images, since folders are built solely by the image
                    // loader.
                    imageList.addAll(folder.getImages());
                    // The camera tile is re-added at index 0 because folder lists never contain
                    // it, keeping position 0 as the camera action.
                    imageList.add(0, new Image("R.mipmap.ic_launcher", "拍照", 0,""));
                    mImageAdapter.notifyDataSetChanged();
                    ((TextView) mTitleBar.getTitleView()).setText(folder.getName());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        //相册pop取消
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
        // Starts the image query; its completion starts the video query, so the grid is filled
        // only after both have finished.
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
    }

    /**
     * Read by array index below: 0 for the path, 1 for the name and 2 for the descending sort, so
     * the order of entries matters.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media._ID
    };

    /**
     * Holds every loaded image plus the videos that passed the length filter, in load order; the
     * "all images" view is rebuilt from it.
     */
    List<Image> tempImageList = new ArrayList<>();//临时记录
    /**
     * Remembers which entries of tempImageList came from the video query so a new video load can
     * remove them first.
     */
    List<Image> tempVideoList = new ArrayList<>();

    LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            // Queries external images, newest date taken first.
            CursorLoader cursorLoader = new CursorLoader(
                    VideoSelectorActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null, null,
                    IMAGE_PROJECTION[2] + " DESC"
            );
            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (null != cursor) {
                // Cleared on each delivery so a reloaded cursor does not duplicate entries.
                tempImageList.clear();
                int count = cursor.getCount();
                if (0 < count) {
                    cursor.moveToFirst();
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                            long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                            Image image = new Image(path, name, time,"");
                            tempImageList.add(image);
                            if (!hasFolderGened) {
                                //获取相册
                                File imageFile = new File(path);
                                File folderFile = imageFile.getParentFile();
                                Folder folder = new Folder();
                                folder.setName(folderFile.getName());
                                folder.setPath(folderFile.getAbsolutePath());
                                folder.setCover(image);
                                // Matching relies on Folder's equals; the first image seen for a
                                // folder also becomes its cover, which with the descending sort is
                                // its newest image.
                                if (!folders.contains(folder)) {
                                    List<Image> imageList = new ArrayList<>();
                                    imageList.add(image);
                                    folder.setImages(imageList);
                                    folders.add(folder);
                                } else {
                                    Folder f = folders.get(folders.indexOf(folder));
                                    f.getImages().add(image);
                                }
                            }
                        } while (cursor.moveToNext());
                        imageList.clear();
                        imageList.addAll(tempImageList);

                        // The popup receives the folder list only after the first full pass over
                        // the cursor.
                        window.setFolderList(folders);
                        hasFolderGened = true;
                    }
                }
                //读取视频文件
                getSupportLoaderManager().initLoader(1, null, videoLoaderCallback);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Indices 0 to 3 are read below, with 2 used for sorting and 3 giving the duration in
     * milliseconds.
     */
    private final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media._ID,
    };

    LoaderManager.LoaderCallbacks<Cursor> videoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cursorLoader = new CursorLoader(
                    VideoSelectorActivity.this,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION,
                    null,
                    null,
                    VIDEO_PROJECTION[2] + " DESC"
            );
            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (null != data) {
                // Takes out videos from any earlier delivery before adding the new set, so videos
                // never pile up in tempImageList.
                tempImageList.removeAll(tempVideoList);
                tempVideoList.clear();
                int count = data.getCount();
                if (0 < count) {
                    data.moveToFirst();
                }
                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long time = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                        long videoTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        String video_ime = DateTimeUtils.formatMillisecondsToSeconds(videoTime);
                        // only videos up to 11 seconds are offered
                        if(videoTime <= 11000L){
                            Image image = new Image(path, name, time,video_ime);
                            tempImageList.add(image);
                            tempVideoList.add(image);
                        }
                    } while (data.moveToNext());
                }
                imageList.clear();
                imageList.addAll(tempImageList);
                // Sorts newest first by add time: for times 100 and 200 the comparator returns 200
                // compared to 100, i.e. positive, so the item with 200 goes first, interleaving
                // images and videos by date.
                Collections.sort(imageList, new Comparator<Image>() {
                    @Override
                    public int compare(Image missionTask, Image t1) {
                        return Long.valueOf(t1.getAdd_time()).compareTo(Long.valueOf(missionTask.getAdd_time()));
                    }
                });
                // The camera tile is added after sorting so it stays at index 0 regardless of its
                // zero time.
                imageList.add(0, new Image("R.mipmap.ic_launcher", "拍照", 0,""));
                mImageAdapter.refreshItem(imageList);
                if (resultImagesPath.size() > 0) {
                    if (null != resultImagesPath) {
                        // Applied after refreshItem so the preselected items are matched against
                        // the freshly loaded list.
                        mImageAdapter.setDefaultSelected(resultImagesPath);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled; on cancel the empty target file is left as is and
        // nothing is selected.
        if (requestCode == AppConstant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri localUri = FileProvider.getUriForFile(VideoSelectorActivity.this, "com.ixvovel.mobile.fileprovider", file);
            Log.e("TAG", "---------" + localUri);
            Image image = new Image(file.getPath(), file.getName(), 0,"");
            // The new photo is appended to the adapter and selected, then the media scanner is
            // told about the file so it appears in the system gallery.
            mImageAdapter.add(image);
            mImageAdapter.notifyDataSetChanged();
            mImageAdapter.selectImages(image, 0);

            //通知相册更新
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri localUri1 = Uri.fromFile(file);//通过File类获取Uri
            localIntent.setData(localUri1);//设置Uri
            sendBroadcast(localIntent);//发送广播
            // A fresh capture finishes the screen at once, delivering the selection that includes
            // the new photo.
            sendImages();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != file) {
            // The camera app can cause this activity to be recreated, and onActivityResult reads
            // file, so its path is saved here.
            outState.putString("camera_file", file.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_file");
        if (null != path) {
            file = new File(path);
        }
    }

    //发送事件
    private void sendImages() {
        // An empty selection only shows a hint and keeps the screen open.
        List<Image> list = mImageAdapter.getSelectImages();
        if (0 == list.size()) {
            ToastUtils.show(mContext, 2, getString(R.string.album_tip_one_img), Toast.LENGTH_LONG);
        } else {
            // Subscribers receive the adapter's selection list itself as the event object.
            EventBus.getDefault().post(list);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //Activity退出动画
        overridePendingTransition(0, R.anim.select_pic_anim_out);
    }

    /**
     * 取消popupWindow的显示和掩藏
     */
    private void canclePopupWindow() {
        // Both branches also switch the title arrow so it points down when closed and up when
        // open.
        if (window.isShowing()) {
            mTitleBar.setTitleTvDrawable(R.mipmap.arrow_down);
            window.outPopupWindow();

        } else {
            window.showAsDropDown(mTitleBar);
            mTitleBar.setTitleTvDrawable(R.mipmap.arrow_up);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder popup first; only a second press leaves, and then every
        // activity on the shared stack is closed as well.
        if (window.isShowing()) {
            //隐藏
            mTitleBar.setTitleTvDrawable(R.mipmap.arrow_down);
            window.outPopupWindow();
        } else {
            finish();
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
