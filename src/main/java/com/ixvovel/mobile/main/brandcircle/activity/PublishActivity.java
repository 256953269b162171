/*
 * Lets the user compose and publish a brand-circle post with images or one video, a brand or
 * category, an optional location, and @-mentions. Media arrives as a sticky EventBus list. onEvent
 * stores it, appends the "image_default" tile that opens the picker, and reruns initObject, which
 * picks video or picture mode from whether the first path ends in "mp4". On publish, the
 * presenter's uploadFile sends the files. setUploadResult then receives the uploaded paths, fills
 * requestBean with attachments, coordinates and mention accounts, and calls brandCirclePublish.
 * publishComplete closes the screen. requestBean, imageList and defaultImage are shared by almost
 * every handler, so their creation order matters.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.PoiItem;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageFilterActivity;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishPhotoAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleAddRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCirclePublishContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCirclePublishModel;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCirclePublishPresenter;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.PublishPhotoItemDecoration;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.activity.UserFriendListActivity;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.FileUtils;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.video.VideoPreviewActivity;
import com.ixvovel.mobile.video.bean.CacheVideo;
import com.ixvovel.mobile.video.music.view.ClipMusicDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * mPresenter, mContext and mTitleBar are not declared here; they come from BaseActivity. The
 * presenter reports back through the contract's View callbacks further down.
 */
public class PublishActivity extends BaseActivity<BrandCirclePublishPresenter, BrandCirclePublishModel> implements BrandCirclePublishContract.View {

    public static final boolean isEditImages = false;
    /**
     * Media in display order. In picture mode the list may end with defaultImage, the add tile. In
     * video mode index 0 holds the video, and every mode check tests that entry's path suffix.
     */
    private List<Image> imageList;
    private BrandBean brandBean;
    /**
     * Read from the "isHome" extra, and 0 when the extra is absent. The value 2 switches the label
     * to category wording and makes the selector open only when brandBean is known.
     */
    private int isHome;
    private RecyclerView publish_photo_rv;
    private PublishPhotoAdapter mPublishPhotoAdapter;
    private EditText publish_content;
    private TextView tv_loaction;
    private LinearLayout mBtnSelectBrand;
    private SimpleDraweeView mIvBrandIcon, video_pic;
    private TextView mTvBrandName;
    /**
     * The post payload. It is filled piecemeal by the brand or category result, the location
     * callback, the POI result, and finally setUploadResult just before brandCirclePublish.
     */
    BrandCircleAddRequestBean requestBean;
    UserFriendRequestBean requestFriendBean;
    private CommentDelConfirmDialog delConfirmDialog;
    private ClipMusicDialog clipMusicDialog;
    /**
     * Kept as strings. They are set from the first successful fix and replaced by a chosen POI
     * with non-zero coordinates. setUploadResult copies them into requestBean.
     */
    private String mLatitude, mLongitude;
    private TextView input_num, btn_hide;
    /**
     * Mention candidates filled by setMemberUser. goAt refuses to open the picker while this list
     * is empty.
     */
    List<BrandFriend> friendList = new ArrayList<>();
    /**
     * Mention JSON sent with the post. It stays "" when the text holds no mention spans.
     */
    String accounts = "";
    /**
     * Draft entry for video mode. saveCacheVideo adds to it, and delNow stores it in CacheConfig
     * when the user leaves.
     */
    private List<CacheVideo> mCacheVideos = new ArrayList<>();

