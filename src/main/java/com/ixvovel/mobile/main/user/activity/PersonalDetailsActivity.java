/*
 * Shows the signed-in user's profile details as a read-only list. initObject binds an adapter to
 * an initially empty list and asks the presenter for the user's info, keyed by the cached user
 * account. The presenter answers through setUserInfo, which swaps the rows in.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.adapter.PersonalDetailsAdapter;
import com.ixvovel.mobile.main.user.contract.PersonalDetailsContract;
import com.ixvovel.mobile.main.user.model.PersonalDetailsModel;
import com.ixvovel.mobile.main.user.presenter.PersonalDetailsPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersonalDetailsActivity extends BaseActivity<PersonalDetailsPresenter,PersonalDetailsModel> implements PersonalDetailsContract.View {

    private RecyclerView rv_list;

    private int curPosition;
    private PersonalDetailsAdapter adapter;
    private UserInfoFillIn info;
    /**
     * Starts empty; the adapter is created over it before any data arrives.
     */
    private List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("详细资料");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_list= (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // setMVP comes before the presenter call below, which goes through mPresenter.
        setMVP();
        adapter=new PersonalDetailsAdapter(mContext, R.layout.layout_user_info_item2,userInfoFillIns);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(adapter);
        // The cached user account is the only input; no refresh or retry is triggered from this
        // screen.
        mPresenter.getUserInfo(CacheConfig.getInst().getUserAccount());
    }

    @Override
    public void setUserInfo(List<UserInfoFillIn> infoFillIns) {
            // Replaces the adapter's rows with the presenter's list in one step.
            adapter.replaceAll(infoFillIns);
    }
}
