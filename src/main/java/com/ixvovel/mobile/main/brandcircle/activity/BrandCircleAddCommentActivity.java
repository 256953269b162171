/*
 * Screen for writing a brand-circle comment or a reply to one, with @-mentions of friends and the
 * device location attached. The intent's "type" extra picks the mode: 0 posts a direct comment,
 * and any other value sends a reply built on the serialized request bean passed in. During setup a
 * location permission request starts a location fix that fills mLatitude and mLongitude, and the
 * send button refuses to submit until both are set. Typing @ opens a friend picker. Each chosen
 * friend is inserted as an ImageSpan whose source string is "id,name", and at send time these are
 * parsed back into the mentions JSON.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleAddCommentContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCircleAddCommentModel;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCircleAddCommentPresenter;
import com.ixvovel.mobile.main.user.activity.UserFriendListActivity;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.EventMessage;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * @function:发布评论
 */

public class BrandCircleAddCommentActivity extends BaseActivity<BrandCircleAddCommentPresenter, BrandCircleAddCommentModel> implements BrandCircleAddCommentContract.View {
    private EditText mEtComment;
    private AMapLocationUtil mapLocationUtil;
    /**
     * Both stay null until a location callback succeeds, and the send button checks both for
     * emptiness.
     */
    private String mLatitude, mLongitude;
    private int isReply = -1;//默认不是回复评论
    /**
     * Set only in reply mode; its content, mentions and coordinates are filled in on this screen
     * before it goes to the presenter.
     */
    BrandCircleCommentReplyRequestBean requestBean;

