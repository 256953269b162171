/*
 * Shows a dropdown panel for choosing a brand category: a list of top-level categories on the
 * left, a three-column grid of subcategories, an all/likes toggle, and confirm and reset buttons.
 * Tapping a top-level entry either rebuilds the grid from the top-level list (for the "全部" entry)
 * or loads subcategories from the server by the entry's id. The current choices live in
 * brandClassifyItemBean, mScreenClassifyBean, categroy_name and type, which all the click handlers
 * share. Confirm hands these choices to the registered onPopupWindowItemClick listener.
 * outPopupWindow plays the exit animation and dismisses after 400 ms.
 */
package com.ixvovel.mobile.main.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.brandcustomization.adapter.BrandDzCategroyAdapter;
import com.ixvovel.mobile.main.institute.adapter.ScreenCategroyAdapter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandTopTenPopupWindow extends PopupWindow {

    /**
     * Read only inside initView to size both lists, so the constructor must assign it before
     * calling initView.
     */
    private boolean isWrap = false;
    private Context context;
    private LinearLayout popview;
    private RecyclerView rv;
    private RecyclerView categroy_rv;
    private BrandDzCategroyAdapter mAdapter;
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    private ScreenCategroyAdapter mScreenCategroyAdapter;
    /**
     * Holds the last subcategory list returned by the server; the grid click handler reuses it for
     * items that are not built by setDefData.
     */
    private List<ScreenClassifyBean> mScreenClassifyBeans = new ArrayList<>();
    private onPopupWindowItemClick mOnPopupWindowItemClick;
    /**
     * The current top-level choice. It is set by setDefData to the adapter's first entry, by taps
     * on the left list, and by reset.
     */
    private BrandClassifyItemBean brandClassifyItemBean;
    private TextView btn_all, btn_likes,btn_enter,btn_cancle;
    private boolean isLikes = false;
    /**
     * The chosen subcategory, or null when none is picked; every top-level tap and every reset
     * clears it.
     */
    private ScreenClassifyBean mScreenClassifyBean;
    private Handler mHandler;
    /**
     * Either "likes" or null, as set by setCheckBtn, and passed unchanged to the confirm listener.
     */
    private String type = null;
    /**
     * Name of the highlighted top-level entry; showAsDropDown reapplies it to the adapter each
     * time the popup opens.
     */
    private String selectTitle;
    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    /**
     * The list is handed to the left adapter, and setDefData later reads it back through
     * mAdapter.getAll(), so it needs at least one element. The Handler is bound to the
     * constructing thread, which is where the delayed dismiss runs.
     */
    public BrandTopTenPopupWindow(Context context, List<BrandClassifyItemBean> brandClassifyItemBeen, boolean isWrap) {
        super(context);
        this.context = context;
        this.brandClassifyItemBeen = brandClassifyItemBeen;
        this.isWrap = isWrap;
        initView();
        mHandler = new Handler();
    }

    /**
     * Name of the picked subcategory, passed to the grid adapter on every refresh; the empty
     * string means none is picked.
     */
    private String categroy_name = "";

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.brand_top_ten_pop_window, null);
        // The window fills the screen with a translucent background, and stays unfocusable while
        // still receiving outside touches.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        popview = (LinearLayout) v.findViewById(R.id.popview);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        categroy_rv = (RecyclerView) v.findViewById(R.id.categroy_rv);
        btn_all = (TextView) v.findViewById(R.id.btn_all);
        btn_likes = (TextView) v.findViewById(R.id.btn_likes);
        btn_enter = (TextView) v.findViewById(R.id.btn_enter);
        btn_cancle = (TextView) v.findViewById(R.id.btn_cancle);
        mAdapter = new BrandDzCategroyAdapter(context, R.layout.brand_classify_left_list_item, brandClassifyItemBeen);
        mAdapter.setSelectTitle(selectTitle);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);

        mScreenCategroyAdapter = new ScreenCategroyAdapter(context, R.layout.categroy_screen_list_item, mScreenClassifyBeans);
        categroy_rv.setLayoutManager(new GridLayoutManager(context, 3));
        categroy_rv.setAdapter(mScreenCategroyAdapter);

        ViewGroup.LayoutParams params = rv.getLayoutParams();
        ViewGroup.LayoutParams params1 = categroy_rv.getLayoutParams();
        // When isWrap is false, each list is capped at half the screen; for example, a 1920 px
        // tall screen gives each list a height of 960 px.
        if (isWrap) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height =  ScreensUitls.getScreenHeight(context) / 2;
            params1.height = ScreensUitls.getScreenHeight(context) / 2;
        }
        rv.setLayoutParams(params);
        categroy_rv.setLayoutParams(params1);

        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outPopupWindow();
            }
        });

        btn_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(true);
            }
        });
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(false);
            }
        });

        // Confirm does not dismiss the popup. If the top-level choice is the "全部" entry, its id is
        // overwritten with the picked subcategory's id (or cleared), so the listener receives the
        // sub id through the top-level bean. After setDefData, that bean is the adapter's own
        // first element, so the change is made to that element.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPopupWindowItemClick != null) {
                    if (brandClassifyItemBean.getName().equals("全部")) {
                        if (mScreenClassifyBean != null){
                            brandClassifyItemBean.set_id(mScreenClassifyBean.get_id());
                        }else {
                            brandClassifyItemBean.set_id(null);
                        }
                    }
                    if (brandClassifyItemBean != null) {
                        LogUtil.showLog("msg---大分类：" + brandClassifyItemBean.toString());
                    }
                    if (mScreenClassifyBean != null) {
                        LogUtil.showLog("msg---小分类：" + mScreenClassifyBean.toString());
                    }
                    mOnPopupWindowItemClick.setOnItemClcik(brandClassifyItemBean, mScreenClassifyBean, type);
                }
            }
        });

        // Reset sets type to null and clears the subcategory choice. The new "全部" bean built here
        // is replaced at once, because setDefData reassigns brandClassifyItemBean to the adapter's
        // first entry.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(false);
                brandClassifyItemBean = new BrandClassifyItemBean();
                brandClassifyItemBean.setName("全部");
                mAdapter.setSelectTitle("全部");
                categroy_name = "";
                mScreenClassifyBean = null;
                mScreenCategroyAdapter.refreshItem(setDefData(), categroy_name);
            }
        });

        this.setContentView(v);
        // Returning true for ACTION_OUTSIDE while unfocusable consumes the touch before
        // PopupWindow's own outside-touch handling, so an outside tap does not close the window.
        // Closing happens through popview clicks and outPopupWindow.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE
                        && !isFocusable()) {
                    return true;
                }
                return false;
            }
        });

        // The subcategory choice is cleared before the grid changes, so a subcategory from the
        // previous category cannot be confirmed. For a non-"全部" entry, the grid keeps its old
        // items until the server responds.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                brandClassifyItemBean = (BrandClassifyItemBean) o;
                mAdapter.setSelectTitle(brandClassifyItemBean.getName());
                selectTitle = brandClassifyItemBean.getName();
                LogUtil.showLog("msg----分类点击:" + brandClassifyItemBean.getName());
                categroy_name = "";
                mScreenClassifyBean = null;
                if (brandClassifyItemBean.getName().equals("全部")) {
                    mScreenCategroyAdapter.refreshItem(setDefData(), categroy_name);
                } else {
                    getBrandClassList(brandClassifyItemBean.get_id());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });

        // Items built by setDefData carry isAll, so tapping one rebuilds the default grid. Any
        // other item re-renders the last server list, with the new categroy_name.
        mScreenCategroyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                mScreenClassifyBean = (ScreenClassifyBean) o;
                categroy_name = mScreenClassifyBean.getName();
                if (mScreenClassifyBean.isAll()) {
                    mScreenCategroyAdapter.refreshItem(setDefData(), categroy_name);
                } else {
                    mScreenCategroyAdapter.refreshItem(mScreenClassifyBeans, categroy_name);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });

        // The initial fill also sets brandClassifyItemBean to the first top-level entry, so
        // confirm has a top-level choice before any tap.
        mScreenCategroyAdapter.refreshItem(setDefData(), categroy_name);

    }

    /**
     * true selects "likes" and highlights that button; false clears type and highlights the all
     * button instead.
     */
    private void setCheckBtn(boolean blo) {
        if (blo) {
            type = "likes";
            btn_likes.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
            btn_likes.setTextColor(context.getResources().getColor(R.color.cea2533));
            btn_all.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_all.setTextColor(context.getResources().getColor(R.color.c0E050A));
        } else {
            type = null;
            btn_all.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
            btn_all.setTextColor(context.getResources().getColor(R.color.cea2533));
            btn_likes.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_likes.setTextColor(context.getResources().getColor(R.color.c0E050A));
        }
    }

    // Builds the default sub-category list from the top-level categories, skipping the first ("all") entry
    private List<ScreenClassifyBean> setDefData() {
        // This local list shadows the field of the same name, so the cached server list is left
        // untouched.
        List<ScreenClassifyBean> mScreenClassifyBeans = new ArrayList<>();
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            ScreenClassifyBean mScreenClassifyBean = new ScreenClassifyBean();
            mScreenClassifyBean.setName(mAdapter.getAll().get(i).getName());
            mScreenClassifyBean.set_id(mAdapter.getAll().get(i).get_id());
            mScreenClassifyBean.setImg(mAdapter.getAll().get(i).getImg());
            // The isAll flag is what lets the grid click handler tell these default items apart
            // from server-loaded ones.
            mScreenClassifyBean.setAll(true);
            mScreenClassifyBeans.add(mScreenClassifyBean);
        }
        // Needs a non-empty adapter list. For example, five top-level entries give four grid
        // items.
        mScreenClassifyBeans.remove(0);
        // A side effect: every call resets the top-level choice to the first entry, which is why
        // reset and the initial fill end up with that entry.
        brandClassifyItemBean = mAdapter.getAll().get(0);
        return mScreenClassifyBeans;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ limit the height to the space below the anchor
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the space below the anchor's visible bottom edge. For example, a
            // display height of 1920 px and an anchor bottom of 300 give 1620 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        popview.startAnimation(AnimationUtils.loadAnimation
                (context, R.anim.album_folder_popup_in));
        // Re-applies the stored title so the highlight matches the last top-level tap each time
        // the popup opens.
        mAdapter.setSelectTitle(selectTitle);
    }


    public void outPopupWindow() {
        popview.startAnimation(AnimationUtils.loadAnimation
                (context, R.anim.album_folder_popup_out));
        // The 400 ms delay gives the exit animation time to play before dismiss removes the view.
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

    /**
     * Receives the top-level bean, the subcategory bean or null, and the type ("likes" or null).
     */
    public interface onPopupWindowItemClick {
        public void setOnItemClcik(BrandClassifyItemBean bean, ScreenClassifyBean mScreenClassifyBean, String type);
    }


    private void getBrandClassList(String object_id){
        // Sends the stored token with the class-list parameters for the given id, and uses the
        // io_main scheduler transformer. The no-data and error callbacks are empty, so in those
        // cases the grid keeps its previous items.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GetBrandClassList(object_id)).compose(RxSchedulers.<List<ScreenClassifyBean>>io_main()).subscribe(new RxSubscriber<List<ScreenClassifyBean>>(context,false,new TypeToken<List<ScreenClassifyBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<ScreenClassifyBean> mScreenClassifyBeans) {
                // The response is cached in the field so that later taps on server-loaded grid
                // items can re-render this same list.
                BrandTopTenPopupWindow.this.mScreenClassifyBeans = mScreenClassifyBeans;
                mScreenCategroyAdapter.refreshItem(mScreenClassifyBeans, categroy_name);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String error) {

            }

            @Override
            protected void _NoData(int noData) {

            }
        });
    }
}
