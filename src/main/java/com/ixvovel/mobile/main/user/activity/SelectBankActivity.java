/*
 * Shows a tappable bank list and sends the tapped bank back. The list is read from the launching
 * Intent while the layout id is requested. initView then sets up an empty adapter. initObject
 * fills it either from that list or, when none was passed, from a presenter request whose answer
 * arrives in setInComeBena.
 */
package com.ixvovel.mobile.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.adapter.SelectBankAdapter;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.ixvovel.mobile.main.user.model.CashIncomeModel;
import com.ixvovel.mobile.main.user.presenter.CashIncomePresenter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the bank of the withdrawal card from the list passed as "bankInfo" (or, with none passed,
 * the banks of the income info) and returns the chosen one as "bankInfo".
 */
public class SelectBankActivity extends BaseActivity<CashIncomePresenter, CashIncomeModel> implements UserCashIncomeContract.View {
    /**
     * Null unless the caller passed a "bankInfo" extra; initObject uses this to choose between the
     * passed list and a server request.
     */
    private List<InComeBean.BankCodeBean> mBankList;
    private SelectBankAdapter mAdapter;

    @Override
    public int getLayoutId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Unchecked cast: an extra that is not a List throws ClassCastException here, while
            // wrong element types fail only later, when the tapped item is cast.
            mBankList = (List<InComeBean.BankCodeBean>) extras.getSerializable("bankInfo");
        }
        return R.layout.activity_select_bank;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择银行");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty so the view exists before any data arrives; replaceAll later swaps in the
        // real list.
        mAdapter = new SelectBankAdapter(mContext, R.layout.select_bank_list_item, new ArrayList<InComeBean.BankCodeBean>());
        rv_list.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The tapped item goes back under the same "bankInfo" key the caller used to pass
                // the list, and RESULT_OK is set before finish.
                setResult(Activity.RESULT_OK, new Intent().putExtra("bankInfo", (InComeBean.BankCodeBean) o));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Runs before the presenter call in the else branch below.
        setMVP();
        if (mBankList != null) {
            mAdapter.replaceAll(mBankList);
        } else {
            // Only reached when no list was passed; the answer comes back through setInComeBena.
            mPresenter.getMenerInfo1();
        }
    }

    @Override
    public void setInComeBena(InComeBean inComeBean) {
        // Replaces whatever the adapter holds with the bank codes from the income info.
        mAdapter.replaceAll(inComeBean.getBank_code());
    }

    /**
     * The remaining view callbacks belong to the contract but do nothing on this screen.
     */
    @Override
    public void setUserInfoBean(UserInfoReponseBean infoReponseBean) {

    }

    @Override
    public void withdrawOk() {

    }

    @Override
    public void getWxOauth2(WxLoginBean bean) {

    }

    @Override
    public void getWxUserInfo(WxUserInfo userInfo) {

    }

    @Override
    public void withdrawCodeOk() {

    }
}