    @Override
    public int getLayoutId() {
        // Missing extras leave isReply at -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            isReply = bundle.getInt("isReply", -1);
        return R.layout.activity_brand_circle_add_comment;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setRightTv("发送");
        mTitleBar.setRightTvColor(getResources().getColor(R.color.cea2533));
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtComment = findViewById(R.id.et_comment);

        // Any value but 0, including a missing extra that reads as -1, takes the reply branch,
        // which expects a "commentReply" bean in the intent.
        if (getIntent().getIntExtra("type", -1) == 0) {
            //发表直接评论
            mTitleBar.setTitle("发评论");
            mEtComment.setHint("写评论...");
        } else {
            //回复评论
            requestBean = (BrandCircleCommentReplyRequestBean) getIntent().getSerializableExtra("commentReply");
            LogUtil.showLog("TAG", "requestBean--->" + requestBean.toString());

            mTitleBar.setTitle("回复评论");
            mEtComment.setHint("回复" + getIntent().getStringExtra("commentReplyName"));
        }

        // setFilters replaces any filters from the layout with this one, which watches each
        // insertion for an @ sign.
        mEtComment.setFilters(new InputFilter[]{new MyInputFilter()});
        //输入框获取焦点弹出输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initEvents() {
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is compared, so text made only of spaces passes this check.
                if ("".equals(mEtComment.getText().toString())) {
                    ToastUtils.show(mContext, 2, getString(R.string.comment_tip), Toast.LENGTH_LONG);
                } else if ((!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude))) {
                    Editable editable = mEtComment.getText();
                    // Each mention added by setAtImageSpan is one ImageSpan with source "id,name".
                    // Splitting on the comma gives the id at index 0 and the name at index 1, so
                    // "7, nick" becomes AccountsBean("7", "nick") after trimming.
                    ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
                    if (spans.length > 0) {
                        List<AccountsBean> atBeanList = new ArrayList<>();
                        for (ImageSpan entry : spans) {
                            Log.e("TAG", "entry-->" + entry.getSource());
                            String[] ss = entry.getSource().split(",");
                            atBeanList.add(new AccountsBean(ss[0].trim(), ss[1].trim()));
                        }
                        // The mention list goes to the presenter as a JSON string. When the text
                        // has no spans, accounts keeps the value it already holds, which is ""
                        // until a send with mentions.
                        accounts = new Gson().toJson(atBeanList);
                        LogUtil.showLog("TAG", "accounts-->" + accounts);
                    }
                    // Same mode test as initView, so the branch matches the title and hint shown.
                    if (getIntent().getIntExtra("type", -1) == 0)
                        //发表直接评论
                        mPresenter.addBrandArticleComment(getIntent().getStringExtra("comment"),
                                mEtComment.getText().toString(), mLongitude, mLatitude, accounts);
                    else {
                        //回复评论
                        requestBean.setAccounts(accounts);
                        requestBean.setContent(mEtComment.getText().toString());
                        mPresenter.addBrandArticleCommentReply(requestBean);
                    }
                } else {
                    ToastUtils.show(mContext, "无法获取定位信息，请重试", Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Mentions JSON for the request; "" means no mentions were serialized.
     */
    String accounts = "";

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Only coarse location is requested. If it is denied the coordinates stay null, and send
        // then shows the location toast.
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mapLocationUtil = new AMapLocationUtil(BrandCircleAddCommentActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            if (aMapLocation != null) {
                                StringBuffer stringBuffer = new StringBuffer();
                                // Error code 0 is the location library's success code; the
                                // coordinates are kept as decimal strings.
                                if (aMapLocation.getErrorCode() == 0) {
                                    mLongitude = aMapLocation.getLongitude() + "";
                                    mLatitude = aMapLocation.getLatitude() + "";//评论，回复评论数据中集成
                                    // In reply mode the bean is updated here, so a fix that
                                    // arrives after the user starts typing still reaches the reply
                                    // request.
                                    if (requestBean != null) {
                                        requestBean.setLongitude(mLongitude);
                                        requestBean.setLatitude(mLatitude);
                                    }

                                    LogUtil.showLog("TAG", "mLongitude---mLatitude--->" + aMapLocation.getLongitude() + "--" + aMapLocation.getLatitude());
                                } else {
                                    ToastUtils.show(mContext, "无法获取定位信息，请重试", Toast.LENGTH_LONG);
                                }
                                // Location stops after the first non-null result, whether it
                                // succeeded or not, so a failed fix is not retried here; a null
                                // result leaves location running.
                                mapLocationUtil.stopLocation();
                            } else {
                                ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                            }
                        }
                    });
                } else {
                    ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Both events are posted sticky, so EventBus keeps the latest of each for later sticky
     * subscribers after this screen finishes. The reply list reloads on the BRAND_CIRCLE_COMMENT
     * success message.
     */
    @Override
    public void commentSuccess() {
        //刷新品牌圈数据
        EventBus.getDefault().postSticky(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_REFRESH, null));
        //评论成功广播
        EventBus.getDefault().postSticky(new EventMessage(EventMessage.BRAND_CIRCLE_COMMENT, EventMessage.MSG_SOUCCESS, null));
        finish();
    }

    /**
     * Request code 666 is the one onActivityResult matches to insert the picked friend.
     */
    private void goAt() {
        startActivityForResult(UserFriendListActivity.class, null, 666);
    }

    /**
     * Renders the name as a bitmap and puts it into a span over nameStr's characters. The span
     * source joins idStr and nameStr with a comma, which is the format the send handler splits.
     */
    private void setAtImageSpan(String nameStr, String idStr) {
        SpannableString ss = new SpannableString(nameStr);
        Bitmap bmp = getNameBitmap(nameStr);
        Drawable drawable = new BitmapDrawable(getResources(), bmp);
        drawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, idStr + "," + nameStr);
        ss.setSpan(imageSpan, 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtComment.getText().insert(mEtComment.getSelectionStart(), ss); // 光标所在位置插入文字
    }

    private List<AccountsBean> atBeens = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without returning a result, and then nothing is
        // inserted.
        if (requestCode == 666 && data != null) {
            LogUtil.showLog("TAG", "publish_content.getSelectionStart()-->");
            AccountsBean at = (AccountsBean) data.getSerializableExtra("at");
            atBeens.add(at);
            String tmpCidStr = data.getStringExtra("id");
            String tmpNameStr = data.getStringExtra("name");
            // Deletes the one character before the cursor so the mention takes its place; this is
            // the @ that opened the picker if the cursor has not moved.
            if (mEtComment.getSelectionStart() >= 1) {
                LogUtil.showLog("TAG", "publish_content.getSelectionStart()-->");
                mEtComment.getText().replace(mEtComment.getSelectionStart() - 1, mEtComment.getSelectionStart(), "");
            }
            // A span is added when either the id or the name is present.
            if (!TextUtils.isEmpty(tmpCidStr) || !TextUtils.isEmpty(tmpNameStr)) {
                setAtImageSpan(tmpNameStr, tmpCidStr);
            }
        }
    }

    /**
     * Draws the name in blue at text size 30 into a bitmap as wide as the measured text and as
     * tall as its glyph bounds. Prefixing "" turns a null name into the text "null".
     */
    private Bitmap getNameBitmap(String name) {
        String s = "" + name;
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.blue));
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        Rect rect = new Rect();
        paint.getTextBounds(s, 0, s.length(), rect);   // 文字长宽
        int textWidth = (int) paint.measureText(s);    // 文字长
        Bitmap bmp = Bitmap.createBitmap(textWidth, rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bmp);
        // Text bounds are measured from the baseline, so rect.top is negative. Drawing at y =
        // height - bottom puts the lowest glyph pixel on the bitmap's bottom edge: top -22 and
        // bottom 6 give height 28 and baseline 22.
        canvasTemp.drawText(s, rect.left, rect.height() - rect.bottom, paint);
        return bmp;
    }

    /**
     * Every insertion passes through unchanged. Only an insertion that is exactly a half-width or
     * full-width @ opens the picker, so pasted text that merely contains @ does not.
     */
    private class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            if (charSequence.toString().equalsIgnoreCase("@") || charSequence.toString().equalsIgnoreCase("＠")) {
                goAt();
            }
            return charSequence;
        }
    }
}
