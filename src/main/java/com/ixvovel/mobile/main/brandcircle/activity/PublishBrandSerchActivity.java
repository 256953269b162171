/*
 * Lets the user pick a brand and then one of its series, posts the choice on the EventBus and
 * closes. At start the presenter is asked for the current account's brand data. setBrandRecord
 * turns its record and known lists into BrandBean lists for two three-column grids inside
 * brand_view. A search either goes to the presenter or filters a brand list passed in the intent.
 * Both kinds of result appear in class_rv inside brand_series_view, and the series grid later
 * reuses the same RecyclerView. The static LEVEL tracks which panel is showing, so back from the
 * series grid returns to the brand lists.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectBrandAdapter;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishSelectSeriesAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.PublishSearchBrandBean;
import com.ixvovel.mobile.main.brandcircle.contract.PublishSearchBrandContract;
import com.ixvovel.mobile.main.brandcircle.model.PublisSearchBrandModel;
import com.ixvovel.mobile.main.brandcircle.presenter.PublisSearchBrandPresenter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the View side of the search-brand contract, and mPresenter delivers results through
 * setBrandRecord and setSearchBrand. initEvents registers listeners on the adapters that
 * initObject creates, so it depends on initObject having run first.
 */
public class PublishBrandSerchActivity extends BaseActivity<PublisSearchBrandPresenter,PublisSearchBrandModel> implements PublishSearchBrandContract.View{
    private RecyclerView history_rv;
    private RecyclerView recommend_rv;
    private PublishSelectBrandAdapter mRecordAdapter;
    private PublishSelectBrandAdapter mKnowAdapter;
    /**
     * Backs mRecordAdapter (history grid), while mBrandBeans1 backs mKnowAdapter (recommended
     * grid); both start empty until setBrandRecord replaces their contents.
     */
    private List<BrandBean> mBrandBeans = new ArrayList<>();
    private List<BrandBean> mBrandBeans1 = new ArrayList<>();
    private EmptyLayout mEmpeyLayout;
    private TextView choose_title;
    private RecyclerView class_rv;
    private PublishSelectBrandAdapter mSearchBrandAdapter;
    /**
     * Read from the "isBrandClss" extra. The value "All" sends searches to the presenter, and any
     * other value filters brandBeanList on the device.
     */
    private String searchType;
    private String brandclass_id;
    /**
     * Set only when searchType is "CLASS". Otherwise it stays null, and the local search path
     * returns without showing anything.
     */
    private List<BrandBean> brandBeanList;
    private static int LEVEL = -1;
    private LinearLayout brand_series_view;
    private PublishSelectSeriesAdapter mSeriesAdapter;
    private ImageButton btn_back;
    private EditText et_search;
    private ScrollView brand_view;
    private TextView btn_more;
    /**
     * Holds the brand last tapped in the history or recommended grid, and is passed on to
     * setSeriresData.
     */
    private BrandBean brandBean;
    @Override
    public int getLayoutId() {
        // Besides returning the layout, this copies the launch extras into searchType and
        // brandBeanList. When there is no bundle, both fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            searchType = bundle.getString("isBrandClss");
            // Only the "CLASS" mode carries a serialized brand list to search locally.
            if (searchType.equals("CLASS")){
                brandBeanList = (List<BrandBean>) bundle.getSerializable("brandList");
            }
        }
        return R.layout.activity_publis_search_brand;
    }

    @Override
    public void initView() {
        et_search      = (EditText) findViewById(R.id.et_search);
        recommend_rv   = (RecyclerView) findViewById(R.id.commend_rv);
        class_rv       = (RecyclerView) findViewById(R.id.class_rv);
        history_rv     = (RecyclerView) findViewById(R.id.history_rv);
        mEmpeyLayout   = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        choose_title   = (TextView) findViewById(R.id.choose_title);
        brand_view     = (ScrollView) findViewById(R.id.brand_view);
        brand_series_view   = (LinearLayout) findViewById(R.id.brand_series_view);
        btn_back  = (ImageButton) findViewById(R.id.btn_back);
        btn_more  = (TextView) findViewById(R.id.btn_more);
    }

    @Override
    public void initEvents() {
        // Taps in the history and recommended grids take the same path: the tapped BrandBean goes
        // to setSeriresData, which swaps in the series grid.
        mRecordAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                brandBean = (BrandBean) o;
                setSeriresData(brandBean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mKnowAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                brandBean = (BrandBean) o;
                setSeriresData(brandBean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard before any results are shown, using the window token
                    // of the focused view.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Exact, case-sensitive match: "All" goes through search() to the presenter,
                    // and every other mode filters locally.
                    if (searchType.equals("All")){
                        search();
                    }else {
                        // Without a list to filter, the action is left unhandled and no message is
                        // shown.
                        if (brandBeanList == null){
                            return false;
                        }
                        String searchContext = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(searchContext)){
                            ToastUtils.show(mContext,"输入框为空，请输入",Toast.LENGTH_LONG);
                        }else {
                            List<BrandBean> brandBeans = new ArrayList<>();
                            // Keeps brands whose name contains the query, case-sensitively. For
                            // example, names Nike, Nikon and Puma with query "Nik" keep Nike and
                            // Nikon; query "nik" keeps none and shows the no-data layout.
                            for (int i = 0; i < brandBeanList.size(); i++) {
                                if (brandBeanList.get(i).getName().contains(searchContext)){
                                    brandBeans.add(brandBeanList.get(i));
                                }
                            }
                            if (brandBeans.size() <= 0){
                                mEmpeyLayout.setNoDataString(EmptyLayout.BRAND_SEARCH);
                                mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
                            }else {
                                mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                // Local matches reuse setSearchBrand, the same method the
                                // presenter calls with remote results.
                                setSearchBrand(brandBeans);
                            }
                        }
                    }
                    // Returning false leaves the editor action unconsumed, so the default IME
                    // handling still runs.
                    return false;
                }
                return false;
            }
        });
        //监听变化
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides any empty-state layout and switches back from the
                // results or series panel to the two brand grids.
                if (TextUtils.isEmpty(s)){
                    mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    brand_view.setVisibility(View.VISIBLE);
                    brand_series_view.setVisibility(View.GONE);
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_more.setOnClickListener(this);
    }
    /**
     * Trims the query first, so input made only of spaces counts as empty and shows a toast
     * instead of starting a request.
     */
    private void search() {
        String searchContext = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)){
            ToastUtils.show(mContext,"输入框为空，请输入",Toast.LENGTH_LONG);
        }else {
            mPresenter.getSearchBrand(searchContext);
        }
    }
    /**
     * Show-more state of the history grid, starting false. Each btn_more click flips it, passes it
     * to the adapter and swaps the arrow icon.
     */
    boolean isShowMore;
    @Override
    public void onClickEvent(View v) {
        if (v == btn_more){
            isShowMore = !isShowMore;
            mRecordAdapter.setShowMore(isShowMore);
            mRecordAdapter.notifyDataSetChanged();
            if (isShowMore){
                btn_more.setCompoundDrawables(null,null, StringUtil.getDrawable(mContext,R.mipmap.xialajiantou_fl),null);
            }else {
                btn_more.setCompoundDrawables(null,null, StringUtil.getDrawable(mContext,R.mipmap.shanglajiantou_fl),null);
            }
        }
    }

    @Override
    public void initObject() {
        // Wires up mPresenter before it is used at the end of this method.
        setMVP();
        mRecordAdapter = new PublishSelectBrandAdapter(mContext,R.layout.publis_select_brand_list_item,mBrandBeans);
        mKnowAdapter = new PublishSelectBrandAdapter(mContext,R.layout.publis_select_brand_list_item,mBrandBeans1);
        // Vertical scrolling is switched off for both grids, so they lay out in full and the
        // enclosing brand_view ScrollView handles scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        history_rv.setLayoutManager(layoutManager);
        history_rv.setAdapter(mRecordAdapter);
        recommend_rv.setLayoutManager(layoutManager1);
        recommend_rv.setAdapter(mKnowAdapter);
        // The loading state stays up until setBrandRecord hides it.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        // Requests the saved and recommended brands for the account held in CacheConfig; the reply
        // arrives in setBrandRecord.
        mPresenter.getBrandRecord(CacheConfig.getInst().getAccount());
    }


    @Override
    public void setBrandRecord(PublishSearchBrandBean brandRecord) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recordDataConversion(brandRecord.getRecord());
        recommendDataConversion(brandRecord.getKnown());
    }

    @Override
    public void setSearchBrand(List<BrandBean> brandBeen) {
        brand_view.setVisibility(View.GONE);
        brand_series_view.setVisibility(View.VISIBLE);
        choose_title.setText("请选择品牌");
        mSearchBrandAdapter = new PublishSelectBrandAdapter(mContext,R.layout.publis_select_brand_list_item,brandBeen);
        class_rv.setLayoutManager(new GridLayoutManager(mContext,3));
        class_rv.setAdapter(mSearchBrandAdapter);
        mSearchBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandBean brandBean = (BrandBean) o;
                setSeriresData(brandBean);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Swaps the brand lists for the series grid of one brand and sets LEVEL to 2, so back returns
     * to the lists. The grid shows the brand's series and then one trailing "品牌相关" entry.
     */
    private void setSeriresData(BrandBean mBrandBean) {
        brand_series_view.setVisibility(View.VISIBLE);
        brand_view.setVisibility(View.GONE);
        LEVEL = 2;
        choose_title.setText("请选择品牌系列");
        // copy so the extra entry is not appended to the brand's own list on every visit
        List<BrandBean.SeriesBean> seriesBeans = new ArrayList<>(mBrandBean.getSeries());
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
                BrandBean brandBean = new BrandBean();
                brandBean.setLogo(mBrandBean.getLogo());
                brandBean.setBrand_id(mBrandBean.getBrand_id());
                // The trailing entry added above has no brandclass_id, so picking it sends an
                // empty series_id; a real series sends its brandclass_id.
                brandBean.setSeries_id(seriesBean.getBrandclass_id() == null ? "" : seriesBean.getBrandclass_id());
                brandBean.setName(mBrandBean.getName());
                // The posted BrandBean carries the logo, id and name of the chosen brand plus the
                // series id. The screen finishes right after posting, so a pick ends the flow.
                EventMessage eventMessage = new EventMessage(100, "recordBrand",brandBean);
                EventBus.getDefault().post(eventMessage);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Maps the server's record entries into BrandBean objects, copying name, brand_id and logo,
     * and for each series its brandclass_id, name and img. An empty input leaves the history grid
     * empty.
     */
    private void recordDataConversion(List<PublishSearchBrandBean.RecordBean> brandRecord) {
        List<BrandBean> mRecordBrand = new ArrayList<>();
        for (int i = 0; i < brandRecord.size(); i++) {
            PublishSearchBrandBean.RecordBean recordBean = brandRecord.get(i);
            BrandBean brandBean = new BrandBean();
            brandBean.setName(recordBean.getName());
            brandBean.setBrand_id(recordBean.getBrand_id());
            brandBean.setLogo(recordBean.getLogo());
            List<BrandBean.SeriesBean> seriesBeans = new ArrayList<>();
            for (int j = 0; j < recordBean.getSeries().size(); j++) {
                PublishSearchBrandBean.RecordBean.SeriesBean seriesBean = recordBean.getSeries().get(j);
                BrandBean.SeriesBean mSeriesBean = new BrandBean.SeriesBean();
                mSeriesBean.setBrandclass_id(seriesBean.getBrandclass_id());
                mSeriesBean.setName(seriesBean.getName());
                mSeriesBean.setImg(seriesBean.getImg());
                seriesBeans.add(mSeriesBean);
            }
            brandBean.setSeries(seriesBeans);
            mRecordBrand.add(brandBean);
        }
        LEVEL= 1;
        // Collapses the history grid whenever new data arrives. isShowMore itself is not reset
        // here.
        mRecordAdapter.setShowMore(false);
        mRecordAdapter.replaceAll(mRecordBrand);
    }

    /**
     * Same mapping as recordDataConversion for the known list, whose series type is SeriesBeanX.
     * It fills the recommended grid and does not touch show-more.
     */
    private void recommendDataConversion(List<PublishSearchBrandBean.KnownBean> brandRecord) {
        List<BrandBean> mRecordBrand = new ArrayList<>();
        for (int i = 0; i < brandRecord.size(); i++) {
            PublishSearchBrandBean.KnownBean knownBean = brandRecord.get(i);
            BrandBean brandBean = new BrandBean();
            brandBean.setName(knownBean.getName());
            brandBean.setBrand_id(knownBean.getBrand_id());
            brandBean.setLogo(knownBean.getLogo());
            List<BrandBean.SeriesBean> seriesBeans = new ArrayList<>();
            for (int j = 0; j < knownBean.getSeries().size(); j++) {
                PublishSearchBrandBean.KnownBean.SeriesBeanX seriesBean = knownBean.getSeries().get(j);
                BrandBean.SeriesBean mSeriesBean = new BrandBean.SeriesBean();
                mSeriesBean.setBrandclass_id(seriesBean.getBrandclass_id());
                mSeriesBean.setName(seriesBean.getName());
                mSeriesBean.setImg(seriesBean.getImg());
                seriesBeans.add(mSeriesBean);
            }
            brandBean.setSeries(seriesBeans);
            mRecordBrand.add(brandBean);
        }
        LEVEL= 1;
        mKnowAdapter.replaceAll(mRecordBrand);
    }

    /**
     * LEVEL is static, so its value is shared by every instance of this screen. It starts at -1,
     * and only the data conversions set it to 1. At 2, back returns to the brand lists. At any
     * other value, the screen closes.
     */
    @Override
    public void onBackPressed() {
        // Only 2 stays on the screen. Any other value, including the initial -1, closes it.
        switch (LEVEL) {
            // At the brand-list level, back closes the screen.
            case 1:
                finish();
                super.onBackPressed();
                break;
            case 2:
                // From the series grid, back returns to the brand grids and drops LEVEL to 1, so
                // the next back closes the screen.
                LEVEL = 1;
                choose_title.setText("请选择品牌分类");
                brand_view.setVisibility(View.VISIBLE);
                brand_series_view.setVisibility(View.GONE);
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

}
