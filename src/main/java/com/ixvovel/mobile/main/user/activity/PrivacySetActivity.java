/*
 * Shows a fixed list of privacy settings. It has no presenter: initObject fills the adapter
 * straight from ContentUtils.privacyList(), and the only event handled is the title bar's back
 * button, which closes the screen.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.PrivacySetAdapter;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;

public class PrivacySetActivity extends BaseActivity {
    private RecyclerView rv_set_list;
    PrivacySetAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.privacy_setting);
        rv_set_list= (RecyclerView) findViewById(R.id.rv_set_list);
        rv_set_list.setLayoutManager(new LinearLayoutManager(mContext));
        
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
        // The layout manager is set in initView, so the adapter can be attached as soon as it is
        // built.
        adapter=new PrivacySetAdapter(mContext,R.layout.layout_privacy_item, ContentUtils.privacyList());
        rv_set_list.setAdapter(adapter);
    }
}
