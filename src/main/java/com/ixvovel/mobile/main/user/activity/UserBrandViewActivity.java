/*
 * Shows the user's brand browsing history in an expandable list, with an edit bar holding
 * select-all and delete controls. initObject requests the history once, passing a null argument.
 * setMyBrandView then builds an adapter from the result and expands every group.
 */
package com.ixvovel.mobile.main.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.UserBrandViewAdapter;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.ixvovel.mobile.main.user.contract.UserBrandViewContract;
import com.ixvovel.mobile.main.user.model.UserBrandViewModel;
import com.ixvovel.mobile.main.user.presenter.UserBrandViewPresenter;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

/**
 * Description :浏览记录
 */
public class UserBrandViewActivity extends BaseActivity<UserBrandViewPresenter, UserBrandViewModel> implements UserBrandViewContract.View {

    private ExpandableListView expand_list_view;
    private UserBrandViewAdapter adapter;

    //edit
    private ImageView iv_isAll;
    private RelativeLayout ll_edit;
    private Button btn_del;
    private boolean isAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_brand_view;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.user_type_jilu));
        expand_list_view = (ExpandableListView) findViewById(R.id.expand_list_view);
        //edit
        iv_isAll = (ImageView) findViewById(R.id.iv_isAll);
        ll_edit = (RelativeLayout) findViewById(R.id.ll_edit);
        btn_del = (Button) findViewById(R.id.btn_del);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_isAll.setOnClickListener(this);
        btn_del.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view == iv_isAll) {

        } else if (view == btn_del) {

        }
    }

    @Override
    public void initObject() {
        setMVP();
        mPresenter.getMyBrandView(null);
    }

    @Override
    public void setMyBrandView(List<BrandViewResponseBean> list) {
        // A new adapter is made for each result and set on the list, replacing any previous one,
        // and openAllList expands all of its groups.
        adapter = new UserBrandViewAdapter(mContext, expand_list_view, list);
        expand_list_view.setAdapter(adapter);
        adapter.openAllList();
    }
}
