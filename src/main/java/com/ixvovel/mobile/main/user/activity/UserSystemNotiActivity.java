/*
 * Shows the system notification list. At start-up initObject wires the presenter, attaches an
 * empty adapter and makes one request through the presenter. The reply comes back in setNotice,
 * which replaces the adapter's contents. There is no refresh, paging or empty view here, so the
 * list is loaded once per launch.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.SystemNotiAdapter;
import com.ixvovel.mobile.main.user.bean.UserNoticeRequestBean;
import com.ixvovel.mobile.main.user.bean.UserNoticeResponseBean;
import com.ixvovel.mobile.main.user.contract.UserNotiContract;
import com.ixvovel.mobile.main.user.model.UserNotiModel;
import com.ixvovel.mobile.main.user.presenter.UserNotiPresenter;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserSystemNotiActivity extends BaseActivity<UserNotiPresenter, UserNotiModel> implements UserNotiContract.View{

    private SystemNotiAdapter adapter;
    private BaseRecyclerview rv_list;
    /**
     * Empty raw list so the adapter can be attached before any data arrives.
     */
    private List list = new ArrayList<>();
    private UserNoticeRequestBean requestBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_sys_noti;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.sys_noti));
        rv_list = (BaseRecyclerview) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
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
        setMVP();
        // The request is built once with fixed arguments, and nothing later changes it.
        requestBean = new UserNoticeRequestBean(null, 0);
        adapter = new SystemNotiAdapter(mContext, R.layout.layout_user_noti_item, list);
        rv_list.setAdapter(adapter);
        mPresenter.getNotice(requestBean);
    }

    @Override
    public void setNotice(List<UserNoticeResponseBean> list) {
        // Each reply replaces all shown items rather than appending.
        adapter.replaceAll(list);
    }
}
