/*
 * Shows a full-screen dimmed popup whose list of BrandUserScan entries animates in under an anchor
 * view and reports the tapped entry to a listener. The list is built once in the constructor, and
 * its height is either half the screen or wrap-content, as isWrap says. showAsDropDown plays the
 * in-animation and passes selectTitle to the adapter, so setSelectTitle must be called first to
 * affect that show. Closing goes through outPopupWindow, which plays the out-animation and
 * dismisses 400 ms later.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandUserPopAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.List;

public class CommPopupWindow extends PopupWindow {
    private Context context;
    private BrandUserPopAdapter mAdapter;
    private RecyclerView rv;
    private List<BrandUserScan> mBrandUserScen;
    private String selectTitle;
    private onPopupWindowItemClick mOnPopupWindowItemClick;
    /**
     * Created after initView has run, which is enough because only outPopupWindow posts to it.
     */
    private Handler mHandler;
    private boolean isWrap = false;

    public CommPopupWindow(Context context, List<BrandUserScan> mBrandUserScen, boolean isWrap) {
        super(context);
        this.context = context;
        this.mBrandUserScen = mBrandUserScen;
        this.isWrap = isWrap;
        initView();
        mHandler = new Handler();
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.album_folder_popup_window, null);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击弹框外 弹框消失
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setFocusable(false);
        setOutsideTouchable(true);
        //设置内容
        rv = (RecyclerView) v.findViewById(R.id.album_folder_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BrandUserPopAdapter(context, R.layout.brand_dz_pop_list_item, mBrandUserScen);
        rv.addItemDecoration(new DivderItemDecoration(context, 0.5f, Color.parseColor("#dcdcdc"), false, false, false, true));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        //动态设置RecyclerView的高度及其属性
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        // The list always spans the full screen width, whatever the anchor's width.
        params.width = ScreensUitls.getScreenWidth(context);
        if (isWrap) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // For example, a screen 1920 pixels tall gives a list 960 pixels tall.
            params.height = ScreensUitls.getScreenHeight(context) / 2;
        }

        rv.setLayoutParams(params);
        //点击列表外部区域PopupWindow消失
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that reach the inflated root close the popup through the animated path
                // instead of dismissing it at once.
                outPopupWindow();
            }
        });
        //设置内容
        setContentView(v);
        //设置触摸拦截
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //非焦点状态下拦截popupwindow外部的触摸事件
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE && !isFocusable()) {
                    return true;
                }
                return false;
            }
        });

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                final BrandUserScan brandUserScan = (BrandUserScan) o;
                // The listener is optional, and a tap does not close the popup by itself.
                if (mOnPopupWindowItemClick != null) {
                    mOnPopupWindowItemClick.setOnItemClcik(brandUserScan);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height becomes the space between the anchor's bottom edge and the
        // bottom of the display, e.g. 1920 - 300 = 1620 pixels for an anchor ending at y 300.
        // Earlier versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        rv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_in));
        // The title is handed to the adapter on each show, so a title set after showAsDropDown
        // applies only from the next show.
        mAdapter.setSelectTitle(selectTitle);

    }

    public void outPopupWindow() {
        //折叠PopupWindow
        rv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_out));
        // The 400 ms delay gives the out-animation time to play before the window is removed;
        // calling this twice posts two dismiss calls.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    public void setOnPopupWindowItemClick(onPopupWindowItemClick mOnPopupWindowItemClick) {
        this.mOnPopupWindowItemClick = mOnPopupWindowItemClick;
    }

    public interface onPopupWindowItemClick {

        void setOnItemClcik(BrandUserScan name);
    }
}
