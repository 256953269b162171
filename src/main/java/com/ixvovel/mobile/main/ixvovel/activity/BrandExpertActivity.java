/*
 * Shows a paged list of brand experts that can be narrowed by area, channel and sex, and fetches
 * every page through the presenter. initObject builds the three dropdown filters, asks for the
 * top-level area list and sets up the list before the first fetch. Each filter selection updates
 * the matching id field and refetches, while the presenter calls back into setAreaList,
 * setExpertData, setExpertNoData or setError. The isRefresh flag and the start offset are shared
 * by all fetch paths and decide whether a result replaces the list or is appended to it.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandExpertAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExpertContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandExpertModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandExpertPresenter;
import com.ixvovel.mobile.main.ixvovel.view.BrandExpertAreaView;
import com.ixvovel.mobile.main.ixvovel.view.BrandExpertSexView;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.ExpandTabView;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandExpertActivity extends BaseActivity<BrandExpertPresenter, BrandExpertModel>
        implements BrandExpertContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * The area, channel and sex filters start null, and getExpertData passes each one as it
     * stands, so the first request carries none of them.
     */
    private String country_id;
    private String city_id;
    private IRecyclerView rv;
    private BrandExpertAdapter mAdapter;
    private List<AreaBean> mAreaBeen = new ArrayList();
    private EmptyLayout mEmpeyLayout;
    /**
     * COUNTRY is the level sent with parent id "0" for the first area request in initObject.
     */
    public static final int COUNTRY = 1;
    public static final int PROVINCE = 2;
    public static final int CITY = 3;
    private BrandExpertAreaView mBrandExpertAreaView;
    private ExpandTabView expandtabView;
    private BrandExpertSexView channelPopupWindow;
    private BrandExpertSexView sexPopupWindow;
    /**
     * The order of these views is the tab index: 0 area, 1 channel, 2 sex. getPositon relies on
     * this order to find which tab title to change.
     */
    private ArrayList<View> mViewArray = new ArrayList();
    private String province_id;
    private String channel=null;
    private String sex=null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_expert;
    }
    /**
     * The list given to the adapter when it is built. Later results go through the adapter's
     * replaceAll and addAll.
     */
    private List<BrandExpert> brandExperts=new ArrayList<>();
    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌专家");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = findViewById(R.id.rv);
        mEmpeyLayout = findViewById(R.id.mEmpeyLayout);


        expandtabView = (ExpandTabView) findViewById(R.id.expand_tab_view);

    }

    @Override
    public void initEvents() {
        rv.setOnLoadMoreListener(this);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // mPresenter is first used only after setMVP.
        setMVP();
        // The filter views have to exist before getAreaList, because the setAreaList callback
        // writes into mBrandExpertAreaView.
        initExpandTabView();
        mPresenter.getAreaList(COUNTRY, "0");
        // The adapter is set before the first fetch so that setExpertData has a list to replace or
        // append to.
        mAdapter = new BrandExpertAdapter(mContext, R.layout.brand_user_list_item, brandExperts);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        getExpertData();
    }


    private void getExpertData() {
        // Account and brand come from CacheConfig. The area ids, channel and sex are the current
        // filters, and start and limit are sent as strings.
        mPresenter.getExpestList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), country_id, city_id,
                province_id,channel,sex,
                start + "", limit + "");
    }
    private void initExpandTabView() {
        mBrandExpertAreaView = new BrandExpertAreaView(mContext);
        sexPopupWindow = new BrandExpertSexView(mContext, ContentUtils.getBrandUserSex());
        channelPopupWindow = new BrandExpertSexView(mContext, ContentUtils.getBrandUserChannelList());
        mViewArray.add(mBrandExpertAreaView);
        mViewArray.add(channelPopupWindow);
        mViewArray.add(sexPopupWindow);
        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("区域");
        mTextArray.add("渠道");
        mTextArray.add("性别");
        expandtabView.setValue(mTextArray, mViewArray);
        // These calls override the initial tab titles, so tab 0 shows a different label from the
        // one in mTextArray.
        expandtabView.setTitle("位置", 0);
        expandtabView.setTitle("渠道", 1);
        expandtabView.setTitle("性别", 2);
        mBrandExpertAreaView.setOnSelectListener(new BrandExpertAreaView.AreaViewSelectListener() {

            @Override
            public void getValue(int path,AreaBean area) {
                isRefresh=true;
                start=0;
                // path 2: country, 3: province, 4: city
                if(path==4)   city_id=area.get_id();
                if(path==3){
                    if (area.getName().equals("中国全部")) {
                        province_id = null;
                        getExpertData();
                    }
                else {
                        province_id=area.get_id();
                        mPresenter.getAreaList(path, area.get_id());
                    }
                }
                if(path==2) {

                    if (area.getName().equals("全部")) {
                        country_id = null;
                        getExpertData();
                    }else if(area.getName().equals("中国")){
                        country_id = area.get_id();
                        city_id = null;
                        province_id = null;
                        mPresenter.getAreaList(path, area.get_id());
                    }else {
                        country_id = area.get_id();
                        city_id = null;
                        province_id = null;
                        getExpertData();
                        onRefresh(mBrandExpertAreaView, area.getName());
                    }

                }
            }

            @Override
            public void getArea(String area) {
                onRefresh(mBrandExpertAreaView, area);
                if (area.equals("全部")) {
                    country_id = null;
                    city_id = null;
                    province_id = null;

                }else if (area.equals("中国全部")) {
                    province_id = null;
                    city_id = null;
                }
                getExpertData();
            }



        });

        channelPopupWindow.setOnItemClick(new BrandExpertSexView.onItemClick() {
            @Override
            public void getItemData(BrandUserScan brandUserScan) {
                // Channel and sex selections restart from offset 0, and the results replace the
                // list.
                isRefresh=true;
                start=0;
                channel=brandUserScan.getValue();
                getExpertData();
                onRefresh(channelPopupWindow, brandUserScan.getTitle());
            }
        });
        sexPopupWindow.setOnItemClick(new BrandExpertSexView.onItemClick() {
            @Override
            public void getItemData(BrandUserScan brandUserScan) {
                isRefresh=true;
                start=0;
                sex=brandUserScan.getValue();
                getExpertData();
                onRefresh(sexPopupWindow, brandUserScan.getTitle());
            }
        });
    }

    /**
     * Closes the open dropdown first, then changes the tab title only when the view is found and
     * the text differs.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText)) {
            expandtabView.setTitle(showText, position);
        }

    }

    private int getPositon(View tView) {
        // Compares by identity, so only the exact view objects in mViewArray match. Any other view
        // returns -1.
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setAreaList(int path, List<AreaBean> areaList) {

        // The path level is forwarded with the list so the area view knows which column to fill.
        mBrandExpertAreaView.refreshAreaData(path, areaList);

    }

    @Override
    public void setExpertData(List<BrandExpert> expertData) {
    // Any delivered page hides the empty or error layout.
    mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // On a refresh the page replaces the list and stops the spinner. On a load-more a
        // non-empty page is appended; for example, with start 20 it follows the first page's
        // items.
        if(isRefresh){
            mAdapter.replaceAll(expertData);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else{
            if(expertData.size()>0){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(expertData);
            }
        }
        // The click listener is set again on every result. A click saves the expert's account id
        // in CacheConfig before PersonalInfoActivity1 starts.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object data, int position) {
                BrandExpert expert= (BrandExpert) data;
                CacheConfig.getInst().saveUserAccount(expert.getAccount_id());
                startActivity(PersonalInfoActivity1.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void setExpertNoData() {
       // An empty refresh clears the list and shows the no-data state. An empty load-more only
       // shows the end footer, and start keeps its advanced value.
       if(isRefresh){
           mAdapter.replaceAll(new ArrayList<BrandExpert>());
           rv.setRefreshing(false);
           mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
       }else{
           rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
       }
    }

    @Override
    public void setError() {
       // Only the empty layout changes. The list, spinner and footer are left as they are.
       mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from offset 0 with replace semantics.
        start=0;
        isRefresh=true;
        getExpertData();
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh=false;
        // Each load-more moves the offset forward by 20 (0, 20, 40…) and appends what comes back.
        start=start+20;

        getExpertData();
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
