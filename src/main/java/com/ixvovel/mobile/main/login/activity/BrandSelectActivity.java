/*
 * Runs a multi-level picker driven by the level field: top categories, second-level categories,
 * brands, and in category mode a brand's series. All of them share the single RecyclerView rv,
 * with adapters swapped in and out. Each presenter callback builds an adapter for the new list,
 * and its item clicks advance level and issue the next request. onBackPressed walks level back by
 * re-attaching adapters kept in fields, without new requests. Extras read in getLayoutId pick the
 * mode. Category mode returns a tapped category, or a series of a searched brand. Registration in
 * brand mode opens BrandFollowActivity. Otherwise the tapped brand is returned.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectBrandAdapter;
import com.ixvovel.mobile.main.ixvovel.activity.BrandFollowActivity;
import com.ixvovel.mobile.main.login.Presenter.BrandSelectPresenter;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectBrandAdapter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectBrandSeriesAdapter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectCategroyAdapter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.contract.BrandSelectContract;
import com.ixvovel.mobile.main.login.model.BrandSelectModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandSelectActivity extends BaseActivity<BrandSelectPresenter,BrandSelectModel> implements BrandSelectContract.View{

    private EditText et_search;
    private RecyclerView rv;
    private UserInfoSelectCategroyAdapter mAdapter1;
    private PublishSelectBrandAdapter mSelectBrandAdapter;
    /**
     * Latest category list from setBrandClass; categroyBeen is set to the same list.
     */
    private List<CategroyBean> brandClass;
    List<CategroyBean> categroyBeen;
    private UserInfoSelectCategroyAdapter mAdapter;
    private UserInfoSelectBrandAdapter mBrandAdapter;
    List<BrandBean> beanList;

    //已选择的品牌集合
    private List<BrandBean> mBrandBeanList;

    private List<BrandBean.SeriesBean> seriesBeanList;
    private UserInfoSelectBrandSeriesAdapter mSeriesAdapter;
    //当前列表所在的层级
    private int level = -1;
    /**
     * Values of level. SECCEND_LIST is the second-level categories, SELECT_BRAND the brand grid
     * from a second class or a search, and BRAND_SERIES the series list shown in category mode.
     */
    private static final int BRAND_CATRGROY = 1;
    private static final int BRAND_LIST = 2;
    private static final int SECCEND_LIST = 3;
    private static final int SELECT_BRAND = 4;
    private static final int BRAND_SERIES = 5;
    /**
     * When true, tapping a top-level category returns it as the result instead of opening its
     * second level.
     */
    private boolean isCategroy;
    BrandBean mBrandBean;
    /**
     * Defaults to true only when the intent has no extras. A bundle without "isRegister" sets it
     * to false, because Bundle.getBoolean returns false for a missing key.
     */
    private boolean isRegister = true;

    /**
     * Set while the brand grid holds search results, so back skips the second level and returns to
     * the top grid.
     */
    private boolean isSearchBrand = false;

    @Override
    public int getLayoutId() {

        // With no extras, isCategroy stays false, isRegister stays true and mBrandBeanList stays
        // null. That null list is what gets forwarded to BrandFollowActivity later.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isCategroy = bundle.getBoolean(AppConstant.IS_CATEGROY);
            isRegister = bundle.getBoolean("isRegister");
            mBrandBeanList = (List<BrandBean>) bundle.getSerializable(AppConstant.SELECTED_BRAND);
        }

        return R.layout.activity_brand_select;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if(isCategroy){
            mTitleBar.setTitle("喜欢的分类");
        }else{
            mTitleBar.setTitle("选择品牌");
        }
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In brand mode the title button follows the level logic of onBackPressed. In
                // category mode it always ends with RESULT_OK and no data, whatever level is
                // showing.
                if(!isCategroy){
                    BrandSelectActivity.this.onBackPressed();
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        rv = (RecyclerView) findViewById(R.id.brand_rv);
        et_search = (EditText) findViewById(R.id.et_search);
    }

    @Override
    public void initEvents() {

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input is rejected with a toast. Otherwise the untrimmed text
                    // is sent, and the answer comes back through setSearchBrand. Returning false
                    // leaves the editor's own action handling in place.
                    if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                        ToastUtils.show(mContext,"请输入关键字", Toast.LENGTH_LONG);
                    }else{
                        mPresenter.getSearchBrand(et_search.getText().toString());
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

                // Clearing the search box resets to the top category level and reloads it, leaving
                // search results behind. isSearchBrand is reset as well.
                if(TextUtils.isEmpty(s)){
                    level = BRAND_CATRGROY;
                    isSearchBrand = false;
                    mPresenter.getBrandClass("0");
                }

            }
        });

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        if(!isCategroy){
            ActivityManager.getInstance().pushOneActivity(this);
        }
        // level must be the top level before the first answer arrives, so setBrandClass builds the
        // top grid into mAdapter.
        level = BRAND_CATRGROY;
        setMVP();
        // Both modes ask for the top level ("0").
        mPresenter.getBrandClass("0");
    }




    @Override
    public void setBrandClass(final List<CategroyBean> brandClass) {
        this.brandClass = brandClass;
        // setBrandClass serves both category levels, and the level value set before the request
        // decides which field gets the new list. mAdapter keeps the top list and mAdapter1 the
        // second list, so back can re-attach them without reloading.
        if(level==BRAND_CATRGROY){
            mAdapter = new UserInfoSelectCategroyAdapter(mContext,R.layout.publis_select_brand_list_item, brandClass);
            rv.setLayoutManager(new GridLayoutManager(mContext,3));
            rv.setAdapter(mAdapter);
            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    CategroyBean categroyBean = (CategroyBean) o;
                    if(!isCategroy){
                        mPresenter.getBrandClass(categroyBean.get_id());
                        level = SECCEND_LIST;
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra(AppConstant.CATEGROY,categroyBean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }


                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }else if(level == SECCEND_LIST){
            // Tapping a second-level category loads its brands into setBrandListBySecondClass and
            // moves level to SELECT_BRAND.
            mAdapter1 = new UserInfoSelectCategroyAdapter(mContext,R.layout.publis_select_brand_list_item, brandClass);
            rv.setLayoutManager(new GridLayoutManager(mContext,3));
            rv.setAdapter(mAdapter1);
            mAdapter1.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    CategroyBean categroyBean = (CategroyBean) o;
                    mPresenter.getBrandListBySecondClass(categroyBean.get_id());
                    level = SELECT_BRAND;
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
        // This listener replaces the one set above on mAdapter and checks level when tapped, so it
        // covers both steps.
        categroyBeen = brandClass;
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                CategroyBean categroyBean = (CategroyBean) o;
                if(!isCategroy){
                    // At the top level, level changes before the request is sent. When the second
                    // list arrives, setBrandClass therefore sees SECCEND_LIST and fills mAdapter1.
                    if(level == BRAND_CATRGROY){
                        level = SECCEND_LIST;
                        mPresenter.getBrandClass(categroyBean.get_id());
                    }else if(level == SECCEND_LIST){
                        mPresenter.getBrandListBySecondClass(categroyBean.get_id());
                        level = SELECT_BRAND;
                    }
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.CATEGROY,categroyBean);
                    setResult(RESULT_OK,intent);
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
    public void setBrandByClass(List<BrandBean> brandbean) {
        // Also the target of setSearchBrand, so the grid built here holds search results as well.
        // beanList keeps the shown list.
        mBrandAdapter = new UserInfoSelectBrandAdapter(mContext,R.layout.publis_select_brand_list_item, brandbean);
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
        rv.setAdapter(mBrandAdapter);
        beanList = brandbean;
        mBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean brandBean = (BrandBean) o;
                // The brand id is cached before either branch runs, so it is stored even when the
                // brand is returned straight to the caller.
                CacheConfig.getInst().saveBrandId(brandBean.getBrand_id());
                mBrandBean = brandBean;
                // In registration, setBrandSeries decides between showing the series in place
                // (category mode) and opening BrandFollowActivity. Outside registration, the
                // tapped brand goes back as the result and the activity finishes.
                if(isRegister){
                    setBrandSeries(brandBean.getSeries());
                    // Only category mode lists the series here; otherwise BrandFollowActivity
                    // shows them and this screen stays on the brand list.
                    if (isCategroy) {
                        level = BRAND_SERIES;
                    }
                }else{
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.BRAND_INFO,brandBean);
                    setResult(RESULT_OK,intent);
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
    public void setBrandListBySecondClass(List<BrandBean> brandbean) {
        // Brands of a second-level class use their own adapter. A tap opens BrandFollowActivity
        // with "from" 3, the brand id, the brand and the received selected list. This activity
        // stays open, so back from there returns to this grid.
        mSelectBrandAdapter = new PublishSelectBrandAdapter(mContext,R.layout.publis_select_brand_list_item, brandbean);
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
        rv.setAdapter(mBrandAdapter);
        rv.setAdapter(mSelectBrandAdapter);

        mSelectBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean brandInfo = (BrandBean) o;

                Bundle bundle = new Bundle();
                bundle.putInt("from",3);
                bundle.putString(AppConstant.BRAND_ID,brandInfo.getBrand_id());
                // Forwarded as received from the caller's extras; it is null when the caller sent
                // no selected list.
                bundle.putSerializable(AppConstant.SELECTED_BRAND, (Serializable) mBrandBeanList);
                bundle.putSerializable(AppConstant.BRAND_INFO,brandInfo);
                startActivity(BrandFollowActivity.class,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void setSearchBrand(List<BrandBean> brandBeen) {

        // Search results count as the brand level, so back, with isSearchBrand set, returns to
        // the top level and shows mAdapter.
        level = SELECT_BRAND;

        isSearchBrand = true;
        setBrandByClass(brandBeen);
    }

    @Override
    public void noData() {

    }

    @Override
    public void onError() {

    }

    private void setBrandSeries(List<BrandBean.SeriesBean> series){

        // Category mode swaps rv to a linear series list. Picking a series returns a
        // SelectBrandbean under BRAND_ID and the brand under BRAND_INFO. The SelectBrandbean holds
        // the brand id and a one-element list with that series' class id, so a series with class
        // id "x" gives ["x"].
        if(isCategroy){
            mSeriesAdapter = new UserInfoSelectBrandSeriesAdapter(mContext,R.layout.user_info_select_list_item, series);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mSeriesAdapter);
            seriesBeanList = series;
            mSeriesAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    BrandBean.SeriesBean seriesBean = (BrandBean.SeriesBean) o;
                    SelectBrandbean selectBrandbean = new SelectBrandbean();
                    // mBrandBean was set by the brand tap in setBrandByClass that led to this
                    // list, so it matches the shown series.
                    selectBrandbean.setBrand_id(mBrandBean.getBrand_id());
                    List<String> series = new ArrayList<>();
                    series.add(seriesBean.getBrandclass_id());
                    selectBrandbean.setSeriesList(series);
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.BRAND_ID,(selectBrandbean));
                    intent.putExtra(AppConstant.BRAND_INFO,mBrandBean);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }else if(isRegister){
            Bundle bundle = new Bundle();
            bundle.putInt("from",3);
            bundle.putString(AppConstant.BRAND_ID, mBrandBean.getBrand_id());
            bundle.putSerializable(AppConstant.BRAND_INFO, mBrandBean);
            bundle.putSerializable(AppConstant.BRAND_SERIES, (Serializable) ContentUtils.getSeriesBean(series));
            bundle.putSerializable(AppConstant.SELECTED_BRAND, (Serializable) mBrandBeanList);
            startActivity(BrandFollowActivity.class,bundle);
        }

    }

    /**
     * Back steps up one level instead of leaving, except at the top level or from the second level
     * after a search. BRAND_SERIES returns to the brand list.
     */
    @Override
    public void onBackPressed() {
        switch (level)
        {
            // At the top level, back ends the screen with RESULT_OK and no data.
            case BRAND_CATRGROY:
                setResult(RESULT_OK);
                finish();
                super.onBackPressed();
                break;
            // Normally the top grid comes back by re-attaching mAdapter, the adapter built by the
            // earlier top-level call, with no new request.
            case SECCEND_LIST:
                if(isSearchBrand){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    level = BRAND_CATRGROY;
                    rv.setAdapter(mAdapter);
                }
                break;
            // Search results go back to the top grid and clear isSearchBrand. Otherwise back
            // re-attaches the second-level grid mAdapter1. For example, search, then back, then
            // back again gives SELECT_BRAND, then BRAND_CATRGROY, then finish.
            case SELECT_BRAND:
                level = SECCEND_LIST;
                if(isSearchBrand){
                    level = BRAND_CATRGROY;
                    isSearchBrand = false;
                    rv.setAdapter(mAdapter);
                }else{
                    rv.setAdapter(mAdapter1);
                }
                break;
            // The layout manager is reset to a three-column grid, because setBrandSeries switched
            // rv to a linear list before showing the series.
            case BRAND_SERIES:
                level = SELECT_BRAND;
                rv.setLayoutManager(new GridLayoutManager(mContext,3));
                rv.setAdapter(mBrandAdapter);
                break;
            default:
                break;
        }
    }



}