    /**
     * Besides returning the layout, this reads the launch extras and registers for EventBus. A
     * sticky image list can be delivered during register, before initView has created the views
     * and requestBean.
     */
    @Override
    public int getLayoutId() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            BrandBean bean = (BrandBean) bundle.getSerializable(AppConstant.BRAND_INFO);
            // getInt yields 0 when "isHome" is missing, which selects the brand wording and the
            // unconditional selector launch.
            isHome = bundle.getInt("isHome");
            if (bean != null) {
                brandBean = bean;
            }
        }
        // Paired with the unregister in onDestroy. Sticky list and "finish" events posted before
        // launch reach onEvent and onEventFinish right here.
        EventBus.getDefault().register(this);
        return R.layout.activity_pushlish;
    }

    /**
     * Collects each AccountsBean returned by the friend picker under request code 666.
     */
    private List<AccountsBean> atBeens = new ArrayList<>();

    @Override
    public void initView() {
        requestBean = new BrandCircleAddRequestBean();
        // Defaults to hidden location ("1"). The POI result may switch it to "0", and a successful
        // location fix sets "1" again.
        requestBean.setIshide("1");
        requestFriendBean = new UserFriendRequestBean("friends", 0);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setRightTv(getString(R.string.publish));
        publish_content = findViewById(R.id.publish_content);
        tv_loaction = findViewById(R.id.tv_loaction);
        btn_add_video = findViewById(R.id.btn_add_video);
        video_pic = findViewById(R.id.video_pic);
        ben_cancel = findViewById(R.id.ben_cancel);
        publish_photo_rv = (RecyclerView) findViewById(R.id.publish_photo_rv);
        // Three-column grid for image tiles. It is hidden in video mode, where video_pic shows the
        // cover frame instead.
        publish_photo_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        publish_photo_rv.addItemDecoration(new PublishPhotoItemDecoration());
        mIvBrandIcon = (SimpleDraweeView) findViewById(R.id.iv_brand_icon);
        mTvBrandName = (TextView) findViewById(R.id.tv_brand_name);
        mBtnSelectBrand = (LinearLayout) findViewById(R.id.btn_select_brand);
        input_num = (TextView) findViewById(R.id.input_num);
        mPublishPhotoAdapter = new PublishPhotoAdapter(mContext, R.layout.publish_photo_list_item);
        publish_photo_rv.setAdapter(mPublishPhotoAdapter);

        delConfirmDialog = new CommentDelConfirmDialog(mContext);
        // Variant 4 is the picture-mode confirm dialog. onBackPressed rebinds it to 5 when the
        // first entry is a video.
        delConfirmDialog.bindData(4);
        mIvBrandIcon.setImageResource(R.mipmap.pinpai_fb);
        if (isHome == 2) {
            mTvBrandName.setText("选择分类?");
        } else {
            mTvBrandName.setText("选择品牌?");
        }
    }

    private ImageView ben_cancel;
    private RelativeLayout btn_add_video;

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了发布按钮
                if (TextUtils.isEmpty(requestBean.getBrand_id()) && TextUtils.isEmpty(requestBean.getBrandclass_id())) {
                    ToastUtils.show(mContext, "请至少选择一个分类", Toast.LENGTH_LONG);
                } else {
                    // Empty text is replaced by a default text chosen by uploadType, which
                    // initObject set. The progress dialog's label is chosen the same way in both
                    // branches.
                    if (TextUtils.isEmpty(publish_content.getText().toString())) {
                        //不允许内容为空，写个默认的文字
                        if (mPresenter.uploadType.equals("articlevideo")) {
                            requestBean.setContent("分享视频");
                            clipMusicDialog = new ClipMusicDialog(mContext, "视频上传中...");
                        } else {
                            clipMusicDialog = new ClipMusicDialog(mContext, "图片上传中...");
                            requestBean.setContent("分享图片");
                        }
                    } else {
                        if (mPresenter.uploadType.equals("articlevideo")) {
                            clipMusicDialog = new ClipMusicDialog(mContext, "视频上传中...");
                        } else {
                            clipMusicDialog = new ClipMusicDialog(mContext, "图片上传中...");
                        }
                        requestBean.setContent(publish_content.getText().toString());
                    }
                    // When only the add tile remains there is no media, so the tip is shown and
                    // nothing is uploaded.
                    if (imageList.size() == 1 && imageList.get(0).getPath().equals("image_default")) {
                        ToastUtils.show(mContext, getString(R.string.album_tip_one_img), Toast.LENGTH_LONG);
                    } else {
                        //开始发布，上传文件
                        List<Image> temp = new ArrayList<>();
                        temp.addAll(imageList);
                        if (temp.contains(defaultImage))
                            temp.remove(defaultImage);
                        // A failure to show the dialog is only logged, and the upload still
                        // starts.
                        try {
                            clipMusicDialog.show();
                        } catch (Exception e) {
                            LogUtil.showLog("msg---exception:" + e.getMessage());
                        }
                        // images is the cover-frame list built in initObject for video mode. The
                        // presenter answers through uploadProgress, setUploadResult, uploadOK or
                        // uoloadFail.
                        mPresenter.uploadFile(temp, images);
                    }
                }
            }
        });
        // Results come back under request code 4. With isHome 2 the current brandBean is
        // forwarded, and nothing opens while it is null.
        mBtnSelectBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (isHome == 2) {
                    if (brandBean != null) {
                        bundle.putSerializable(AppConstant.BRAND_INFO, brandBean);
                        startActivityForResult(PublishSeclecBrandActivity.class, bundle, 4);
                    }
                } else {
                    startActivityForResult(PublishSeclecBrandActivity.class, 4);
                }
            }
        });

        // After a removal the add tile is re-appended if absent, so the grid can offer adding
        // again. For example, [a, b, c, tile] with index 1 removed becomes [a, c, tile].
        mPublishPhotoAdapter.removeImageLisenter(new PublishPhotoAdapter.removeImageLisenter() {
            @Override
            public void removeImage(int i) {
                imageList.remove(i);
                if (!imageList.contains(defaultImage)) {
                    imageList.add(defaultImage);
                }
                mPublishPhotoAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the add tile opens the picker with the current selection minus that tile,
        // removed by its position. Tapping any other tile opens the filter screen at that
        // position.
        mPublishPhotoAdapter.setmOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                List<Image> images = new ArrayList<>();
                images.addAll(imageList);
                Image mImage = (Image) o;
                if (mImage.getPath().equals("image_default")) {
                    images.remove(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRegister", true);
                    bundle.putSerializable(AppConstant.IMAGE_SELECTOR_LIST_KEY, (Serializable) images);
                    startActivity(ImageSelectorActivity.class, bundle);
                    PublishActivity.this.overridePendingTransition(R.anim.select_pic_anim_in, R.anim.select_pic_anim_out);

                } else {

                    // onEvent and removeImage append the add tile at the end, so only the last
                    // entry is checked before handing the list on.
                    if (images.get(images.size() - 1).getPath().equals("image_default"))
                        images.remove(images.size() - 1);
                    Bundle bundle = new Bundle();
                    // Sticky code-100 "pic" message carrying the list, alongside the bundle. This
                    // activity's own onEvent(EventMessage) also receives it and skips it because
                    // the data is not a BrandBean.
                    EventMessage eventMessage = new EventMessage(100, "pic", images);
                    EventBus.getDefault().postSticky(eventMessage);
                    bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY, position);
                    bundle.putSerializable("images", (Serializable) images);
                    startActivity(ImageFilterActivity.class, bundle);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Watches for a typed @ so the friend picker can open as soon as it is entered.
        publish_content.setFilters(new InputFilter[]{new MyInputFilter()});
        // Handles both dialog choices. delNow keeps a video draft or, for pictures, clears cached
        // files. cancle only closes the screen.
        delConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
            @Override
            public void delNow() {
                if (imageList != null && imageList.size() > 0) {
                    // The video branch mirrors initObject's check, where saveCacheVideo filled
                    // mCacheVideos, so get(0) reads that draft.
                    if (imageList.get(0).getPath().endsWith("mp4")) {
                        if (CacheConfig.getInst().getCacheVideos() != null) {
                            // The cached value is treated as a list of drafts, each draft being a
                            // List<CacheVideo>. The new draft is stamped with the current time and
                            // appended.
                            List<List<CacheVideo>> lists = (List<List<CacheVideo>>) CacheConfig.getInst().getCacheVideos();
                            mCacheVideos.get(0).setCreatTime(DateTimeUtils.getNowDateString());
                            lists.add(mCacheVideos);
                            CacheConfig.getInst().cacheVideoList(lists);
                            finish();
                        } else {

                            // With no cached drafts yet, saveVideos starts the stored list.
                            mCacheVideos.get(0).setCreatTime(DateTimeUtils.getNowDateString());
                            saveVideos.add(mCacheVideos);
                            CacheConfig.getInst().cacheVideoList(saveVideos);
                            finish();
                        }
                    } else {
                        // Cache folders are deleted on a background thread. finish does not wait
                        // for the deletion to complete.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.deleteFolderFile(mContext, PublishActivity.this.mContext.getExternalCacheDir().getPath(), true);
                                FileUtils.deleteFolderFile(mContext, AppConstant.VIDEO_PATH, true);
                            }
                        }).start();
                    }

                }
                finish();
            }

            @Override
            public void cancle() {
                finish();
            }
        });
        // Discards the chosen video: the list resets to just the add tile and the screen switches
        // to the picture grid.
        ben_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_pic.setVisibility(View.GONE);
                ben_cancel.setVisibility(View.GONE);
                imageList = new ArrayList<>();
                imageList.add(defaultImage);
                setAdapter();
                btn_add_video.setVisibility(View.GONE);
                publish_photo_rv.setVisibility(View.VISIBLE);

            }
        });
        // Previews the video at index 0 in publish mode.
        btn_add_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlPath", imageList.get(0).getPath());
                bundle.putBoolean("isPreview", true);
                bundle.putBoolean("isPublish", true);
                startActivity(VideoPreviewActivity.class, bundle);
            }
        });
        publish_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Editable editable = publish_content.getText();
                int len = editable.length();
                // Caps the text at 140 characters. For example, 145 characters with the cursor at
                // 145 are cut to 140, and the cursor is clamped to 140.
                if (len > 140) {
                    len = 140;
                    ToastUtils.show(mContext, "输入内容超出限制", Toast.LENGTH_LONG);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 140);
                    // setText re-enters this callback with exactly 140 characters, which skips
                    // this branch, so the nesting stops after one level.
                    publish_content.setText(newStr);
                    editable = publish_content.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }
                // The counter shows "len/140" from the first character on and is hidden for empty
                // text.
                if (len >= 1) {
                    input_num.setVisibility(View.VISIBLE);
                    input_num.setText(len + "/140");
                } else {
                    input_num.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the friend picker with request code 666. The chosen friend is handled in
     * onActivityResult.
     */
    private void goAt() {
        if (friendList.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("friend_list", (Serializable) friendList);
            startActivityForResult(UserFriendListActivity.class, bundle, 666);
        } else {
            ToastUtils.show(mContext, "你没有好友可@", Toast.LENGTH_LONG);
        }
    }

    /**
     * Renders the friend's name as a blue bitmap and inserts it at the cursor as an ImageSpan over
     * the name text. The underlying content therefore still contains the plain name.
     */
    private void setAtImageSpan(String nameStr, String idStr) {
        String content = String.valueOf(publish_content.getText());
        if (content.endsWith("@") || content.endsWith("＠")) {
            content.substring(0, content.length() - 1);
        }
        SpannableString ss = new SpannableString(nameStr);
        Bitmap bmp = getNameBitmap(nameStr);
        Drawable drawable = new BitmapDrawable(getResources(), bmp);
        drawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        // The span source has the form "id,name". setUploadResult splits it on the comma to
        // rebuild the mention list.
        ImageSpan imageSpan = new ImageSpan(drawable, idStr + "," + nameStr);
        ss.setSpan(imageSpan, 0, nameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The insertion point is the current selection start. onActivityResult has already removed
        // the @ that opened the picker.
        publish_content.getText().insert(publish_content.getSelectionStart(), ss);
    }

    /**
     * Returns the input unchanged. Its only effect is opening the picker when the inserted text is
     * exactly one ASCII or full-width @, so pasted text such as "a@" does not trigger it.
     */
    private class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equalsIgnoreCase("@") || source.toString().equalsIgnoreCase("＠")) {
                goAt();
            }
            return source;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker leaves requestBean and the labels
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // A brand id of "-1" marks a category choice: the series comes from the
                    // classify bean, the brand id is cleared, and the category id comes from the
                    // extra.
                    if ("-1".equals(data.getStringExtra(AppConstant.BRAND_ID))) {
                        ScreenClassifyBean screenClassifyBean = (ScreenClassifyBean) data.getSerializableExtra("screenClassifyBean");
                        requestBean.setSeries(screenClassifyBean.get_id());
                        requestBean.setBrand_id("");
                        requestBean.setBrandclass_id(data.getStringExtra("brandclass_id"));
                        ContentUtils.loadImage(mContext, mIvBrandIcon, Uri.parse("http://admin-host.example/" +
                                screenClassifyBean.getImg()), 16, 16);
                        mTvBrandName.setText(screenClassifyBean.getName());
                    } else {
                        // Brand choice. The category, the first series of the selection and the
                        // brand id all go into requestBean.
                        SelectBrandbean selectBrandbean = (SelectBrandbean) data.getSerializableExtra(AppConstant.BRAND_ID);
                        brandBean = (BrandBean) data.getSerializableExtra(AppConstant.BRAND_INFO);
                        mIvBrandIcon.setBackground(null);
                        ContentUtils.loadImage(mContext, mIvBrandIcon, Uri.parse("http://admin-host.example/" +
                                brandBean.getLogo()), 16, 16);
                        mTvBrandName.setText(brandBean.getName());
                        requestBean.setBrandclass_id(brandBean.getBrandclass_id());
                        requestBean.setSeries(selectBrandbean.getSeriesList().get(0).toString());
                        requestBean.setBrand_id(selectBrandbean.getBrand_id());
                    }

                    break;
                // Mention result. The character before the cursor (the typed @) is removed, then
                // the span is inserted. For example, "hi @" with the cursor at 4 becomes "hi "
                // before the span goes in at 3.
                case 666:
                    LogUtil.showLog("TAG", "publish_content.getSelectionStart()-->");
                    AccountsBean at = (AccountsBean) data.getSerializableExtra("at");
                    atBeens.add(at);
                    String tmpCidStr = data.getStringExtra("id");
                    String tmpNameStr = data.getStringExtra("name");
                    if (publish_content.getSelectionStart() >= 1) {
                        LogUtil.showLog("TAG", "publish_content.getSelectionStart()-->");
                        publish_content.getText().replace(publish_content.getSelectionStart() - 1, publish_content.getSelectionStart(), "");
                    }
                    // The span is added when at least one of id and name is present.
                    if (!TextUtils.isEmpty(tmpCidStr) || !TextUtils.isEmpty(tmpNameStr)) {
                        setAtImageSpan(tmpNameStr, tmpCidStr);
                    }
                    break;
                case 1000:
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    LogUtil.showLog("msg---->poiiTEM:" + poiItem.toString());
                    // The "hide" row keeps the location hidden but still posts the located city,
                    // district and AOI. Any other row shows and posts "city·title" with ishide
                    // "0".
                    if (poiItem.getPoiId().equals("hide")) {
                        requestBean.setIshide("1");
                        tv_loaction.setText(poiItem.getTitle());
                        requestBean.setPosition(strCity + "·" + strDistrict + strAoiName);
                    } else {
                        requestBean.setIshide("0");
                        tv_loaction.setText(strCity + "·" + poiItem.getTitle());
                        requestBean.setPosition(strCity + "·" + poiItem.getTitle());
                    }
                    // The chosen POI's coordinates replace the stored ones and the located fix,
                    // which setUploadResult writes again. The "hide" row and the input-tip rows
                    // carry (0,0), so they keep the located fix.
                    if (poiItem.getLatLonPoint().getLatitude() != 0 || poiItem.getLatLonPoint().getLongitude() != 0) {
                        mLatitude = poiItem.getLatLonPoint().getLatitude() + "";
                        mLongitude = poiItem.getLatLonPoint().getLongitude() + "";
                    }
                    // Coordinates are copied here as well as in setUploadResult, so requestBean
                    // matches the shown choice right away.
                    requestBean.setLatitude(mLatitude);
                    requestBean.setLongitude(mLongitude);
                    break;
            }


        }
    }

    @Override
    public void onClickEvent(View v) {
    }

    /**
     * Shows brandBean's logo and name, so brandBean must be set before this is called.
     */
    private void initBrandView() {
        mIvBrandIcon.setImageURI(Uri.parse("http://admin-host.example/" + brandBean.getLogo()));
        mTvBrandName.setText(brandBean.getName());
    }

    /**
     * The add tile, recognised by the path "image_default". It is recreated by both initObject and
     * onEvent.
     */
    Image defaultImage;
    /**
     * Attached to the location label only after a successful fix. It opens POI search for the
     * located city under request code 1000.
     */
    private View.OnClickListener restLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("strCity", strCity);
            startActivityForResult(AMapPoiActivity.class, bundle, 1000);

        }
    };


    /**
     * Can run twice: from the framework and again from onEvent once requestBean exists. The
     * position and friend-list checks limit repeated location and friend requests.
     */
    @Override
    public void initObject() {
        defaultImage = new Image();
        defaultImage.setPath("image_default");
        defaultImage.setName("image_default");
        // A list already delivered by onEvent is kept. Otherwise the screen starts with just the
        // add tile.
        if (imageList == null) {
            imageList = new LinkedList<>();
            imageList.add(defaultImage);
        }
        LogUtil.showLog("初始化页面2:" + imageList.toString());
        setMVP();
        if (TextUtils.isEmpty(requestBean.getPosition())) {
            initLocation();
        }
        if (friendList.size() <= 0) {
            mPresenter.getMemberUser(requestFriendBean);
        }
        LogUtil.showLog("初始化页面3:" + imageList.toString());

        if (imageList != null && imageList.size() > 0) {
            // Video mode is chosen only when the first path ends in "mp4". Any other content
            // selects picture mode.
            if (imageList.get(0).getPath().endsWith("mp4")) {
                mPresenter.uploadType = "articlevideo";
                video_pic.setVisibility(View.VISIBLE);
                btn_add_video.setVisibility(View.VISIBLE);
                ben_cancel.setVisibility(View.VISIBLE);
                LogUtil.showLog("msg----第一帧：" + imageList.get(0).getFirstImage());
                // Evicting the URI from Fresco's memory cache makes a frame file rewritten at the
                // same path display freshly.
                Uri uri = Uri.parse("file://" + imageList.get(0).getFirstImage());
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.evictFromMemoryCache(uri);
                images = new ArrayList<>();
                images.add(new Image(imageList.get(0).getFirstImage().replace("file://", ""), "videoImagePath", 0, null));
                video_pic.setImageURI(uri);
                publish_photo_rv.setVisibility(View.GONE);
                // Each pass through this branch appends a draft entry to mCacheVideos.
                saveCacheVideo();
            } else {
                mPresenter.uploadType = "articlepic";
                setAdapter();
                video_pic.setVisibility(View.GONE);
                btn_add_video.setVisibility(View.GONE);
                publish_photo_rv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Starts the stored draft list when CacheConfig has none yet.
     */
    private List<List<CacheVideo>> saveVideos = new ArrayList<>();

    /**
     * 缓存视频
     */
    private void saveCacheVideo() {

        CacheVideo mCacheVideo = new CacheVideo();
        mCacheVideo.setShot(false);
        CacheVideo.VideoItem videoItem = new CacheVideo.VideoItem();
        videoItem.setMusicPath(null);
        videoItem.setVideoPath(imageList.get(0).getPath());
        mCacheVideo.setVideoItem(videoItem);
        mCacheVideo.setCurrentTime(0);
        mCacheVideos.add(mCacheVideo);
    }

    /**
     * Takes the posted list object itself, so appending the add tile changes that same list. The
     * tile is added only while the list is below IMAGE_SELECTOR_MAX_SIZE.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<Image> images) {
        imageList = images;
        defaultImage = new Image();
        defaultImage.setPath("image_default");
        defaultImage.setName("image_default");
        if (imageList.size() < AppConstant.IMAGE_SELECTOR_MAX_SIZE && !imageList.contains(defaultImage))
            imageList.add(defaultImage);
        LogUtil.showLog("msg---发布界面视频:" + imageList.toString());
        // Skipped while requestBean is null, which is the case when the sticky event arrives
        // during registration in getLayoutId.
        if (requestBean != null) initObject();
        EventBus.getDefault().post(new EventMessage(EventMessage.FINISH_CODE2, EventMessage.MSG_FINISH, null));
        // Removing the sticky event stops it from being redelivered on a later registration.
        EventBus.getDefault().removeStickyEvent(images);
    }

    /**
     * Non-sticky: a "closed" string posted while this screen is registered closes it.
     */
    @Subscribe
    public void closed(String s) {
        if (s != null && s.equals("closed")) {
            finish();
        }
    }

    /**
     * The sticky "finish" is removed before finishing, so a later instance is not closed on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventFinish(String s) {
        if (s != null && s.equals("finish")) {
            EventBus.getDefault().removeStickyEvent("finish");
            finish();
        }
    }

    /**
     * Fallback entry "defPic" is used only when no list exists yet. It also resets the brand
     * label.
     */
    public void setDefImage() {
        if (imageList == null) {
            imageList = new ArrayList<>();
            imageList.add(new Image("defPic", "", 0, ""));
        }
        mTvBrandName.setText("请选择品牌系列");
    }

    /**
     * The adapter gets the current list. After imageList is reassigned this must run again for the
     * grid to follow.
     */
    private void setAdapter() {
        mPublishPhotoAdapter.refreshItem(imageList);
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Uses the application context for the client. startLocation goes through the permission check
     * before locating.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * Continuous mode polls every 2000 ms with address data and a 30000 ms HTTP timeout. The
     * listener stops the client after its first callback.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为高精度
        mOption.setGpsFirst(false); //设置是否gps优先
        mOption.setHttpTimeOut(30000); //设置网络请求超时时间
        mOption.setInterval(2000); //设置定位间隔
        mOption.setNeedAddress(true); //设置是否返回逆地理地址信息
        mOption.setOnceLocation(false); //设置是否单次定位
        mOption.setOnceLocationLatest(false); //设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every client in the process, not just
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false); //设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    private void getPoiItem() {
    }

    private void startLocation() {
        checkPermission();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Requires locationClient to be non-null. It is called from the listener after the first
        // result.
        locationClient.stopLocation();
    }

    /**
     * 检查权限，判断是否有粗略定位的权限
     * 如果没有则会申请，有则定位
     */
    private void checkPermission() {

        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check lets onDestroy run even when initLocation never did. Clearing the fields
        // releases the client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 1 locating starts without reading grantResults. Any other code goes back
        // through checkPermission.
        if (requestCode == 1) {
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } else {
            checkPermission();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Shows the presenter's error message as a long toast.
        ToastUtils.show(mContext, 0, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void setMemberUser(List<BrandFriend> list) {
        // The old list is cleared only for results with more than one entry. For example, 3
        // friends plus a 1-entry result gives 4, while a 5-entry result gives 5.
        if (list.size() > 1) {
            friendList.clear();
        }
        friendList.addAll(list);
    }

    /**
     * 发布完成
     */
    @Override
    public void publishComplete() {
        clipMusicDialog.dismiss();
        finish();
    }

    /**
     * The uploaded paths arrive in upload order. The first non-.mp4 path becomes the title
     * picture; otherwise title_pic keeps what getVideoFirstPic set.
     */
    @Override
    public void setUploadResult(List<Object> o) {
        requestBean.setType(1);
        requestBean.setAccount_id(CacheConfig.getInst().getAccount());
        if (!o.get(0).toString().endsWith(".mp4")) {
            requestBean.setTitle_pic(o.get(0).toString());
        }
        List<BrandCircleAddRequestBean.Attachment> attachments = new ArrayList<>();
        for (Object obj : o) {
            LogUtil.showLog("TAG", "setUploadResult--->" + "http://admin-host.example/" + obj.toString());
            // The attachment type is "1" in video mode and "0" for pictures, serialised as a JSON
            // array by Gson.
            attachments.add(new BrandCircleAddRequestBean.Attachment(mPresenter.uploadType.equals("articlevideo") ? "1" : "0", obj.toString()));
        }
        String s = new Gson().toJson(attachments);
        LogUtil.showLog("TAG", "--->" + s);
        requestBean.setAttachment(s);
        requestBean.setLongitude(mLongitude);
        requestBean.setLatitude(mLatitude);
        Editable text = publish_content.getText();
        // Mentions are rebuilt from the spans still in the text, so deleted spans drop out. For
        // example, sources "12,Ann" and "34,Bo" give two AccountsBean entries.
        ImageSpan[] sSpans = text.getSpans(0, text.length(), ImageSpan.class);
        if (sSpans.length > 0) {
            List<AccountsBean> atBeanList = new ArrayList<>();
            for (ImageSpan entry : sSpans) {
                Log.e("TAG", "entry-->" + entry.getSource());
                String[] split = entry.getSource().split(",");
                atBeanList.add(new AccountsBean(split[0].trim(), split[1].trim()));
            }
            Gson gson = new Gson();
            accounts = gson.toJson(atBeanList);
            LogUtil.showLog("TAG", "accounts-->" + accounts);
        }
        // With no spans, accounts keeps its earlier value, "" unless a previous publish set it.
        requestBean.setAccounts(accounts);
        isVideoUpload = false;
        mPresenter.brandCirclePublish(requestBean);

    }

    @Override
    public void getVideoFirstPic(String imageUrl) {
        // The presenter's cover URL is used as the title picture.
        requestBean.setTitle_pic(imageUrl);
    }

    @Override
    public void noData() {
    }

    /**
     * May be called off the main thread, including via the 101010 EventMessage, so the dialog
     * update is posted to the UI thread.
     */
    @Override
    public void uploadProgress(final String progress) {
        LogUtil.showLog("msg---progress:" + progress);
        if (clipMusicDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clipMusicDialog.setUploadProgress(progress);
                }
            });

        }
    }

    @Override
    public void uploadOK() {
        clipMusicDialog.dismiss();
    }

    @Override
    public void uoloadFail() {
        clipMusicDialog.dismiss();
    }

    /**
     * Text is drawn at size 30 in blue. Width comes from measureText and height from the text
     * bounds.
     */
    private Bitmap getNameBitmap(String name) {
        String s = "" + name;
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.blue));
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        Rect rect = new Rect();
        paint.getTextBounds(s, 0, s.length(), rect);
        int width = (int) paint.measureText(s);
        Bitmap bmp = Bitmap.createBitmap(width, rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The baseline sits at height minus bounds.bottom so descenders fit. For example, top -22
        // and bottom 6 give height 28 and baseline 22.
        canvas.drawText(s, rect.left, rect.height() - rect.bottom, paint);
        return bmp;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It shows the confirm
        // dialog, or does nothing while isVideoUpload is true.
        if (!isVideoUpload) {
            if (imageList != null && imageList.size() > 0) {
                if (imageList.get(0).getPath().endsWith("mp4")) {
                    delConfirmDialog.bindData(5);
                } else {
                    delConfirmDialog.bindData(4);

                }
            }
            delConfirmDialog.show();
        }
    }

    /**
     * Gates onBackPressed. setUploadResult sets it to false before publishing.
     */
    private boolean isVideoUpload;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and EventBus registration together with the activity.
        super.onDestroy();
        destroyLocation();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set from the last successful fix and null before one arrives. The POI handling and the POI
     * screen read them.
     */
    String strCity;
    String strDistrict;
    String strAoiName;

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Stops after any non-null callback, success or not, so continuous mode yields a
            // single fix.
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    requestBean.setIshide("1");
                    strCity = location.getCity();//城市
                    strDistrict = location.getDistrict();//区县
                    strAoiName = location.getAoiName();//区域

                    // Coordinates and the "city·districtAOI" position come from the fix. Country,
                    // province and city names are stored only when isAMapDataAvailable reports
                    // coverage.
                    mLongitude = location.getLongitude() + "";
                    mLatitude = location.getLatitude() + "";
                    requestBean.setPosition(strCity + "·" + strDistrict + "" + strAoiName);
                    CoordinateConverter converter = new CoordinateConverter(mContext);
                    boolean isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(location.getLatitude(), location.getLongitude());
                    if (isAMapDataAvailable) {
                        requestBean.setCountry_name(location.getCountry());
                        requestBean.setCity_name(location.getCity());
                        requestBean.setProvince_name(location.getProvince());
                    }
                    // Only after a successful fix can the location label be tapped to choose a
                    // POI.
                    tv_loaction.setOnClickListener(restLocationClickListener);
                }
                stopLocation();
            }
        }
    };

    @Subscribe
    public void onEvent(EventMessage msg) {

        // Code 100 with a BrandBean sets the brand without a category change. Code 101010
        // "progress" forwards upload progress to the dialog.
        if (msg != null && msg.code == 100 && msg.data instanceof BrandBean) {
            BrandBean brandBean = (BrandBean) msg.data;
            mIvBrandIcon.setBackground(null);
            ContentUtils.loadImage(mContext, mIvBrandIcon, Uri.parse("http://admin-host.example/" + brandBean.getLogo()), 16, 16);
            mTvBrandName.setText(brandBean.getName());
            requestBean.setSeries(brandBean.getSeries_id());
            requestBean.setBrand_id(brandBean.getBrand_id());
            LogUtil.showLog("msg--BrandBean->:" + brandBean.toString());
        } else if (msg.code == 101010 && msg.msg.equals("progress")) {
            LogUtil.showLog("msg---progress:" + (String) msg.data);
            uploadProgress((String) msg.data);
        }
    }

    /**
     * Cover-frame list passed to uploadFile. It is assigned in initObject and getFirstFps.
     */
    List<Image> images;

    /**
     * Extracts the first frame on a background thread and saves it under a name derived from the
     * URL. When that file already exists, neither images nor the preview changes.
     */
    private void getFirstFps(final String videoUrl) {
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
                mmr.setDataSource(videoUrl);

                mmr.extractMetadata("album");
                mmr.extractMetadata("artist");
                // With no time argument the retriever returns a representative frame. The metadata
                // reads around it do not affect the result.
                Bitmap b = mmr.getFrameAtTime();
                mmr.getEmbeddedPicture();

                mmr.release();

                String videoImagePath = ImageUtils.getUrlFileName(videoUrl);
                if (!ImageUtils.fileIsExists(videoImagePath)) {
                    final String imagePath = ImageUtils.saveMyBitmapPath(b, videoImagePath);
                    images = new ArrayList<>();
                    images.add(new Image(imagePath.replace("file://",""), "videoImagePath", 0, null));
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.showLog("msg----dizhi：" + imagePath);
                            video_pic.setImageURI(Uri.parse(imagePath));
                        }
                    });

                }

            }
        }).start();

    }
}
