/*
 * Ranks brands by area and category. The activity is the view for two presenters: its own
 * BrandTopPresenter serves the ranking and the category list, and a locally built
 * BrandTopTenAreaPresenter serves hot cities and overseas countries. The filter state lives in
 * four string fields. A tap on a city, a country or a popup category updates those fields and
 * calls getBrandTopList, which reloads the ranking using all four. The filter button does nothing
 * until the category list has arrived and built the popup.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.home.view.BrandTopTenPopupWindow;
import com.ixvovel.mobile.main.institute.adapter.BrandTopAdapter;
import com.ixvovel.mobile.main.institute.adapter.HotCityAdapter;
import com.ixvovel.mobile.main.institute.adapter.OverseasAdapter;
import com.ixvovel.mobile.main.institute.bean.BrandTopTen;
import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;
import com.ixvovel.mobile.main.institute.contract.BrandTopContract;
import com.ixvovel.mobile.main.institute.contract.BrandTopTenAreaContract;
import com.ixvovel.mobile.main.institute.model.BrandTopModel;
import com.ixvovel.mobile.main.institute.model.BrandTopTenAreaModel;
import com.ixvovel.mobile.main.institute.presenter.BrandTopPresenter;
import com.ixvovel.mobile.main.institute.presenter.BrandTopTenAreaPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区品牌TOP10：按热门城市或海外国家、品牌分类筛选的品牌排行
 */
public class BrandTopTenAreaAcitvity extends BaseActivity<BrandTopPresenter, BrandTopModel>
        implements BrandTopContract.View, BrandTopTenAreaContract.View {
    private RecyclerView rv;
    /**
     * Horizontal list of hot cities, filled by setAreaList.
     */
    private RecyclerView rv_hot;
    /**
     * Horizontal list of overseas countries, filled by setAreaList.
     */
    private RecyclerView rv_country;
    /**
     * Ranking adapter; setBrandTopList replaces its items, and an error or an empty reply clears
     * it.
     */
    private BrandTopAdapter mAdapter;
    /**
     * Built only when the category list arrives and null before that, which the filter button
     * checks.
     */
    private BrandTopTenPopupWindow mPopupWindow;
    /**
     * Current filters, all null at first so the first request sends no filter values. The click
     * handlers keep city_id and country_id exclusive, and the popup supplies brandclass_id and
     * type.
     */
    private String city_id, country_id, brandclass_id, type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_top_ten_area;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("地区品牌TOP10");
        mTitleBar.setRightTv("筛选");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        rv_hot = (RecyclerView) findViewById(R.id.rv_hot);
        rv_country = (RecyclerView) findViewById(R.id.rv_country);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv_hot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initEvents() {
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setBrandClassifyList has run are ignored, because the
                // popup does not exist yet.
                if (mPopupWindow == null) {
                    return;
                }
                // A tap while the popup shows calls outPopupWindow; otherwise the popup is dropped
                // below the title bar.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.outPopupWindow();
                } else {
                    mPopupWindow.showAsDropDown(mTitleBar);
                }
            }
        });
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new BrandTopAdapter(mContext, R.layout.activity_brand_top_ten_area_item, new ArrayList<BrandTopTen>());
        rv.setAdapter(mAdapter);
        // A second presenter, created here rather than by setMVP, serves the area list. Its
        // context and its view and model must be set before getAreaList is called.
        BrandTopTenAreaPresenter areaPresenter = new BrandTopTenAreaPresenter();
        areaPresenter.mContext = this;
        areaPresenter.setVM(this, new BrandTopTenAreaModel());
        areaPresenter.getAreaList();
        // Requests the category list that setBrandClassifyList turns into the filter popup.
        mPresenter.getBrandClassifyList("0");
        // First ranking load, with every filter still null.
        getBrandTopList();
    }

    private void getBrandTopList() {
        // Every reload sends all filters together with the cached account, so changing one field
        // keeps the others. The last argument is always null from here.
        mPresenter.getBrandTopList(CacheConfig.getInst().getAccount(), city_id, country_id, brandclass_id, type, null);
    }

    @Override
    public void setAreaList(BrandTopTenArea brandTopTenArea) {
        // Each arrival of the area list builds fresh adapters for hot cities and countries.
        HotCityAdapter hotCityAdapter = new HotCityAdapter(mContext, R.layout.activity_brand_top_ten_area_city, brandTopTenArea.getHot());
        hotCityAdapter.setmOnItemClickListener(new AreaClick() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // The cast to HotBean relies on this adapter holding the getHot items.
                city_id = ((BrandTopTenArea.HotBean) o).get_id();
                // Clearing country_id keeps the area filters exclusive. Example: with country X
                // chosen, a tap on city Y gives city_id Y and country_id null, while brandclass_id
                // and type stay as they were.
                country_id = null;
                getBrandTopList();
            }
        });
        rv_hot.setAdapter(hotCityAdapter);
        OverseasAdapter overseasAdapter = new OverseasAdapter(mContext, R.layout.activity_brand_top_ten_area_city, brandTopTenArea.getCountry());
        overseasAdapter.setmOnItemClickListener(new AreaClick() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // The cast to CountryBean matches the getCountry list this adapter was built from.
                country_id = ((BrandTopTenArea.CountryBean) o).get_id();
                // Same rule from the other side: a country replaces any chosen city.
                city_id = null;
                getBrandTopList();
            }
        });
        rv_country.setAdapter(overseasAdapter);
    }

    @Override
    public void setBrandTopList(List<BrandTopTen> brandTopTens) {
        mAdapter.replaceAll(brandTopTens);
    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> brandClassifyItemBeen) {
        // A 全部 entry whose id is never set here is put at index 0, so the popup lists it first.
        // The presenter's list is changed in place.
        BrandClassifyItemBean item = new BrandClassifyItemBean();
        item.setName("全部");
        brandClassifyItemBeen.add(0, item);
        // Each arrival of the category list replaces any earlier popup with a new one.
        mPopupWindow = new BrandTopTenPopupWindow(mContext, brandClassifyItemBeen, false);
        mPopupWindow.setOnPopupWindowItemClick(new BrandTopTenPopupWindow.onPopupWindowItemClick() {
            @Override
            public void setOnItemClcik(BrandClassifyItemBean bean, ScreenClassifyBean mScreenClassifyBean, String type) {
                // A sub-category, when given, wins over its parent: brandclass_id takes
                // mScreenClassifyBean's id and falls back to bean's id only when
                // mScreenClassifyBean is null.
                brandclass_id = mScreenClassifyBean != null ? mScreenClassifyBean.get_id() : bean.get_id();
                // The qualified this is needed because the parameter named type shadows the field.
                BrandTopTenAreaAcitvity.this.type = type;
                // The popup closes first; the reload then goes out with the brandclass_id and type
                // just set.
                mPopupWindow.outPopupWindow();
                getBrandTopList();
            }
        });
    }

    @Override
    public void setError() {
        // Emptying the list on error keeps rankings from an earlier filter off screen.
        mAdapter.clear();
    }

    @Override
    public void setNoData() {
        // An empty reply clears the list the same way an error does.
        mAdapter.clear();
    }

    /**
     * Lets the area click handlers implement only onItemClick; long clicks return false and are
     * left unhandled.
     */
    private abstract static class AreaClick implements OnItemClickListener {
        @Override
        public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
            return false;
        }
    }
}
