/*
 * Runs a search screen that opens on a panel of hot terms and past searches, then switches to a
 * tabbed result list once the presenter delivers a result. A search starts from the keyboard's
 * search action or from tapping a history or hot tag. Each of these sends the text and the cached
 * account to the presenter, which answers through View callbacks such as setSearchList,
 * setHistrorySearch and setAssociativeData. setSearchList stores the result and picks a tab, and
 * setSelectIndex then swaps the layout manager and adapter on one shared RecyclerView for brands,
 * articles or users. Clearing the text box returns to the hot panel, and item taps open brand,
 * article or user screens, some of which receive ids through CacheConfig.
 */
package com.ixvovel.mobile.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTotalActivity;
import com.ixvovel.mobile.main.home.adapter.SearchAdapter;
import com.ixvovel.mobile.main.home.adapter.SearchBrandAdapter;
import com.ixvovel.mobile.main.home.adapter.SearchDynamicAdapter;
import com.ixvovel.mobile.main.home.adapter.SearchUserAdapter;
import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.ixvovel.mobile.main.home.bean.SearchBrandBean;
import com.ixvovel.mobile.main.home.bean.SrarchHistory;
import com.ixvovel.mobile.main.home.contract.SearchContract;
import com.ixvovel.mobile.main.home.model.SearchModel;
import com.ixvovel.mobile.main.home.presenter.SearchPresenter;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {
    /**
     * Holds the suggestion list filled by setAssociativeData. It is bound to R.id.search_rv, while
     * search_rv below is a different view, bound to R.id.search_ok_rv, that shows the tabbed
     * results.
     */
    private RecyclerView rv;
    private TextView btn_cancel;
    private TagFlowLayout tagflow;
    private TagFlowLayout history_search;
    private EditText et_search;
    private SearchAdapter mSearchAdapter;
    private LinearLayout search_data;
    private ImageView search_clear;
    private LinearLayout search_view;
    private LinearLayout search_hot_view;
    private BaseRecyclerview search_rv;

    private LinearLayout btn_brand;
    private LinearLayout btn_pinweiquan;
    private LinearLayout btn_user;

    private View btn_brand_line;
    private View btn_pwq_line;
    private View btn_user_line;

    private SearchDynamicAdapter mSearchDynamicAdapter;
    private SearchBrandAdapter mSearchBrandAdapter;
    private SearchUserAdapter mSearchUserAdapter;
    /**
     * Latest result from setSearchList. setSelectIndex reads its three lists whenever the tab
     * changes, so switching tabs needs no new request.
     */
    private SearchBean mSearchBean;
    /**
     * Backing lists handed to the three result adapters in initObject.
     */
    private List<SearchBean.UserBean> userBeen = new ArrayList<>();
    private List<SearchBean.BrandBean> brandBeen = new ArrayList<>();
    private List<SearchBean.BrandarticleBean> brandarticleBeen = new ArrayList<>();
    private CommGridItemDecoration mCommGridItemDecoration;
    private EmptyLayout mEmptyLayout;

    /**
     * Selected result tab: 1 is brands, 2 is articles and 3 is users. setSelectIndex draws nothing
     * for any other value.
     */
    private int index = 1;

    /**
     * Redraws the tab selected by index from mSearchBean. It is only reached after setSearchList
     * has stored a bean, so mSearchBean is not null here. An empty tab clears all three
     * adapters and shows the EmptyLayout no-data state.
     */
    private void setSelectIndex() {
        if (index == 1) {
            btn_brand_line.setVisibility(View.VISIBLE);
            btn_pwq_line.setVisibility(View.INVISIBLE);
            btn_user_line.setVisibility(View.INVISIBLE);
            if (mSearchBean.getBrand().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Brands are laid out in a three-column grid.
                search_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                search_rv.setAdapter(mSearchBrandAdapter);
                mSearchBrandAdapter.replaceAll(mSearchBean.getBrand());
            } else {
                mSearchBrandAdapter.clear();
                mSearchDynamicAdapter.clear();
                mSearchUserAdapter.clear();
                mEmptyLayout.setNoDataString(EmptyLayout.SEARCH);
                mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            }
        } else if (index == 2) {
            btn_pwq_line.setVisibility(View.VISIBLE);
            btn_brand_line.setVisibility(View.INVISIBLE);
            btn_user_line.setVisibility(View.INVISIBLE);
            if (mSearchBean.getBrandarticle().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                search_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Removing before adding keeps the spacing decoration from stacking when the
                // article tab is chosen more than once. Adding it twice would apply the spacing
                // twice.
                search_rv.removeItemDecoration(mCommGridItemDecoration);
                search_rv.addItemDecoration(mCommGridItemDecoration);
                search_rv.setAdapter(mSearchDynamicAdapter);
                mSearchDynamicAdapter.replaceAll(mSearchBean.getBrandarticle());
            } else {
                mSearchBrandAdapter.clear();
                mSearchDynamicAdapter.clear();
                mSearchUserAdapter.clear();
                mEmptyLayout.setNoDataString(EmptyLayout.SEARCH);
                mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            }
        } else if (index == 3) {
            btn_user_line.setVisibility(View.VISIBLE);
            btn_pwq_line.setVisibility(View.INVISIBLE);
            btn_brand_line.setVisibility(View.INVISIBLE);
            if (mSearchBean.getUser().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Users are listed one per row.
                search_rv.setLayoutManager(new LinearLayoutManager(mContext));
                search_rv.setAdapter(mSearchUserAdapter);
                mSearchUserAdapter.replaceAll(mSearchBean.getUser());
            } else {
                mSearchBrandAdapter.clear();
                mSearchDynamicAdapter.clear();
                mSearchUserAdapter.clear();
                mEmptyLayout.setNoDataString(EmptyLayout.SEARCH);
                mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        tagflow = (TagFlowLayout) findViewById(R.id.hot_search);
        history_search = (TagFlowLayout) findViewById(R.id.history_search);
        et_search = (EditText) findViewById(R.id.et_search);
        rv = (RecyclerView) findViewById(R.id.search_rv);
        search_data = (LinearLayout) findViewById(R.id.search_data);
        search_clear = (ImageView) findViewById(R.id.search_clear);
        search_view = (LinearLayout) findViewById(R.id.search_view);
        search_hot_view = (LinearLayout) findViewById(R.id.search_hot_view);

        btn_brand = (LinearLayout) findViewById(R.id.btn_brand);
        btn_pinweiquan = (LinearLayout) findViewById(R.id.btn_pinweiquan);
        btn_user = (LinearLayout) findViewById(R.id.btn_user);

        btn_brand_line = findViewById(R.id.btn_brand_line);
        btn_pwq_line = findViewById(R.id.btn_pwq_line);
        btn_user_line = findViewById(R.id.btn_user_line);

        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

        search_rv = (BaseRecyclerview) findViewById(R.id.search_ok_rv);
    }

    @Override
    public void initEvents() {
        btn_cancel.setOnClickListener(this);

        btn_brand.setOnClickListener(this);
        btn_pinweiquan.setOnClickListener(this);
        btn_user.setOnClickListener(this);

        // searchWatcher only toggles the clear button and the hot panel. It never sends a request.
        et_search.addTextChangedListener(searchWatcher);
        search_clear.setOnClickListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and sends nothing. Otherwise
                    // the untrimmed text is sent, so " tea " is searched with its spaces.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入关键字", Toast.LENGTH_LONG);
                    } else {
                        mPresenter.search(et_search.getText().toString(), CacheConfig.getInst().getAccount());
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the request.
                return false;
            }
        });
    }

    /**
     * Dispatches clicks from the views registered in initEvents by comparing view identity. The
     * three tab buttons only set index and redraw from the stored result.
     */
    @Override
    public void onClickEvent(View v) {
        if (v == btn_cancel) {
            finish();
        } else if (v == search_clear) {
            // Emptying the text fires searchWatcher, which hides the results and brings back the
            // hot panel.
            et_search.getText().clear();
        } else if (v == btn_user) {
            index = 3;
            setSelectIndex();
        } else if (v == btn_brand) {
            index = 1;
            setSelectIndex();
        } else if (v == btn_pinweiquan) {
            index = 2;
            setSelectIndex();
        }
    }

    @Override
    public void initObject() {
        // setMVP runs before the first use of mPresenter in the lines below.
        setMVP();

        // The screen opens on the hot and history panel with the results hidden.
        search_hot_view.setVisibility(View.VISIBLE);
        search_view.setVisibility(View.GONE);

        // Requests hot terms and history for the cached account, which setHistrorySearch then
        // renders.
        mPresenter.searchHistory(CacheConfig.getInst().getAccount());

        // Two-column spacing of 8 dp, converted to pixels; only the article tab adds it.
        mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 8.0F), true);
        mSearchDynamicAdapter = new SearchDynamicAdapter(mContext, R.layout.home_special_list_item, brandarticleBeen);
        mSearchBrandAdapter = new SearchBrandAdapter(mContext, R.layout.user_show_brand_list_item, brandBeen);
        mSearchUserAdapter = new SearchUserAdapter(mContext, R.layout.brand_user_list_item, userBeen);

        setAdapterOnClick();
    }

    private void setAdapterOnClick() {
        mSearchUserAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                SearchBean.UserBean userBean = (SearchBean.UserBean) o;
                // The profile screen receives the account id through CacheConfig, not through the
                // intent.
                CacheConfig.getInst().saveUserAccount(userBean.getAccount_id());
                startActivity(PersonalInfoActivity1.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        mSearchBrandAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                SearchBean.BrandBean brandBean = (SearchBean.BrandBean) o;
                // A brand flagged "1" triggers another presenter request through getBrand instead
                // of navigating. Other brands store their id in CacheConfig and open
                // IxvoVel1Activity directly with an empty bundle.
                if (brandBean.getIsgeneralbrand().equals("1")) {
                    mPresenter.getBrand(brandBean.getBrand_id(), CacheConfig.getInst().getAccount());
                } else {
                    CacheConfig.getInst().saveBrandId(brandBean.getBrand_id());
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        mSearchDynamicAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                SearchBean.BrandarticleBean brandArticleBean = (SearchBean.BrandarticleBean) o;
                Bundle bundle = new Bundle();
                // Only the article id is passed on, under the key "id".
                bundle.putString("id", brandArticleBean.getBrandarticle_id());
                startActivity(BrandCircleInfoActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setHistrorySearch(final SrarchHistory mSearch) {

        final LayoutInflater inflater = LayoutInflater.from(mContext);

        // 搜索历史
        history_search.setAdapter(new TagAdapter<String>(mSearch.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_item,
                        history_search, false);
                // The tag text is read from mSearch by position rather than from the item
                // argument; both refer to the same list.
                tv.setText(mSearch.getHistory().get(position));
                return tv;
            }
        });

        // 搜索历史点击
        history_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Filling the box first makes searchWatcher show the clear button before the
                // request is sent.
                et_search.setText(mSearch.getHistory().get(position));

                mPresenter.search(mSearch.getHistory().get(position), CacheConfig.getInst().getAccount());

                return false;
            }
        });

        // 热词搜索
        tagflow.setAdapter(new TagAdapter<SrarchHistory.HotBean>(mSearch.getHot()) {
            @Override
            public View getView(FlowLayout parent, int position, SrarchHistory.HotBean s) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_item,
                        tagflow, false);
                // Hot tags display the value of get_id and send that same value as the search
                // text.
                tv.setText(mSearch.getHot().get(position).get_id());
                return tv;
            }
        });

        // 热词搜索点击
        tagflow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Here the request is sent before the box is filled, the reverse of the history
                // handler.
                mPresenter.search(mSearch.getHot().get(position).get_id(), CacheConfig.getInst().getAccount());

                et_search.setText(mSearch.getHot().get(position).get_id());
                return true;
            }
        });

    }

    @Override
    public void setAssociativeData(String[] s) {
        // A null array leaves visibility unchanged and binds an empty list. A non-null array shows
        // the suggestions and hides search_data.
        if (s != null) {
            rv.setVisibility(View.VISIBLE);
            search_data.setVisibility(View.GONE);
        }

        List<String> list = new ArrayList<>();

        if (s != null) {
            for (int i = 0; i < s.length; i++) {
                list.add(s[i]);
            }
        }

        // Each call creates a new adapter and layout manager rather than refreshing the previous
        // ones.
        mSearchAdapter = new SearchAdapter(mContext, R.layout.search_list_item, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mSearchAdapter);

        mSearchAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The tapped suggestion is not passed on. Only fixed flags go to
                // IxvoVel1Activity, and this screen then closes.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", true);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // finish removes this screen from the back stack, so Back from IxvoVel1Activity
                // does not return to the search.
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setSearchList(SearchBean searchBean) {
        // A result always switches from the hot panel to the result panel, even when every list is
        // empty.
        search_hot_view.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        search_rv.setVisibility(View.VISIBLE);

        mSearchBean = searchBean;

        // Picks the first non-empty tab in the order brand, article, user. With 0 brands, 4
        // articles and 2 users, index becomes 2. If all three are empty it falls back to 1, which
        // then shows the no-data state.
        if (searchBean.getBrand().size() != 0) {
            index = 1;
        } else if (searchBean.getBrandarticle().size() != 0) {
            index = 2;
        } else if (searchBean.getUser().size() != 0) {
            index = 3;
        } else {
            index = 1;
        }

        setSelectIndex();
    }

    /**
     * 搜索品牌类型
     */
    @Override
    public void getSearchBrandTotal(SearchBrandBean searchBrandBean) {
        // When the brand has sub-classes, the whole bean is serialized under
        // AppConstant.BRAND_INFO and sent to BrandTotalActivity. A null or empty list instead
        // saves the brand id in CacheConfig and opens IxvoVel1Activity with an empty bundle.
        if (searchBrandBean.getBrandclass() != null && searchBrandBean.getBrandclass().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstant.BRAND_INFO, searchBrandBean);
            Intent intent = new Intent(mContext, BrandTotalActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            CacheConfig.getInst().saveBrandId(searchBrandBean.getBrand_id());
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, IxvoVel1Activity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Created in a field initializer, so it exists before initEvents registers it.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, whether from the clear button or from deleting by hand, hides the
            // results and the clear button and returns to the hot panel. Any other text only shows
            // the clear button.
            if (TextUtils.isEmpty(s)) {
                search_clear.setVisibility(View.GONE);
                search_view.setVisibility(View.GONE);
                search_rv.setVisibility(View.GONE);
                search_hot_view.setVisibility(View.VISIBLE);
            } else {
                search_clear.setVisibility(View.VISIBLE);
            }
        }
    };

}
