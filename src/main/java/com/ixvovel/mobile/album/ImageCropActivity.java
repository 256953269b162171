/*
 * Lets the user crop the first item of a passed image list and publishes the cropped file.
 * getLayoutId reads the images and crop extras. initObject loads the image into the crop view with
 * an aspect of 20:9 when crop is 1, and 1:1 otherwise. The title-bar action runs cropImage on a
 * new thread, which compresses the output to a JPEG, posts it as a one-item list over EventBus and
 * closes the screen.
 */
package com.ixvovel.mobile.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.utils.Utils;
import com.selredex.lcommon.view.TitleBar;
import com.oginotihiro.cropview.CropView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片剪切界面
 */
public class ImageCropActivity extends BaseActivity {

    private static final String TAG = "ImageCropActivity";
    private CropView mCropView;
    /**
     * Only the first entry is loaded into the crop view.
     */
    private List<Image> imageList = new ArrayList<>();
    /**
     * Aspect selector from the extras. It is read with getInt, so a missing value becomes 0.
     */
    private int crop;

    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageList = (List<Image>) bundle.getSerializable("images");
            crop = bundle.getInt("crop");
        }
        return R.layout.activity_image_crop;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("缩放和剪裁");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv("使用");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage();
            }
        });
        mCropView = (CropView) findViewById(R.id.cropView);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        int x ;
        int y ;
        // For example, crop 1 gives x=20 and y=9. Any other value, including a missing extra,
        // gives a square.
        if(crop==1){
            x=20;y=9;
        }else {
            x=1;y=1;
        }
        // getUri returns null when MediaStore has no row for the path, and the crop view then
        // receives a file URI for the path instead.
        String path = imageList.get(0).getPath();
        Uri source = getUri(path);
        if (source == null) {
            source = Uri.fromFile(new File(path));
        }
        mCropView.of(source).withAspect(x, y).initialize(this);
    }

    private void cropImage() {
        // Reading the output, compressing and posting all run on a new thread rather than the main
        // thread.
        new Thread() {
            public void run() {
                mBitmap = mCropView.getOutput();
                // Output goes into a WOMP/Image folder on external storage, created on first use,
                // and each file is named by the current time.
                File mlibraryDir = new File(Environment.getExternalStorageDirectory(), "WOMP/Image");
                if (!mlibraryDir.exists()) {
                    mlibraryDir.mkdirs();
                }
                File mFile = new File(mlibraryDir, Utils.getCurrentTime() + ".jpg");
                NativeUtil.compressBitmap(mBitmap, mFile.getAbsolutePath());
                // Wraps the compressed file as an Image with its path, its name and the usable
                // space reported for its volume.
                Image image = new Image(mFile.getAbsolutePath(), mFile.getName(), mFile.getUsableSpace(), "");
                List<Image> images = new ArrayList<Image>();
                images.add(image);
                // A plain post, not a sticky one, so only subscribers registered at that moment
                // receive the list.
                EventBus.getDefault().post(images);
                finish();
            }
        }.start();
    }

    private Bitmap mBitmap;

    /**
     * Looks up the MediaStore image row whose data column equals the decoded path and builds a
     * content URI from its id. It returns null for a null path, when no row matches, or when the
     * id is 0.
     */
    private Uri getUri(String path) {
        Uri uri_temp = null;
        Uri uri = null;
        if (path != null) {
            // The path is URL-decoded before matching, so an escape such as %20 is compared as a
            // space.
            path = Uri.decode(path);
            Log.d(TAG, "path2 is " + path);
            ContentResolver cr = this.getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=?")
                    .append(")");
            Cursor cur = cr
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.ImageColumns._ID},
                            buff.toString(), new String[]{path}, null);
            int index = 0;
            // If several rows match, the id of the last one is kept.
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                index = cur.getInt(index);
            }
            if (index != 0) {
                uri_temp = Uri.parse("content://media/external/images/media/"
                        + index);
                Log.d(TAG, "uri_temp is " + uri_temp);
                if (uri_temp != null) {
                    uri = uri_temp;
                }
            }
        }
        return uri;
    }
}
