/*
 * Walks the user through a drill-down picker (top-level category, subcategory, brand, then brand
 * series) and returns the choice to the caller through setResult before finishing. Each step asks
 * the presenter or the API for data, and the matching callback swaps a new adapter into the single
 * grid RecyclerView class_rv. The static LEVEL field records which step is on screen.
 * setBrandClass branches on it to tell top-level responses from subcategory responses, and
 * onBackPressed uses it to restore the previous adapter. When a BrandBean arrives in the
 * BRAND_INFO extra, the category steps are skipped and that brand's series are shown directly. A
 * result carries either the string "-1" under BRAND_ID with a ScreenClassifyBean, when no brand is
 * chosen, or a SelectBrandbean together with the BrandBean.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectBrandAdapter;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectClassAdapter;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectSeriesAdapter;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectSeriesAdapter1;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.login.Presenter.BrandSelectPresenter;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.contract.BrandSelectContract;
import com.ixvovel.mobile.main.login.model.BrandSelectModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishSeclecBrandActivity extends BaseActivity<BrandSelectPresenter, BrandSelectModel> implements BrandSelectContract.View {


    private ImageButton btn_back;
    private TextView et_search;
    /**
     * Top-level category list kept from the LEVEL 1 response, so a back press from step 2 can
     * refill mAdapter without another request.
     */
    private List<CategroyBean> categroyBeen1;
    private RecyclerView class_rv;
    private TextView choose_title;
    /**
     * mAdapter shows top-level categories and mAdapter1 shows subcategories; both are kept so
     * onBackPressed can put them back.
     */
    private PublishSelectClassAdapter mAdapter;
    private PublishSelectClassAdapter mAdapter1;
    private PublishSelectSeriesAdapter1 mSeriesAdapter1;
    private PublishSelectSeriesAdapter mSeriesAdapter;
    private PublishSelectBrandAdapter mBrandAdapter;
    private PublishSelectBrandAdapter mSearchBrandAdapter;
    /**
     * Brand passed in through BRAND_INFO. When it is non-null the activity starts at the series
     * step and any back press simply finishes.
     */
    private BrandBean brandBean;
    /**
     * Static, so one value is shared by every instance of this activity and outlives it;
     * initObject resets it to 1, or setSeriresData sets it to 3, on each start.
     */
    private static int LEVEL = -1 ;     // 1--分类例表 2--二级分类 3--品牌  4--品牌系列
    private RelativeLayout search_view;
    /**
     * Id of the tapped top-level category; it is sent with every "-1" result and is the key for
     * getSeriesList.
     */
    private String brandclass_id;
    /**
     * Built from the tapped subcategory. Its brandclass_id holds the subcategory id, which
     * setBrandListBySecondClass returns either as the class or as the single series entry.
     */
    BrandBean.SeriesBean seriesBean;
    /**
     * Last brand list loaded. Because it is the same list object that later gets the placeholder
     * prepended, it includes the 不选品牌 entry at index 0 when handed to the search screen.
     */
    private List<BrandBean> brandBeanList;
    /**
     * Tapped subcategory; read by noData.
     */
    CategroyBean mCategroyBean;
    /**
     * Name and image of the tapped top-level category, used for the result when the 其他 entry is
     * picked.
     */
    String categroyName;
    String categroyImage;
    /**
     * Starts empty and backs both class adapters until replaceAll fills them.
     */
    private List<CategroyBean> categroyBeen = new ArrayList<>();
    private TextView title_name;
    private boolean isSearch = false;

    @Override
    public int getLayoutId() {
        // brandBean decides whether initObject starts at the category step or jumps straight to
        // the series step.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            brandBean= (BrandBean) bundle.getSerializable(AppConstant.BRAND_INFO);
        }

        return R.layout.activity_publish_select_brand;
    }

    @Override
    public void initView() {
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        et_search = (TextView) findViewById(R.id.et_search);
        choose_title = (TextView) findViewById(R.id.choose_title);
        class_rv = (RecyclerView) findViewById(R.id.class_rv);
        search_view = (RelativeLayout) findViewById(R.id.search_view);
        title_name = (TextView) findViewById(R.id.title_name);
    }

    @Override
    public void initEvents() {
        et_search.setOnClickListener(this);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button shares the level-aware navigation of onBackPressed.
                onBackPressed();
            }
        });
    }

    /**
     * 搜索。
     */
    private void search(){
        // Trimmed so whitespace-only input counts as empty and shows the toast instead of sending
        // a query.
        String searchContext = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(searchContext)){
            ToastUtils.show(mContext, "输入框为空，请输入", Toast.LENGTH_LONG);
            return;
        }
        // Results arrive in setSearchBrand.
        isSearch = true;
        mPresenter.getSearchBrand(searchContext);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == et_search){
            Bundle mBundle = new Bundle();
            // At the top level the search screen searches all brands. Deeper in the flow it gets
            // the loaded brand list to search within, which stays null until setBrandByClass or
            // setBrandListBySecondClass has run.
            if (LEVEL == 1){
                mBundle.putString("isBrandClss","All");
            }else {
                mBundle.putSerializable("brandList", (Serializable) brandBeanList);
                mBundle.putString("isBrandClss","CLASS");
            }
            startActivity(PublishBrandSerchActivity.class, mBundle);
        }
    }

    @Override
    public void initObject() {
        // Registered so a code-100 EventMessage can close this picker; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setMVP();
        // With no brand given, start at LEVEL 1 with an empty grid. The request with id "0" fills
        // it through setBrandClass, which reads the response as top-level because LEVEL is already
        // 1.
        if (brandBean==null){
            mAdapter = new PublishSelectClassAdapter(mContext, R.layout.publis_select_brand_list_item, categroyBeen);
            class_rv.setLayoutManager( new GridLayoutManager(mContext, 3));
            class_rv.setAdapter(mAdapter);
            LEVEL = 1;
            mPresenter.getBrandClass("0");
        }else {
            setSeriresData(brandBean);
        }
    }

    @Override
    public void setBrandClass(List<CategroyBean> brandClass) {
        LogUtil.showLog("msg----分类:" + brandClass.toString());
        search_view.setVisibility(View.VISIBLE);
        title_name.setVisibility(View.GONE);
        // One callback serves both category levels, and LEVEL, set when the request is made,
        // decides which adapter receives the list.
        if (LEVEL == 2){
            CategroyBean categroyBean = new CategroyBean();
            categroyBean.setName("其他");
            // Appends a synthetic 其他 entry with no id, so the user can stop at the top-level
            // category without picking a subcategory.
            brandClass.add(brandClass.size(), categroyBean);
            mAdapter1.replaceAll(brandClass);
            mAdapter1.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    CategroyBean categroyBean = (CategroyBean) o;
                    mCategroyBean = categroyBean;
                    // The synthetic entry is recognised by its name alone.
                    if (categroyBean.getName().equals("其他")){
                        ScreenClassifyBean screenClassifyBean = new ScreenClassifyBean();
                        // The result for 其他 has an empty id and the top-level category's name and
                        // image saved at LEVEL 1, with BRAND_ID "-1".
                        screenClassifyBean.set_id("");
                        screenClassifyBean.setImg(categroyImage);
                        screenClassifyBean.setName(categroyName);
                        Intent intent = new Intent();
                        intent.putExtra(AppConstant.BRAND_ID, "-1");
                        intent.putExtra("screenClassifyBean", screenClassifyBean);
                        intent.putExtra("brandclass_id", brandclass_id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        // Stores the subcategory as a SeriesBean, so the brand-list callback can
                        // return it when 不选品牌 is chosen or use its id as the series.
                        seriesBean = new BrandBean.SeriesBean();
                        seriesBean.setBrandclass_id(categroyBean.get_id());
                        seriesBean.setImg(categroyBean.getImg());
                        seriesBean.setName(categroyBean.getName());
                        mPresenter.getBrandListBySecondClass(categroyBean.get_id());
                        LEVEL = 3;
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }else if (LEVEL == 1) {
            // Kept so a back press from step 2 can restore this list.
            categroyBeen1 = brandClass;
            mAdapter.replaceAll(categroyBeen1);
            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    CategroyBean categroyBean = (CategroyBean) o;
                    categroyName = categroyBean.getName();
                    categroyImage = categroyBean.getImg();
                    brandclass_id = categroyBean.get_id();
                    // A new subcategory adapter is made on each tap, so back presses from later
                    // steps restore the most recently opened subcategory list.
                    mAdapter1 = new PublishSelectClassAdapter(mContext, R.layout.publis_select_brand_list_item, categroyBeen);
                    class_rv.setLayoutManager( new GridLayoutManager(mContext, 3));
                    class_rv.setAdapter(mAdapter1);
                    // LEVEL becomes 2 right after the request, so the response is routed to the
                    // subcategory branch above.
                    mPresenter.getBrandClass(brandclass_id);
                    LEVEL = 2;
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }

    }

    @Override
    public void setBrandByClass(List<BrandBean> brandbean) {
        // brandBeanList points at the same list, so it also receives the placeholder added next.
        brandBeanList = brandbean;
        BrandBean mBrandBean = new BrandBean();
        mBrandBean.setName("不选品牌");
        // Index 0 is a placeholder holding only a name; tapping it means no brand is chosen.
        brandbean.add(0, mBrandBean);
        choose_title.setText("请选择品牌");
        mBrandAdapter = new PublishSelectBrandAdapter(mContext, R.layout.publis_select_brand_list_item, brandbean);
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        class_rv.setAdapter(mBrandAdapter);
        mBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Placeholder tapped: instead of returning, fetch the classes under the top-level
                // brandclass_id and show them at LEVEL 4.
                if (position == 0){
                    LEVEL = 4;
                    getSeriesList();
                }else {
                    BrandBean brandBean = (BrandBean) o;
                    // Stamps the current top-level category id onto the brand before its series
                    // are shown.
                    brandBean.setBrandclass_id(brandclass_id);
                    setSeriresData(brandBean);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void setBrandListBySecondClass(List<BrandBean> brandbean) {
        brandBeanList = brandbean;
        // Unlike setBrandByClass, both choices in this list return a result at once instead of
        // opening another step.
        LEVEL = 3;
        BrandBean mBrandBean = new BrandBean();
        mBrandBean.setName("不选品牌");
        brandbean.add(0, mBrandBean);
        choose_title.setText("请选择品牌");
        mBrandAdapter = new PublishSelectBrandAdapter(mContext, R.layout.publis_select_brand_list_item, brandbean);
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        class_rv.setAdapter(mBrandAdapter);
        mBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                if (position == 0){
                    // For example, if subcategory s1 was tapped, the result holds a
                    // ScreenClassifyBean with id s1, BRAND_ID "-1" and brandclass_id set to the
                    // top-level id.
                    ScreenClassifyBean screenClassifyBean = new ScreenClassifyBean();
                    screenClassifyBean.set_id(seriesBean.getBrandclass_id());
                    screenClassifyBean.setImg(seriesBean.getImg());
                    screenClassifyBean.setName(seriesBean.getName());
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.BRAND_ID, "-1");
                    intent.putExtra("screenClassifyBean", screenClassifyBean);
                    intent.putExtra("brandclass_id", brandclass_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    BrandBean brandBean = (BrandBean) o;
                    brandBean.setBrandclass_id(brandclass_id);
                    // A real brand returns with no series step. Its series list holds just the
                    // subcategory id taken from seriesBean.
                    SelectBrandbean selectBrandbean = new SelectBrandbean();
                    selectBrandbean.setBrand_id(brandBean.getBrand_id());
                    List<String> series = new ArrayList<>();
                    series.add(seriesBean.getBrandclass_id());
                    selectBrandbean.setSeriesList(series);
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.BRAND_ID, selectBrandbean);
                    intent.putExtra(AppConstant.BRAND_INFO, brandBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setSearchBrand(List<BrandBean> brandBeen) {
        // Search results get no placeholder entry, so every position is a real brand and leads to
        // the series step.
        choose_title.setText("请选择品牌");
        mSearchBrandAdapter = new PublishSelectBrandAdapter(mContext, R.layout.publis_select_brand_list_item, brandBeen);
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        class_rv.setAdapter(mSearchBrandAdapter);
        mSearchBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean brandBean = (BrandBean) o;
                brandBean.setBrandclass_id(brandclass_id);
                setSeriresData(brandBean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void noData() {
        // Empty-response callback: treats the tapped subcategory as the final choice and returns
        // it with BRAND_ID "-1". It relies on mCategroyBean, which is only assigned when a
        // subcategory is tapped at LEVEL 2.
        ScreenClassifyBean screenClassifyBean = new ScreenClassifyBean();
        screenClassifyBean.set_id(mCategroyBean.get_id());
        screenClassifyBean.setImg(mCategroyBean.getImg());
        screenClassifyBean.setName(mCategroyBean.getName());
        Intent intent = new Intent();
        intent.putExtra(AppConstant.BRAND_ID, "-1");
        intent.putExtra("screenClassifyBean", screenClassifyBean);
        intent.putExtra("brandclass_id",brandclass_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError() {

    }

    /**
     * 显示品牌的系列列表，末尾追加“品牌相关”项，选中后返回结果。
     */
    private void setSeriresData(final BrandBean mBrandBean){
        // LEVEL 3 here means a back press from the series grid returns to the subcategory adapter.
        LEVEL = 3;
        search_view.setVisibility(View.GONE);
        title_name.setVisibility(View.VISIBLE);
        choose_title.setText("请选择品牌系列");
        // The brand's series list is edited in place and then given to the adapter.
        List<BrandBean.SeriesBean> seriesBeans = mBrandBean.getSeries();
        // Drops every existing 品牌相关 entry, and i-- re-checks the index that the next element
        // shifted into. For example, [A, 品牌相关, 品牌相关, B] becomes [A, B] and the append below makes
        // [A, B, 品牌相关], so exactly one such entry ends the list even when this view is shown again
        // for the same brand.
        for (int i = 0; i < seriesBeans.size(); i++) {
            if (seriesBeans.get(i).getName().equals("品牌相关")){
                seriesBeans.remove(i);
                i--;
            }
        }
        BrandBean.SeriesBean seriesBean = new BrandBean.SeriesBean();
        seriesBean.setName("品牌相关");
        seriesBeans.add(seriesBean);
        mSeriesAdapter = new PublishSelectSeriesAdapter(mContext, R.layout.publis_select_brand_list_item, seriesBeans);
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        class_rv.setAdapter(mSeriesAdapter);
        mSeriesAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean.SeriesBean seriesBean = (BrandBean.SeriesBean) o;
                SelectBrandbean selectBrandbean = new SelectBrandbean();
                selectBrandbean.setBrand_id(mBrandBean.getBrand_id());
                List<String> series = new ArrayList<>();
                // The appended 品牌相关 entry has no brandclass_id, so choosing it sends a one-element
                // list holding an empty string.
                series.add(seriesBean.getBrandclass_id()==null?"":seriesBean.getBrandclass_id());
                selectBrandbean.setSeriesList(series);
                Intent intent = new Intent();
                intent.putExtra(AppConstant.BRAND_ID, selectBrandbean);
                intent.putExtra(AppConstant.BRAND_INFO, mBrandBean);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * 品牌系列
     */
    private void getBrandClassBySeries(List<ScreenClassifyBean> screenClassifyBeans){
        // LEVEL 4 lets a back press return to mBrandAdapter.
        LEVEL = 4;
        choose_title.setText("请选择系列");
        mSeriesAdapter1 = new PublishSelectSeriesAdapter1(mContext,R.layout.publis_select_brand_list_item, screenClassifyBeans);
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        class_rv.setAdapter(mSeriesAdapter1);
        mSeriesAdapter1.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                ScreenClassifyBean screenClassifyBean = (ScreenClassifyBean) o;
                Intent intent = new Intent();
                // Each choice here is a class, not a brand, so BRAND_ID is "-1" and the tapped
                // ScreenClassifyBean is returned unchanged.
                intent.putExtra(AppConstant.BRAND_ID, "-1");
                intent.putExtra("screenClassifyBean", screenClassifyBean);
                intent.putExtra("brandclass_id", brandclass_id);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // When started with a brand there is no earlier step to go back to.
        if (brandBean!=null){
            finish();
        }else {
            switch (LEVEL){
                case 1:
                    finish();
                    super.onBackPressed();
                    break;

                case 2:
                    // Rebuilds the top-level grid from categroyBeen1, stored by setBrandClass.
                    LEVEL = 1;
                    choose_title.setText("请选择品牌分类");
                    class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mAdapter.replaceAll(categroyBeen1);
                    class_rv.setAdapter(mAdapter);
                    break;

                case 3:
                    LEVEL = 2;
                    choose_title.setText("请选择品牌分类");
                    // Returns to the subcategory adapter, which still holds its list including the
                    // 其他 entry.
                    class_rv.setAdapter(mAdapter1);
                    break;

                case 4:
                    // Shows the brand list again but records LEVEL 2, so a further back press goes
                    // to the top-level categories.
                    LEVEL = 2;
                    choose_title.setText("请选择品牌");
                    class_rv.setAdapter(mBrandAdapter);
                    break;
            }
        }


    }

    private void getSeriesList() {
        // Requests the classes under the top-level brandclass_id with the cached token. Only a
        // non-empty result moves the screen on; the no-data and error callbacks leave the brand
        // list showing.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GetBrandClassList(brandclass_id)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ScreenClassifyBean>>(mContext, false, new TypeToken<List<ScreenClassifyBean>>(){}.getType(), false) {
                    @Override
                    protected void _onNext(List<ScreenClassifyBean> screenClassifyBeans) {
                        getBrandClassBySeries(screenClassifyBeans);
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



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initObject.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage msg) {
        // A null message, or any code other than 100, is ignored.
        if (msg != null) {
            switch (msg.code) {
                case 100:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
