/*
 * Shows a full-screen popup over a translucent dark backdrop, holding a three-column grid of brand
 * categories, and reports the tapped category to a registered listener. The constructor builds the
 * view once from the given list. showAsDropDown sizes the popup below its anchor on API 24 and
 * above, plays an enter animation and passes the selected title to the adapter. Tapping the
 * backdrop runs outPopupWindow, which plays an exit animation and dismisses the popup after 400 ms
 * through a Handler. While the window is not focusable, the touch interceptor consumes
 * ACTION_OUTSIDE events, so the default outside-touch handling does not run.
 */
package com.ixvovel.mobile.main.brandcustomization.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandcustomization.adapter.BrandDzCategroyAdapter;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class BrandCustiomizationPopwindow  extends PopupWindow {



    private Context context;
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    private LinearLayout popview;
    private RecyclerView rv;
    private Handler mHandler;
    private BrandDzCategroyAdapter mAdapter; // 适配器
    /**
     * When true, the grid height wraps its content; otherwise it is fixed at half the screen
     * height.
     */
    private boolean isWrap = false;

    /**
     * The adapter reads this only inside showAsDropDown, so set it before showing for the mark to
     * appear.
     */
    private String selectTitle; //选中标记的商品分类
    public String getSelectTitle() {
        return selectTitle;
    }
    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }
    /**
     * 自定义构造函数
     * @param context
     * @param classifyItemBeen
     * @param isWrap
     */
    public BrandCustiomizationPopwindow (Context context, List<BrandClassifyItemBean> classifyItemBeen, boolean isWrap){
        super(context);
        this.context = context;
        this.brandClassifyItemBeen = classifyItemBeen;
        this.isWrap = isWrap;
        // initView reads brandClassifyItemBeen and isWrap, so both must be assigned before it
        // runs; mHandler is used only later, by outPopupWindow.
        initView();
        mHandler = new Handler();
    }


    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.brand_custiomization_view,null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setFocusable(false);
        setOutsideTouchable(true);
        popview = (LinearLayout) v.findViewById(R.id.popview);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        mAdapter = new BrandDzCategroyAdapter(context,R.layout.brand_customization_popwindow_list_item,brandClassifyItemBeen);
        rv.setLayoutManager(new GridLayoutManager(context,3));
        // Adds 8dp spacing between cells; the 3 here must match the GridLayoutManager span of 3
        // set above.
        rv.addItemDecoration(new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(context,8.0F), true));
        rv.setAdapter(mAdapter);

        // Changes the layout params the inflater gave rv, e.g. with isWrap false and
        // getScreenHeight returning 1920, the grid height becomes 960.
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        params.width = ScreensUitls.getScreenWidth(context);

        if(isWrap){
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            params.height = ScreensUitls.getScreenHeight(context) / 2;
        }
        rv.setLayoutParams(params);
        // The listener is on the root view, so a tap on the backdrop around the grid closes the
        // popup with the exit animation instead of an immediate dismiss.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏
                outPopupWindow();
            }
        });

        setContentView(v);
        //外部触摸拦截
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断是否需要消失
                if (event.getAction()==MotionEvent.ACTION_OUTSIDE){//点了其他区域
                    if (!isFocusable()){
                        return true;//拦截touch事件,自身不消费,也不向外下发
                    }
                }
                return false;
            }
        });

        // The adapter passes the item as an Object, which is cast to BrandClassifyItemBean and
        // forwarded only if a listener is set; the popup itself stays open.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandClassifyItemBean classifyItemBean = (BrandClassifyItemBean) o;
                if (mOnPopupWindowItemClick !=null){
                    mOnPopupWindowItemClick.setOnItemClcik(classifyItemBean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the pixels from the anchor's visible bottom to
        // the screen bottom, e.g. 1920 − 300 = 1620, so the popup fills only the space below the
        // anchor.
        if(Build.VERSION.SDK_INT>=24) {//适配 android 7.0
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);

        //弹出动画
        popview.startAnimation(AnimationUtils.loadAnimation(context,R.anim.album_folder_popup_in));

        // Pushes the current selection to the adapter on every show.
        mAdapter.setSelectTitle(selectTitle);

    }

    public void outPopupWindow(){
        //退出动画,结束后关闭
        popview.startAnimation(AnimationUtils.loadAnimation(context,R.anim.album_folder_popup_out));

        // The 400 ms delay gives the exit animation time to play before dismiss.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    private onPopupWindowItemClick mOnPopupWindowItemClick;
    public void setOnPopupWindowItemClick(onPopupWindowItemClick mOnPopupWindowItemClick) {
        this.mOnPopupWindowItemClick = mOnPopupWindowItemClick;
    }
    /**
     * Callback for a tapped category; the popup does not dismiss itself after calling it.
     */
    public interface onPopupWindowItemClick{
        void setOnItemClcik(BrandClassifyItemBean bean);
    }
}
