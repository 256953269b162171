/*
 * Provides one placeholder view that switches between hidden, loading, no-data and network-error
 * looks on a single inflated layout. Callers set options first: setNoDataString picks the no-data
 * image and text, setHide or setHideBackground picks a transparent or white background, and
 * setLoadingMsg fills the loading text. They then call setErrorType with a state constant.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

/**
 * 空数据、加载中及加载失败的状态布局
 */

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int HIDE_LAYOUT = 1;
    public static final int NO_DATA = 2;
    public static final int NETWORK_ERROR = 3;
    public static final int LOADING_ = 4;
    /**
     * Values from here on are compared only against the type set by setNoDataString; setErrorType
     * does not handle them as states.
     */
    public static final int SHAISUAN = 5;
    public static final int SEARCH = 6;
    public static final int FRIEND = 7;
    public static final int FOR_YOU = 8;
    public static final int BRAND_SEARCH = 9;
    public static final int INPUT_VIDEO = 10;
    public static final int MY_TEAM = 11;
    public static final int BRAND_HOME_NODATA = 12;

    private Context context;
    private ImageView error_iv;  //图片
    private TextView error_tv;   //说明文本
    private TextView loading_msg;   //加载提示文本
    private LinearLayout error_layout;   //布局
    private RelativeLayout empty_layout; //背景布局
    private ProgressBar progress_bar; //等待线条
    private int mErrorState;
    /**
     * Shared by setHide and setHideBackground, and read only for NO_DATA and LOADING_, where true
     * picks a transparent background instead of white.
     */
    private boolean isHide;
    /**
     * Defaults to 0, which matches no constant, so the generic image and text are used until
     * setNoDataString is called.
     */
    private int type;


    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.error_layout, null);
        error_layout = (LinearLayout) v.findViewById(R.id.error_layout);
        empty_layout = (RelativeLayout) v.findViewById(R.id.empty_layout);
        error_iv = (ImageView) v.findViewById(R.id.error_iv);
        error_tv = (TextView) v.findViewById(R.id.error_tv);
        loading_msg = (TextView) v.findViewById(R.id.loading_msg);
        progress_bar = (ProgressBar) v.findViewById(R.id.progress_bar);
        setBackgroundColor(Color.TRANSPARENT);
        // The layout is inflated without a parent, so its params are set here: -1 is MATCH_PARENT
        // for both width and height.
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        addView(v);
    }

    /**
     * 设置背景颜色
     */
    public void setLayoutBackground(int color) {
        // Colours the inner background layout, which is separate from the background setErrorType
        // puts on this view itself.
        empty_layout.setBackgroundColor(color);
    }

    /**
     * Hides the view like setErrorType(HIDE_LAYOUT) but leaves the progress bar untouched, and it
     * records the hidden state in mErrorState.
     */
    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setHideBackground(boolean isHide) {
        this.isHide = isHide;
    }

    public void setNoDataString(int type) {
        this.type = type;
    }

    public void setLoadingMsg(String msg) {
        loading_msg.setText(msg);
        // Only shows the text; nothing in this class hides it again.
        loading_msg.setVisibility(VISIBLE);
    }

    public void setErrorType(int status) {
        // Every call starts from visible. HIDE_LAYOUT then hides the view again, and an unknown
        // status leaves only these two visibility changes.
        setVisibility(VISIBLE);
        error_tv.setVisibility(VISIBLE);
        switch (status) {
            case HIDE_LAYOUT:
                setVisibility(GONE);
                progress_bar.setVisibility(GONE);
                break;
            case NO_DATA:
                if (isHide) {
                    setBackgroundColor(Color.TRANSPARENT);
                } else {
                    setBackgroundColor(Color.WHITE);
                }
                progress_bar.setVisibility(GONE);
                error_layout.setVisibility(VISIBLE);
                // Image and text are chosen separately. BRAND_HOME_NODATA gets its own image,
                // while other types such as SEARCH keep the default image with their own line of
                // text.
                if (type == BRAND_HOME_NODATA) {
                    error_iv.setImageResource(R.mipmap.brand_no_data);
                } else {
                    error_iv.setImageResource(R.mipmap.wushuju);
                }
                if (type == SHAISUAN) {
                    error_tv.setText("亲的品味真的好高，小的满足不了啊");
                } else if (type == SEARCH) {
                    error_tv.setText("亲你确定输入都对了吗？");
                } else if (type == FOR_YOU) {
                    error_tv.setText("你还没有给品牌打过标签，快去打点标签吧。");
                } else if (type == FRIEND) {
                    error_tv.setText("你还没有好友，快去找点朋友吧。");
                } else if (type == BRAND_SEARCH) {
                    error_tv.setText("该分类下没有找到相关品牌");
                } else if (type == INPUT_VIDEO) {
                    error_tv.setText("没有找到相同分辨率的视频！");
                } else if (type == BRAND_HOME_NODATA) {
                    error_tv.setText("Ta还没有被渲谱过");
                } else {
                    error_tv.setText("除了空白，这里什么也没有！");
                }
                break;
            // The network error state keeps whatever background an earlier state set and ignores
            // type.
            case NETWORK_ERROR:
                progress_bar.setVisibility(GONE);
                error_iv.setImageResource(R.mipmap.jiazaishibai);
                error_layout.setVisibility(VISIBLE);
                error_tv.setText("亲，不是你的品味出了问题，是我们走神儿了。");
                break;
            // Loading only adds the progress bar; error_layout and its image and text keep
            // whatever they showed before.
            case LOADING_:
                if (isHide) {
                    setBackgroundColor(Color.TRANSPARENT);
                } else {
                    setBackgroundColor(Color.WHITE);
                }
                progress_bar.setVisibility(VISIBLE);
                break;
        }
    }
}
