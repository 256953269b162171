/*
 * Shows a full-screen translucent popup where the user narrows a brand choice in three steps, or
 * by keyword search, and then reports the result through one callback. The left list holds the
 * top-level categories given to the constructor. Tapping one fills the middle grid with its
 * sub-categories from the server. Tapping a sub-category fetches its brands into a grid that
 * replaces the middle grid. The fields brandclass_id, series and brand_id hold the current picks,
 * and a pick at one level clears those below it; the confirm, cancel, brand and search-result taps
 * pass ids to onPopupWindowItemClick and dismiss.
 */
package com.ixvovel.mobile.main.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.brandcustomization.adapter.BrandDzCategroyAdapter;
import com.ixvovel.mobile.main.institute.adapter.ScreenCategroyAdapter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.adapter.BrandAdapter;
import com.ixvovel.mobile.main.user.adapter.SearchBrandAdapter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPopView extends PopupWindow {

    private Context mContext;
    private LinearLayout popview;
    private RecyclerView rv;
    /**
     * Top-level categories from the caller. The list must be non-empty, because index 0 is read as
     * the default selection in setView and in the cancel handler.
     */
    private List<BrandClassifyItemBean> brandClassifyItemBeen ; //分类列表
    private EditText et_search; //搜索
    private RecyclerView search_rv;
    private LinearLayout select_ll;
    private SearchBrandAdapter mSearchAdapter;

    private ScreenCategroyAdapter mScreenCategroyAdapter;
    /**
     * Sub-categories for the middle grid. getBrandClassList replaces this reference with each
     * server response.
     */
    private List<ScreenClassifyBean> mScreenClassifyBeans = new ArrayList<>();
    private RecyclerView categroy_rv;
    private BrandAdapter mBrandAdapter;
    private RecyclerView brand_rv;
    /**
     * Backing list handed to SearchBrandAdapter at construction; later search results go in
     * through replaceAll.
     */
    private List<BrandBean> brandBeans = new ArrayList<>();

    /**
     * Passed to refreshItem with every sub-category refresh and reset to empty on each left-list
     * tap; nothing in this class sets it to any other value.
     */
    private String categroy_name = "";

    private TextView btn_cancle;
    private TextView btn_enter;
    /**
     * Created on the constructing thread and used only to delay dismiss until the exit animation
     * has run.
     */
    private Handler mHandler;
    private BrandClassifyItemBean brandClassifyItemBean;
    private onPopupWindowItemClick mOnPopupWindowItemClick;
    private BrandDzCategroyAdapter mAdapter;

    /**
     * Current selection handed to the callback: brandclass_id comes from the left list, series
     * from the sub-category grid and brand_id from the brand grid. Null means not chosen, and
     * choosing a level clears every level below it.
     */
    private String brand_id = null;
    private String brandclass_id = null;
    private String series = null;


    /**
     * Builds all views at once. The first category's sub-categories are requested immediately, so
     * brandClassifyItemBeen must already hold at least one item.
     */
    public UserInfoPopView(Context context, List<BrandClassifyItemBean> brandClassifyItemBeen) {
        this.mContext = context;
        this.brandClassifyItemBeen = brandClassifyItemBeen;
        mHandler = new Handler();
        initView();

    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.user_info_pop_view, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB colour with alpha 0x50 over black, giving a translucent dark backdrop behind the
        // panel.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        // Being focusable, together with INPUT_METHOD_NEEDED and ADJUST_RESIZE, lets the search
        // field open the soft keyboard and makes the window resize around it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed only when the popup is not focusable. initView sets
                // it focusable, so this returns false and they fall through to the popup's default
                // outside-touch handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !isFocusable();
                }
                return false;
            }
        });
        // Views are bound and listeners set on the inflated view before it becomes the content
        // view.
        setView(v);
        setContentView(v);
    }


    private void setView(View v) {

        popview = (LinearLayout) v.findViewById(R.id.popview);
        rv = (RecyclerView) v.findViewById(R.id.rv);

        et_search = (EditText) v.findViewById(R.id.et_search);
        search_rv = (RecyclerView) v.findViewById(R.id.search_rv);
        select_ll = (LinearLayout) v.findViewById(R.id.select_ll);


        mAdapter = new BrandDzCategroyAdapter(mContext, R.layout.brand_classify_left_list_item, brandClassifyItemBeen);
        // The first category starts highlighted, matching the sub-category request made for it
        // further down.
        mAdapter.setSelectTitle(brandClassifyItemBeen.get(0).getName());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        ViewGroup.LayoutParams params2 = search_rv.getLayoutParams();
        // The left list is fixed at half the screen height, for example 960 px on a 1920 px
        // screen. search_rv's params are read and set back unchanged.
        params.height = ScreensUitls.getScreenHeight(mContext) / 2;
        rv.setLayoutParams(params);
        search_rv.setLayoutParams(params2);

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // A left tap sets the class id and clears series and brand, since those belonged
                // to the previous class.
                brandClassifyItemBean = (BrandClassifyItemBean) o;
                brandclass_id = brandClassifyItemBean.get_id();
                brand_id = null;
                series = null;
                mAdapter.setSelectTitle(brandClassifyItemBean.getName());
                categroy_name = "";
                // The "全部" entry skips the network: its grid is filled locally from setDefData.
                // categroy_rv and its adapter are bound later in setView, but before any tap can
                // arrive.
                if (brandClassifyItemBean.getName().equals("全部")){
                    categroy_rv.setVisibility(View.VISIBLE);
                    brand_rv.setVisibility(View.GONE);
                    mScreenCategroyAdapter.refreshItem(setDefData(), categroy_name);

                }else {
                    getBrandClassList(brandClassifyItemBean.get_id());
                }


            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


        // Middle grid of sub-categories with three columns, also sized to half the screen height.
        categroy_rv = (RecyclerView) v.findViewById(R.id.categroy_rv);
        mScreenCategroyAdapter = new ScreenCategroyAdapter(mContext, R.layout.categroy_screen_list_item, mScreenClassifyBeans);
        categroy_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        categroy_rv.setAdapter(mScreenCategroyAdapter);

        ViewGroup.LayoutParams params1 = categroy_rv.getLayoutParams();
        params1.height = ScreensUitls.getScreenHeight(mContext) / 2;
        categroy_rv.setLayoutParams(params1);
        // Initial load for the first category; the response arrives asynchronously and fills this
        // grid.
        getBrandClassList(brandClassifyItemBeen.get(0).get_id());

        mScreenCategroyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                ScreenClassifyBean screenClassifyBean = (ScreenClassifyBean) o;

                // Choosing a sub-category records it as series, clears any brand and fetches its
                // brands. The brand grid then replaces this grid in the handler.
                brand_id = null;
                series = screenClassifyBean.get_id();
                getBrand(screenClassifyBean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        brand_rv = (RecyclerView) v.findViewById(R.id.brand_rv);
        mBrandAdapter = new BrandAdapter(mContext);
        brand_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        brand_rv.setAdapter(mBrandAdapter);
        mBrandAdapter.setmOnItemClickLisenter(new BrandAdapter.OnItemClickLisenter() {
            @Override
            public void onItemClick(String id) {
                // A brand tap completes the selection and reports all three ids at once. With no
                // callback registered, the popup stays open.
                brand_id = id;
               if (mOnPopupWindowItemClick != null) {
                    mOnPopupWindowItemClick.setOnItemClcik(brand_id, brandclass_id,series);
                    dismiss();
                }
            }
        });

        btn_cancle = (TextView) v.findViewById(R.id.btn_cancle);
        btn_enter = (TextView) v.findViewById(R.id.btn_enter);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel restores the first category and reloads its sub-categories, so the panels
                // return to their starting state. It then clears all three ids and reports three
                // nulls.
                mAdapter.setSelectTitle(brandClassifyItemBeen.get(0).getName());
                getBrandClassList(brandClassifyItemBeen.get(0).get_id());
                brand_id = null;
                brandclass_id = null;
                series = null;
                if (mOnPopupWindowItemClick != null) {
                    mOnPopupWindowItemClick.setOnItemClcik(brand_id, brandclass_id,series);
                    dismiss();
                }

            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports whatever selection is current, so a class with no series or
                // brand is passed on as it stands.
                if (mOnPopupWindowItemClick != null) {
                    mOnPopupWindowItemClick.setOnItemClcik(brand_id, brandclass_id,series);
                    dismiss();
                }

            }
        });

        // A tap on popview dismisses without calling the callback; the selection fields keep their
        // values for the next show.
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //搜索点击
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a request, and a blank or whitespace-only
                // keyword shows a toast instead. Returning false leaves the editor's default
                // action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入关键字", Toast.LENGTH_LONG);
                    } else {

                        searchBrand(et_search.getText().toString().trim());

                    }
                }
                return false;
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field switches back to the category panels. Typing alone never
                // shows search results; they appear only when a search response arrives.
                if (TextUtils.isEmpty(s)) {
                    select_ll.setVisibility(View.VISIBLE);
                    search_rv.setVisibility(View.GONE);
                }

            }
        });


        // Search results use a four-column grid, unlike the three-column category and brand grids.
        mSearchAdapter = new SearchBrandAdapter(mContext, R.layout.publis_select_brand_list_item, brandBeans);
        search_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        search_rv.setAdapter(mSearchAdapter);

        mSearchAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean brandBean = (BrandBean) o;
                if (mOnPopupWindowItemClick != null) {
                    // A search hit reports only its brand id, with null class and series,
                    // regardless of any category picks made before.
                    mOnPopupWindowItemClick.setOnItemClcik(brandBean.getBrand_id(), null, null);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


    }

    /**
     * On Android 7.0 and later the height becomes the space below the anchor's visible bottom,
     * replacing the MATCH_PARENT height set in initView. For example, a 1920 px display with an
     * anchor ending at y 300 gives 1620.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
        // The entry animation starts on the panel once the window is showing.
        Animation toright = AnimationUtils.loadAnimation(mContext, R.anim.album_folder_popup_in);
        popview.startAnimation(toright);
    }


    /**
     * Plays the exit animation on the panel, then dismisses 400 ms later through mHandler, so the
     * animation has time to run before the window goes away.
     */
    public void outPopupWindow() {
        Animation toleft = AnimationUtils.loadAnimation(mContext, R.anim.album_folder_popup_out);
        popview.startAnimation(toleft);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfoPopView.this.dismiss();
            }
        }, 400);
    }

    /**
     * Builds the grid for the "全部" entry from the left list itself. Each category becomes a
     * ScreenClassifyBean marked setAll(true), and the item at index 0 is dropped, so [X, A, B]
     * gives [A, B]. The left list must be non-empty, or remove(0) throws.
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
        screenClassifyBeans.remove(0);
        return screenClassifyBeans;
    }

    /**
     * http获取品牌分类列表
     */
    private void getBrandClassList(String classid) {

        // Requests the sub-categories of classid using the cached token. On success the response
        // replaces mScreenClassifyBeans, the category grid is shown in place of the brand grid,
        // and the adapter is re-attached and refreshed with categroy_name. The no-data and error
        // callbacks leave the current grid unchanged.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GetBrandClassList(classid))
                .compose(RxSchedulers.<List<ScreenClassifyBean>>io_main())
                .subscribe(new RxSubscriber<List<ScreenClassifyBean>>(mContext, false,
                        new TypeToken<List<ScreenClassifyBean>>() {
                        }.getType(), false) {
                    @Override
                    protected void _onNext(List<ScreenClassifyBean> screenClassifyBeens) {
                        mScreenClassifyBeans = screenClassifyBeens;
                        categroy_rv.setVisibility(View.VISIBLE);
                        brand_rv.setVisibility(View.GONE);
                        categroy_rv.setAdapter(mScreenCategroyAdapter);
                        mScreenCategroyAdapter.refreshItem(mScreenClassifyBeans, categroy_name);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String tr) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });

    }

    private void getBrand(String class_id) {
        // Fetches the brands of one sub-category. The list is posted as message 1 to handler,
        // which swaps the grids and updates the adapter.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandListBySecondClass(class_id))
                .compose(RxSchedulers.<List<BrandBean>>io_main())
                .subscribe(new RxSubscriber<List<BrandBean>>(mContext, new TypeToken<ArrayList<BrandBean>>() {
                }.getType(), false) {


                    @Override
                    protected void _onNext(List<BrandBean> brandBeen) {

                        LogUtil.showLog("msg----brandBean:" + brandBeen.toString());

                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = brandBeen;
                        handler.sendMessage(message);

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String tr) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }

    /**
     * Handler bound to the thread that creates the popup; it acts only on message 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Message 1 must carry a List<BrandBean> that accepts insertion. A BrandBean
                // carrying only the name "不选品牌" is inserted at index 0, so the brand grid always
                // begins with that entry ahead of the server's brands.
                List<BrandBean> brandBeans = (List<BrandBean>) msg.obj;

                categroy_rv.setVisibility(View.GONE);
                brand_rv.setVisibility(View.VISIBLE);
                BrandBean mBrandBean = new BrandBean();
                mBrandBean.setName("不选品牌");
                brandBeans.add(0,mBrandBean);
                mBrandAdapter.refreshItem(brandBeans);
            }
        }
    };

    public void setOnPopupWindowItemClick(onPopupWindowItemClick mOnPopupWindowItemClick) {

        this.mOnPopupWindowItemClick = mOnPopupWindowItemClick;
    }

    /**
     * Receives the chosen brand, class and series ids, any of which may be null; cancel sends all
     * three as null.
     */
    public interface onPopupWindowItemClick {
        void setOnItemClcik(String brandId, String brandClassId, String series);
    }


    /**
     * 搜索品牌
     *
     * @param keyword 关键字
     */
    private void searchBrand(String keyword) {
        // Searches brands by keyword. A result replaces the search grid's contents and hides the
        // category panels. Among the no-data codes only 902 shows a toast, and other failures show
        // nothing.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.searchBrand(keyword))
                .compose(RxSchedulers.<List<BrandBean>>io_main())
                .subscribe(new RxSubscriber<List<BrandBean>>(mContext, new TypeToken<List<BrandBean>>() {
                }.getType(), false) {

                    @Override
                    protected void _onNext(List<BrandBean> searchBrandBeen) {

                        mSearchAdapter.replaceAll(searchBrandBeen);
                        select_ll.setVisibility(View.GONE);
                        search_rv.setVisibility(View.VISIBLE);


                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String tr) {

                    }

                    @Override
                    protected void _NoData(int code) {
                        if (code == 902) {
                            ToastUtils.show(mContext, "没找到相关内容哦", Toast.LENGTH_LONG);
                        }
                    }
                });

    }
}
