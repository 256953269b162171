/*
 * Reusable title bar that inflates a fixed layout into itself and offers setters for the title,
 * the left and right buttons, the number badges, the scan entry, the flag, the more button and the
 * brand logo. Every constructor stores the context and calls initView, which looks up each child
 * view once into the fields. All later methods act on those fields, so initView must run before
 * any of them. Most setters also make their target visible, while the toggles and hide methods
 * change visibility back, so the final look depends on the order of calls.
 */
package com.selredex.lcommon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.R;

public class TitleBar extends LinearLayout {

    private Context mContext;
    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_left;
    private ImageButton iv_right1;
    private TextView tv_right_number;
    private ImageView title_image;
    private TextView tv_left_number;
    private RelativeLayout btn_left;
    private RelativeLayout btn_right;
    private RelativeLayout rl_bar;
    private ImageView iv_left;
    private ImageView iv_right;
    private View title_line;
    private TextView flag_1;
    private LinearLayout ll_scan;
    private ImageButton iv_more;
    private TextView tv_scan;
    private ImageView iv_scan;
    private SimpleDraweeView brand_logo;

    public TitleBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // 将自定义的布局文件添加到viewGroup中
        LayoutInflater.from(mContext).inflate(R.layout.title_bar, this);
        // 初始化控件
        tv_title = (TextView) findViewById(R.id.title_name);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_right1 = (ImageButton) findViewById(R.id.iv_right1);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right_number = (TextView) findViewById(R.id.tv_right_number);
        title_image = (ImageView) findViewById(R.id.title_image);
        tv_left_number = (TextView) findViewById(R.id.tv_left_number);
        btn_left = (RelativeLayout) findViewById(R.id.btn_left);
        btn_right = (RelativeLayout) findViewById(R.id.btn_right);
        rl_bar = (RelativeLayout) findViewById(R.id.rl_bar);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        title_line = findViewById(R.id.title_line);
        flag_1 = (TextView) findViewById(R.id.flag_1);
        ll_scan = (LinearLayout) findViewById(R.id.ll_scan);
        iv_more = (ImageButton) findViewById(R.id.iv_more);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        tv_scan = (TextView) findViewById(R.id.tv_scan);
        brand_logo = (SimpleDraweeView) findViewById(R.id.brand_logo);

    }

    // 设置标题栏左边按钮图标
    public void setLeftButtonImage(@DrawableRes int id) {
        // Sets the background, not the image source, so the icon is stretched to the view's
        // bounds.
        iv_left.setBackgroundResource(id);
    }

    // 如果左边按钮不是透明的，就调用该方法设置左边按钮的监听事件
    public void setLeftButtonLstener(OnClickListener l) {
        // The listener and the visibility are set together here; setLeftButtonGone can hide the
        // button again.
        btn_left.setOnClickListener(l);
        btn_left.setVisibility(View.VISIBLE);
    }

    public void setTitleLineHide() {
        title_line.setVisibility(View.GONE);
    }

    public void setTitleLineShow() {
        title_line.setVisibility(View.VISIBLE);
    }

    //设置标题栏名称
    public void setTitle(String s) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(s);
    }

    public void setTitle(int resId) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(resId);
    }

    //设置标题栏背景
    public void setTitleBackground(int resId) {
        // Swaps the text title for an image. hideTitleBackgroud only hides the image, so call
        // setTitle to bring the text back.
        tv_title.setVisibility(View.GONE);
        title_image.setVisibility(View.VISIBLE);
        title_image.setBackgroundResource(resId);
    }

    //设置扫描按钮的图标、点击和文字颜色
    public void setTvScan(int resId, OnClickListener l, boolean isMy) {
        iv_scan.setImageResource(resId);
        ll_scan.setVisibility(View.VISIBLE);
        ll_scan.setOnClickListener(l);
        // When isMy is true the label text is black, otherwise white; only the label colour
        // changes, not the icon.
        if (isMy) {
            tv_scan.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            tv_scan.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void hideTitleBackgroud() {
        title_image.setVisibility(View.GONE);
    }

    //设置标题栏名称颜色
    public void setTitleColor(int resColor) {
        // Takes a packed colour value, as setTextColor does; a colour resource id passed here
        // would be read as a colour itself.
        tv_title.setTextColor(resColor);
    }

    //获取标题栏名称
    public View getTitleView() {
        // Typed as View, though it returns the title TextView.
        return tv_title;
    }

    //设置标题栏右边文字按钮名称
    public void setRightTv(String str) {
        tv_right.setText(str);
        tv_right.setVisibility(View.VISIBLE);
    }

    public TextView getRightTv() {
        return tv_right;
    }

    //设置标题栏右边文字按钮背景
    public void setRightTvBackgroud(int resId) {
        tv_right.setBackgroundResource(resId);
    }

    //设置右边文字按钮点击
    public void setRightTvOnClickListener(OnClickListener l) {
        tv_right.setOnClickListener(l);
    }

    //设置标题栏右边文字颜色
    public void setRightTvColor(int colorId) {
        // Like setTitleColor, this takes a colour value, not a resource id.
        tv_right.setTextColor(colorId);
    }

    //设置标题点击
    public void setTitleOnClickListener(OnClickListener l) {
        tv_title.setOnClickListener(l);
    }

    //设置标题栏TextView出现图标
    public void setTitleTvDrawable(int resID) {
        Drawable mDrawable = getResources().getDrawable(resID);
        // setCompoundDrawables draws with whatever bounds are already set, so without this call
        // the drawable has empty bounds and does not show. For example, a 24x24 minimum size gives
        // bounds 0,0,24,24. The drawable goes in the right-hand slot and clears any left, top or
        // bottom drawable.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, mDrawable, null);
    }

    //设置标题栏右边TextView出现图标
    public void setRightTvDrawable(int resID) {
        Drawable mDrawable = getResources().getDrawable(resID);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        // Uses the same sizing as setTitleTvDrawable, applied to the right-hand text.
        tv_right.setCompoundDrawables(null, null, mDrawable, null);
    }

    //设置标题栏右边图标按钮点击
    public void setRightIvButtomListener(OnClickListener l) {
        // Shows only the right container; iv_right itself becomes visible through
        // setRightButtonImage.
        btn_right.setVisibility(VISIBLE);
        iv_right.setOnClickListener(l);
    }

    //设置标题栏右边文字按钮点击
    public void setRightTvButtomListener(OnClickListener l) {
        btn_right.setVisibility(VISIBLE);
        // Uses the same listener slot as setRightTvOnClickListener, so whichever runs last wins;
        // this one also shows btn_right.
        tv_right.setOnClickListener(l);
    }

    //设置标题栏右边图标1的点击
    public void setRightIvButtom1Listener(OnClickListener l) {
        btn_right.setVisibility(VISIBLE);
        iv_right1.setOnClickListener(l);
    }

    //设置标题栏的标题加粗显示
    public void setBoldTitle() {
        // Applies synthetic bold through the text paint; nothing in this class turns it off.
        tv_title.getPaint().setFakeBoldText(true);
    }

    //设置右边按钮的监听事件并显示右边按钮
    public void setRightButtonListener(OnClickListener l) {
        // The listener sits on the container, so a child given its own listener by the methods
        // above takes the taps on its own area instead.
        btn_right.setOnClickListener(l);
        btn_right.setVisibility(View.VISIBLE);
    }

    //设置标题栏右边按钮一的图标
    public void setRightButtonImage(@DrawableRes int id) {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(id);
    }

    //设置标题栏右边按钮二的图标
    public void setRightButton1Image(@DrawableRes int id) {
        iv_right1.setVisibility(View.VISIBLE);
        // Sets the background, not the image source, as the left icon does.
        iv_right1.setBackgroundResource(id);
    }

    //获取标题栏右边图标按钮
    public ImageView getIv_right() {
        return iv_right;
    }

    //设置标题栏背景的颜色
    public void setBackground(int color) {
        // Despite the parameter name, this takes a resource id, resolved by setBackgroundResource,
        // and paints rl_bar. It overloads rather than overrides View.setBackground(Drawable),
        // which still paints the outer bar.
        rl_bar.setBackgroundResource(color);
    }

    //设置标题栏左边数字
    public void setLeftNumberText(String str) {
        tv_left_number.setText(str);
    }

    //设置标题栏左边数字字体颜色
    public void setLeftNumberTextColor(int colorId) {
        tv_left_number.setTextColor(colorId);
    }

    //设置标题栏左边数字背景
    public void setLeftNubmerBackground(int id) {
        tv_left_number.setBackgroundResource(id);
    }

    //切换标题栏左边数字的显示和隐藏
    public void setLeftNumberGone() {
        // Toggles rather than hides. It checks only the badge's own visibility, so a hidden or
        // detached bar does not change the result.
        if (tv_left_number.getVisibility() == VISIBLE) {
            // An INVISIBLE badge counts as hidden here, so the toggle makes it VISIBLE.
            tv_left_number.setVisibility(GONE);
        } else {
            tv_left_number.setVisibility(VISIBLE);
        }
    }

    //设置标题栏右边数字
    public void setRightNumberText(String str) {
        tv_right_number.setText(str);
    }

    //设置标题栏右边数字字体颜色
    public void setRightNumberTextColor(int colorId) {
        tv_right_number.setTextColor(colorId);
    }

    //设置标题栏右边数字背景
    public void setRightNubmerBackground(int id) {
        tv_right_number.setBackgroundResource(id);
    }

    //获取标题栏右边消息数量的按钮
    public TextView getTv_right_number() {
        return tv_right_number;
    }

    //获取标题栏左边消息数量的按钮
    public TextView getTv_left_numBer() {
        return tv_left_number;
    }

    //切换标题栏右边数字的显示和隐藏
    public void setRightNumberGone() {
        // Same toggle as the left badge, checking only the badge's own visibility.
        if (tv_right_number.getVisibility() == View.VISIBLE) {
            tv_right_number.setVisibility(View.GONE);
        } else {
            tv_right_number.setVisibility(View.VISIBLE);
        }
    }

    //切换标题栏左边按钮的显示和隐藏
    public void setLeftButtonGone() {
        // Toggles the left button, checking only its own visibility like the badges.
        if (btn_left.getVisibility() == VISIBLE) {
            btn_left.setVisibility(GONE);
        } else {
            btn_left.setVisibility(VISIBLE);
        }
    }

    //设置标题栏右边图标按钮隐藏
    public void setRightButtonGone() {
        // Uses INVISIBLE, not GONE, so the button keeps its space in the layout.
        btn_right.setVisibility(INVISIBLE);
    }

    //设置标题栏右边图标按钮显示
    public void setRightButtonShow() {
        btn_right.setVisibility(VISIBLE);
    }

    //设置标题栏右边文字按钮显示
    public void setRightTvIsShow(boolean isShow) {
        if (!isShow) {
            tv_right.setVisibility(GONE);
        } else {
            tv_right.setVisibility(VISIBLE);
        }
    }

    //隐藏标题栏左边按钮
    public void setHideLeftIv() {
        // Hides only the icon; btn_left keeps its own visibility and any click listener.
        iv_left.setVisibility(GONE);
    }

    //设置标题栏左边TextView
    public void setLeftTv(String str) {
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText(str);
    }

    //设置标题栏左边TextView文字颜色
    public void setLeftTvColor(int color) {
        // Also takes a colour value, not a resource id.
        tv_left.setTextColor(color);
    }

    public void setFlag1Bg(int res) {
        // Shows the flag along with its new background; hideFlag hides it again.
        flag_1.setVisibility(View.VISIBLE);
        flag_1.setBackgroundResource(res);
    }

    public TextView getFlag_1() {
        return flag_1;
    }

    public void hideFlag() {
        flag_1.setVisibility(GONE);
    }

    public void setIvMore(OnClickListener l) {
        // Shows the more button and sets its listener in one call.
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setOnClickListener(l);
    }

    public void setBrandLog(String url) {
        brand_logo.setVisibility(View.VISIBLE);
        // url must be non-null, since Uri.parse throws on null; Fresco's view then loads the image
        // itself.
        brand_logo.setImageURI(Uri.parse(url));
    }
}
