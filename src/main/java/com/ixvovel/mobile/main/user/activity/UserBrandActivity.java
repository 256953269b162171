/*
 * Shows the brands followed by either the signed-in user or another user in an expandable list.
 * The isMy extra decides which account and request type are used. initObject builds the adapter
 * and sends one follow-list request, and setUserBrand feeds the result to the adapter and expands
 * the first group.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.FollowBrandRequest;
import com.ixvovel.mobile.main.user.adapter.UserBrandSelectAdapter1;
import com.ixvovel.mobile.main.user.bean.UserSelectBrand;
import com.ixvovel.mobile.main.user.contract.BrandFollowContract;
import com.ixvovel.mobile.main.user.model.BrandFollowModel;
import com.ixvovel.mobile.main.user.presenter.BrandFollowPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :品牌选择
 */
public class UserBrandActivity extends BaseActivity<BrandFollowPresenter, BrandFollowModel> implements BrandFollowContract.View {

    private ExpandableListView expand_list_view;
    private UserBrandSelectAdapter1 selectAdapter;
    private boolean isMy = true;
    private List<UserSelectBrand> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // With no extras isMy keeps its default of true; with extras but no "isMy" key,
        // Bundle.getBoolean returns false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMy = bundle.getBoolean("isMy");
        }
        return R.layout.activity_user_brand;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌选择");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        expand_list_view = (ExpandableListView) findViewById(R.id.expand_list_view);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        setMVP();
        selectAdapter = new UserBrandSelectAdapter1(mContext, expand_list_view, list, isMy);
        expand_list_view.setAdapter(selectAdapter);
        onBrandList();
    }

    private void onBrandList(){

        FollowBrandRequest request = new FollowBrandRequest();
        // isMy true sends the signed-in account with type "0"; false sends the other user's cached
        // account with type "1".
        request.setAccout_id(isMy?CacheConfig.getInst().getAccount():CacheConfig.getInst().getUserAccount());
        request.setType(isMy?"0":"1");
        mPresenter.onMyFollowdBrand(request);

    }

    @Override
    public void setUserBrand(List<UserSelectBrand> bean) {

        // The result goes to the adapter through addData, then group 0 is expanded.
        selectAdapter.addData(bean);
        selectAdapter.openListForIndex(0);
    }
}
