/*
 * Lets the user pick a place near their cached position and hands it back to the calling activity.
 * initObject builds the adapter and calls setPoi, which starts a 1000 m nearby search sorted by
 * distance, paged through onRefresh and onLoadMore. Typing text switches to a one-page keyword
 * search in poiSearch. Clearing the text returns to the nearby search. Every list starts with a
 * "hide" entry and the current-position entry before the hits. Tapping an item returns it with
 * RESULT_OK as the Parcelable extra "poiItem".
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.PoiAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.Location;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

//高德POI搜索
public class AMapPoiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private RelativeLayout btn_left;

    private PoiAdapter mPoiAdapter;
    private double mLat;
    private double mLong;
    private String cityName;

    private IRecyclerView poi_rv;
    private EditText et_search;

    /**
     * This is only the initial list given to the adapter. Later results reach the adapter through
     * copyData or addAll, and the callbacks build their own local lists with the same name.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private EmptyLayout emptyLayout;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * A synthetic entry for the cached position, rebuilt by each setPoi call and placed second in
     * every list. Its title is cityName, which is null when the intent has no "strCity" extra.
     */
    private PoiItem poiItem;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            cityName= bundle.getString("strCity");
        }
        return R.layout.activity_poi;
    }

    @Override
    public void initView() {
        poi_rv= ((IRecyclerView)findViewById(R.id.poi_rv));
        et_search =(EditText) findViewById(R.id.et_search);
        emptyLayout= ((EmptyLayout)findViewById(R.id.mEmpeyLayout));
        btn_left = ((RelativeLayout)findViewById(R.id.btn_left));

        // Load-more starts enabled because the first list shown is the paged nearby search.
        poi_rv.setLoadMoreEnabled(true);
        poi_rv.setOnRefreshListener(this);
        poi_rv.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field re-runs setPoi, which starts a new page-1 nearby search and
                // restores paging.
                if(TextUtils.isEmpty(s.toString())){
                    LogUtil.showLog("msg----onTextChanged:"+s.toString());
                    setPoi();
                    poi_rv.setLoadMoreEnabled(true);
                }else{
                    LogUtil.showLog("msg----onTextChanged11111:::::"+s.toString());
                    // Keyword search always asks for page 1 only, so paging is turned off while
                    // text is present.
                    poi_rv.setLoadMoreEnabled(false);
                    poiSearch(s.toString());
                }

            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        mPoiAdapter = new PoiAdapter(mContext, poiItems);
        poi_rv.setLayoutManager(new LinearLayoutManager(mContext));
        poi_rv.setAdapter(mPoiAdapter);
        // The loading view stays until the first nearby result hides it or a failed search shows
        // the network error view.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        setPoi();

    }
    private void setPoi(){
        start=1;
        isRefresh=true;
        // The cached coordinates are strings. Double.valueOf throws if either one is null or not
        // numeric.
        mLat = Double.valueOf(CacheConfig.getInst().getLatitude());
        mLong = Double.valueOf(CacheConfig.getInst().getLongitude());
        poiItem=new PoiItem("id",new LatLonPoint(mLat,mLong),cityName,"");
        LogUtil.showLog("msg---->接受到的参数:"+poiItem.toString());
        // A "|"-separated list of POI type names. Together with the empty keyword and city in the
        // query, it limits the nearby search to these categories.
        String deepType = "中餐厅|外国餐厅|快餐厅|休闲餐饮场所|咖啡厅|茶艺馆|冷饮店|糕饼店|甜品店|商场|综合体育馆|游乐场|宾馆酒店|公园|动物园|植物园|水族馆|城市广场|世界遗产|国家级景点|省级景点|纪念馆|寺庙道观|教堂|海滩|产业园区|楼宇相关|住宅区|博物馆|展览馆|会展中心|传媒机构|高等院校|中学|小学|幼儿园|飞机场|候车室|港口码头|长途汽车站|国家名|省级地名|直辖市级地名|地市级地名|区县级地名|乡镇级地名|城市中心|标志性建筑物|热点地名|节日庆典|展会展览|体育赛事|文艺演出\n";
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLong);
        query = new PoiSearch.Query("", deepType, "");
        // Results come 50 per page. start holds the 1-based page number that onRefresh resets and
        // onLoadMore increases.
        query.setPageSize(50);
        query.setPageNum(start);
        query.setDistanceSort(true);

        // Limits hits to a circle of 1000 m around the cached position.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint,1000);
        poiSearch = new PoiSearch(mContext, query);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // 1000 is the success code, and any other code means the search failed.
                if (i == 1000) {
                    // isRefresh and start are not declared in this class. setPoi sets isRefresh,
                    // so its page-1 result replaces the list.
                    if (isRefresh) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        poi_rv.setRefreshing(false);
                        ArrayList<PoiItem> poiItems = new ArrayList<>();
                        // The list is built as the "hide" entry at index 0, the current position
                        // at index 1, then the hits. For example, 50 hits give 52 rows.
                        poiItems.add(new PoiItem("hide",new LatLonPoint(0,0),"不显示位置",""));
                        poiItems.add(poiItem);
                        poiItems.addAll(poiResult.getPois());
                        mPoiAdapter.copyData(poiItems);
                        poi_rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    } else {
                        // Later pages are appended as they come, without the two leading entries.
                        mPoiAdapter.addAll(poiResult.getPois());
                        poi_rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    }
                } else {
                    // A failure on any page, first or later, shows the network error view.
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
        mPoiAdapter.setOnItemCliclListener(new PoiAdapter.OnItemCliclListener() {
            @Override
            public void setRfreshList(List<PoiItem> rfreshList) {

            }

            @Override
            public void itemClick(PoiItem poiItem) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("poiItem",poiItem);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    @Override
    public void onRefresh() {
        // Reuses the query and search built by the last setPoi call, so it relies on initObject
        // having run first.
        isRefresh = true;
        et_search.getText().clear();
        start = 1;
        query.setPageNum(start);
        poiSearch.searchPOIAsyn();
    }
    @Override
    public void onLoadMore(View view) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        isRefresh = false;
        // Page 2 onward reaches the append branch of the callback because isRefresh is false.
        start ++;
        query.setPageNum(start);
        poiSearch.searchPOIAsyn();
        poi_rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

    }
    //输入关键字--输入提示查询
    private void setSearchPoi(CharSequence s){
        String key = s.toString().trim();
        String cityNmae=null;
        if(CacheConfig.getInst().getLocation()==null){
            cityNmae=null;
        }else{
            Location mLocation = (Location) CacheConfig.getInst().getLocation();
            cityNmae= mLocation.getCity();
        }
        LogUtil.showLog("msg---cityNmae:"+cityNmae);
        InputtipsQuery inputquery = new InputtipsQuery(key, "北京市");
        inputquery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(mContext, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            /**
             * POI提示回调
             * @param list        返回的提示列表。
             * @param rCode        返回结果成功或者失败的响应码。1000为成功，其他为失败
             */
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                LogUtil.showLog("msg----list:"+list.toString());
                if (rCode == 1000) {
                    ArrayList<PoiItem> poiItems = new ArrayList<>();
                    poiItems.add(new PoiItem("hide",new LatLonPoint(0,0),"不显示位置",""));
                    poiItems.add(poiItem);
                    for (int i = 0; i < list.size(); i++) {
                        PoiItem poiItem = new PoiItem(list.get(i).getPoiID(),
                                new LatLonPoint(0,0),
                                list.get(i).getName(),
                                list.get(i).getDistrict());
                        poiItems.add(poiItem);
                    }
                    mPoiAdapter.copyData(poiItems);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }
    //输入关键字--POI关键字搜索
    private void poiSearch(CharSequence s){
        String key = s.toString().trim();
        String cityNmae=null;
        if(CacheConfig.getInst().getLocation()==null){
            cityNmae=null;
        }else{
            Location mLocation = (Location) CacheConfig.getInst().getLocation();
            cityNmae= mLocation.getCity();
        }
        //构造检索类对象PoiSearch
        PoiSearch.Query query = new PoiSearch.Query(key, "", cityNmae);
        query.setPageSize(50);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(AMapPoiActivity.this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A failed search (code other than 1000) has no poiResult and leaves the list as it is.
                if (i != 1000) return;
                ArrayList<PoiItem> poiItems = new ArrayList<>();
                // Uses the same two leading entries as the nearby list, so the first rows stay in
                // the same positions.
                poiItems.add(new PoiItem("hide",new LatLonPoint(0,0),"不显示位置",""));
                poiItems.add(poiItem);
                poiItems.addAll(poiResult.getPois());
                mPoiAdapter.copyData(poiItems);

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();


    }


}
