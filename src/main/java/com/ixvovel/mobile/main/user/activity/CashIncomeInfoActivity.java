/*
 * Builds a tabbed income-detail screen. ContentUtils.getMoenyInfo supplies a list of BrandTable
 * entries, and each entry becomes one tab title and one FundDetailsFragment that carries that
 * entry's table type as its "TabType" argument. BaseFragmentAdapter receives the two parallel
 * lists, and the TabLayout is tied to the ViewPager so tabs and pages stay in step. The presenter
 * callbacks required by the contract do nothing on this screen.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.ixvovel.mobile.main.user.fragment.FundDetailsFragment;
import com.ixvovel.mobile.main.user.model.CashIncomeModel;
import com.ixvovel.mobile.main.user.presenter.CashIncomePresenter;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashIncomeInfoActivity extends BaseActivity<CashIncomePresenter, CashIncomeModel> implements UserCashIncomeContract.View {


    private ViewPager mViewPager;
    private BaseFragmentAdapter mFrgamentAdapter;

    private TabLayout tabs;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tabinfo;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setTitle("收益明细");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Tab order follows the list order. An empty list gives a pager with no pages and no tabs.
        List<BrandTable> brandTables = ContentUtils.getMoenyInfo();
        List<String> tabNames = new ArrayList<>();
        List<Fragment> mTabFragments = new ArrayList<Fragment>();

        // Both lists grow in lockstep, so tabNames[i] labels mTabFragments[i]. For example, the
        // second entry supplies both the title of tab 1 and the fragment shown on page 1.
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }

        mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragments, tabNames);
        mViewPager.setAdapter(mFrgamentAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // on the pager first.
        tabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void setUserInfoBean(UserInfoReponseBean bean) {

    }


    /**
     * Passing the type through setArguments rather than a field lets the fragment get it back when
     * the system recreates it.
     */
    private FundDetailsFragment createListFragments(BrandTable brandTables) {
        FundDetailsFragment bf = new FundDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TabType", brandTables.getTablesType());
        bf.setArguments(bundle);
        return bf;
    }

    @Override
    public void withdrawCodeOk() {

    }

    @Override
    public void withdrawOk() {

    }

    @Override
    public void setInComeBena(InComeBean bean) {

    }

    @Override
    public void getWxOauth2(WxLoginBean wxLoginBean) {

    }

    @Override
    public void getWxUserInfo(WxUserInfo wxUserInfo) {

    }



}
