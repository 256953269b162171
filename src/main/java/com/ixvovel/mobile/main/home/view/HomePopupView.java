/*
 * A full-screen, non-focusable filter popup with two linked lists: a vertical list of top-level
 * categories and a three-column grid of sub-categories. Choosing a top-level item either fills the
 * grid from the top-level list itself, for the "全部" entry, or loads its sub-categories from the
 * server. Three scope buttons set the mutually exclusive flags isAll, isPosition and isNearby. The
 * confirm button passes the chosen top-level item, the chosen sub-item and these flags to the
 * registered listener. Reset and the grid clicks rebuild the grid, and showAsDropDown resizes the
 * window below its anchor.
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

public class HomePopupView extends PopupWindow {

    private BrandDzCategroyAdapter mAdapter;
    private RecyclerView rv;
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    private BrandClassifyItemBean brandClassifyItemBean;
    private Context context;
    private LinearLayout popview;
    /**
     * When true, both lists wrap their content; otherwise each is fixed at half the screen height.
     */
    private boolean isWrap = false;
    private onPopupWindowItemClick mOnPopupWindowItemClick;
    private Handler mHandler;
    /**
     * Name of the highlighted top-level item, pushed to mAdapter on each show so the highlight
     * survives reopening.
     */
    private String selectTitle = "全部";
    /**
     * Picks the label set of the three scope buttons; it does not change their behaviour.
     */
    private boolean isHome;
    private RecyclerView categroy_rv;
    private ScreenCategroyAdapter mScreenCategroyAdapter;
    /**
     * Holds the last sub-category list fetched from the server, so clicking one of its items can
     * redraw the grid without a new request.
     */
    private List<ScreenClassifyBean> mScreenClassifyBeans = new ArrayList<>();
    /**
     * Name of the chosen grid item, passed to every grid refresh; emptied whenever the top-level
     * choice or the reset changes.
     */
    private String categroy_name = "";
    private String series_id = null;
    private TextView btn_all,btn_likes,btn_cancle,btn_enter,btn_fujin;

    private boolean isAll;
    private boolean isPosition;
    private boolean isNearby;
    /**
     * Chosen grid item; it stays null until a grid item is tapped, and then means "no
     * sub-category" to the confirm handler.
     */
    private ScreenClassifyBean mScreenClassifyBean;

    public String getSelectTitle() {

        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public HomePopupView(Context context, List<BrandClassifyItemBean> classifyItemBeen, boolean isWrap, boolean isHome) {
        super(context);
        this.context = context;
        this.brandClassifyItemBeen = classifyItemBeen;
        this.isWrap = isWrap;
        this.isHome = isHome;
        mHandler = new Handler();
        initView();
    }

    /**
     * The order of steps matters: the adapters must exist before setDefData runs in the last line,
     * because it reads mAdapter and also sets brandClassifyItemBean, which the confirm button
     * needs.
     */
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.home_pop_window, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Semi-transparent black fills the area around the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setFocusable(false);
        setOutsideTouchable(true);

        popview = (LinearLayout) v.findViewById(R.id.popview);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        categroy_rv = (RecyclerView) v.findViewById(R.id.categroy_rv);
        btn_all = (TextView) v.findViewById(R.id.btn_all);
        btn_likes = (TextView) v.findViewById(R.id.btn_likes);
        btn_enter = (TextView) v.findViewById(R.id.btn_enter);
        btn_cancle = (TextView) v.findViewById(R.id.btn_cancle);
        btn_fujin = (TextView) v.findViewById(R.id.btn_fujin);
        if (isHome) {
            btn_all.setText("全部");
            btn_likes.setText("同城");
            btn_fujin.setText("附近的人");
        } else {
            btn_all.setText("品味圈");
            btn_likes.setText("好友圈");
            btn_fujin.setText("关注的人");
        }
        mAdapter = new BrandDzCategroyAdapter(context, R.layout.brand_classify_left_list_item, brandClassifyItemBeen);
        mAdapter.setSelectTitle(selectTitle);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);

        mScreenCategroyAdapter = new ScreenCategroyAdapter(context, R.layout.categroy_screen_list_item, mScreenClassifyBeans);
        categroy_rv.setLayoutManager(new GridLayoutManager(context, 3));
        categroy_rv.setAdapter(mScreenCategroyAdapter);


        ViewGroup.LayoutParams params = rv.getLayoutParams();
        ViewGroup.LayoutParams params1 = categroy_rv.getLayoutParams();
        // Example without wrapping: on a 1920 px tall screen both lists get 960 px.
        if (isWrap) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreensUitls.getScreenHeight(context) / 2;
            params1.height = ScreensUitls.getScreenHeight(context) / 2;
        }
        rv.setLayoutParams(params);
        categroy_rv.setLayoutParams(params1);
        // Taps on the outer container close the popup with the exit animation rather than at once.
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePopupView.this.outPopupWindow();
            }
        });

        btn_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(2);
            }
        });
        // isAll starts true with the other two flags false, the same state setCheckBtn(1) sets, so
        // confirming before any scope tap reports the first scope.
        isAll = true;
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(1);
            }
        });
        btn_fujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBtn(3);
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the "全部" top-level entry the id sent is replaced by the id of the chosen
                // grid item, or by null when no grid item was chosen. This way one callback
                // carries either a category-wide choice or a specific one.
                if (mOnPopupWindowItemClick != null) {
                    if (brandClassifyItemBean.getName().equals("全部")) {//第一个
                        if (mScreenClassifyBean != null) {
                            brandClassifyItemBean.set_id(mScreenClassifyBean.get_id());
                        } else {
                            brandClassifyItemBean.set_id(null);
                        }
                    }
                    if (brandClassifyItemBean != null) {
                        LogUtil.showLog("msg---大分类："+brandClassifyItemBean.toString());
                    }
                    if (mScreenClassifyBean != null) {
                        LogUtil.showLog("msg---小分类："+mScreenClassifyBean.toString());
                    }
                    mOnPopupWindowItemClick.setOnItemClcik(brandClassifyItemBean,mScreenClassifyBean,isAll,isPosition,isNearby);
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//重置
                // Rebuilds the default state: the first scope, no sub-category and the grid filled
                // from the top-level list. The call to setDefData then sets brandClassifyItemBean
                // to the adapter's first item.
                brandClassifyItemBean=new BrandClassifyItemBean();
                brandClassifyItemBean.setName("全部");
                selectTitle = "全部";
                mAdapter.setSelectTitle("全部");
                categroy_name="";
                mScreenClassifyBean = null;
                setCheckBtn(1);
                mScreenCategroyAdapter.refreshItem(setDefData(),categroy_name);
            }
        });

        setContentView(v);
        // The window is not focusable but is outside-touchable, so returning true for
        // ACTION_OUTSIDE consumes those events before the window's default handling can act on
        // them. Outside taps therefore do nothing, and the window closes only through
        // outPopupWindow.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEvent.ACTION_OUTSIDE == motionEvent.getAction() && !isFocusable()) {
                    return true;
                }
                return false;
            }
        });

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // A new top-level choice clears the grid choice. The "全部" entry shows every other
                // top-level item in the grid; any other entry fetches its sub-categories by its
                // id.
                brandClassifyItemBean = (BrandClassifyItemBean) o;
                selectTitle = brandClassifyItemBean.getName();
                mAdapter.setSelectTitle(brandClassifyItemBean.getName());
                categroy_name = "";
                mScreenClassifyBean = null;
                if (brandClassifyItemBean.getName().equals("全部")) {
                    mScreenCategroyAdapter.refreshItem(setDefData(),categroy_name);
                } else {
                    getBrandClassList(brandClassifyItemBean.get_id());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


        mScreenCategroyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Items made by setDefData have isAll set, so tapping one redraws the default
                // grid. Otherwise the grid is redrawn from the last fetched list. Either way the
                // new categroy_name is passed to the adapter.
                mScreenClassifyBean = (ScreenClassifyBean) o;
                categroy_name = mScreenClassifyBean.getName();
                if (mScreenClassifyBean.isAll()) {
                    mScreenCategroyAdapter.refreshItem(setDefData(),categroy_name);
                } else {
                    mScreenCategroyAdapter.refreshItem(mScreenClassifyBeans,categroy_name);
                }


            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mScreenCategroyAdapter.refreshItem(setDefData(),categroy_name);
    }

    /**
     * 1, 2 and any other value select the first, second and third button. Each branch sets exactly
     * one of isAll, isPosition and isNearby to true and moves the selected background and text
     * colour to its button.
     */
    private void setCheckBtn(int i) {
        if(i==1){//全部
            isAll = true;
            isNearby = false;
            isPosition = false;
            btn_all.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
            btn_all.setTextColor(context.getResources().getColor(R.color.cea2533));
            btn_likes.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_likes.setTextColor(context.getResources().getColor(R.color.c0E050A));
            btn_fujin.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_fujin.setTextColor(context.getResources().getColor(R.color.c0E050A));
        }else if(i==2){//同城
            isAll = false;
            isNearby = false;
            isPosition = true;
            btn_likes.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
            btn_likes.setTextColor(context.getResources().getColor(R.color.cea2533));
            btn_all.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_all.setTextColor(context.getResources().getColor(R.color.c0E050A));
            btn_fujin.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_fujin.setTextColor(context.getResources().getColor(R.color.c0E050A));
        }else{//附近的人
            isAll = false;
            isNearby = true;
            isPosition = false;
            btn_fujin.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
            btn_fujin.setTextColor(context.getResources().getColor(R.color.cea2533));
            btn_all.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_all.setTextColor(context.getResources().getColor(R.color.c0E050A));
            btn_likes.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
            btn_likes.setTextColor(context.getResources().getColor(R.color.c0E050A));
        }
    }

    /**
     * 设置默认数据
     */
    private List<ScreenClassifyBean> setDefData() {
        List<ScreenClassifyBean> screenClassifyBeans = new ArrayList<>();
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            ScreenClassifyBean screenClassifyBean = new ScreenClassifyBean();
            screenClassifyBean.setName(mAdapter.getAll().get(i).getName());
            screenClassifyBean.set_id(mAdapter.getAll().get(i).get_id());
            screenClassifyBean.setImg(mAdapter.getAll().get(i).getImg());
            screenClassifyBean.setAll(true);
            screenClassifyBeans.add(screenClassifyBean);
        }
        screenClassifyBeans.remove(0);//默认去掉全部
        brandClassifyItemBean=mAdapter.getAll().get(0);
        return screenClassifyBeans;
    }

    /**
     * On API 24 and above the window height is set to the space from the anchor's visible bottom
     * to the bottom of the display. Example: a 1920 px display with an anchor ending at 300 px
     * gives a 1620 px window. The entry animation starts after showing, and the highlight is
     * restored from selectTitle.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
        popview.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_in));
        mAdapter.setSelectTitle(selectTitle);
    }


    /**
     * 关闭pop的方法
     */
    public void outPopupWindow() {
        popview.startAnimation(AnimationUtils.loadAnimation(context, R.anim.album_folder_popup_out));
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
     * 在线品牌分类列表
     */
    private void getBrandClassList(String series_id) {

        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GetBrandClassList(series_id))
                .compose(RxSchedulers.<List<ScreenClassifyBean>>io_main())
                .subscribe(new RxSubscriber<List<ScreenClassifyBean>>(context, false, new TypeToken<List<ScreenClassifyBean>>() {
                }.getType(), false) {

                    @Override
                    protected void _onNext(List<ScreenClassifyBean> screenClassifyBeans) {
                        // The list is kept so later grid clicks on non-default items can redraw
                        // from it. The no-data, error and empty callbacks do nothing, so the grid
                        // keeps showing whatever it held before.
                        mScreenClassifyBeans = screenClassifyBeans;
                        mScreenCategroyAdapter.refreshItem(screenClassifyBeans,categroy_name);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }


    /**
     * Receives the confirmed selection: the top-level item, the grid item (null when none was
     * tapped), and the three scope flags, of which exactly one is true.
     */
    public interface onPopupWindowItemClick {
        void setOnItemClcik(BrandClassifyItemBean type, ScreenClassifyBean small,boolean isAll, boolean isPosition, boolean isNearby);
    }
}
