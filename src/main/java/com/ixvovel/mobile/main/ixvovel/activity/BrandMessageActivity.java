/*
 * Shows a brand message list of the twenty strings "0" to "19" built in initObject, and opens
 * WebViewActivity with a fixed address under the "URL" extra when any row is tapped. Refresh and
 * load-more are switched on and routed to this activity, but both callbacks have empty bodies, so
 * no data is reloaded.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandMsgAdapter;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌消息
 */
public class BrandMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView rv;
    private BrandMsgAdapter mBrandMsgAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_message;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.brand_msg);
        // The finish listener is attached to the title bar view itself, not to its left button as
        // the other screens here do.
        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandMessageActivity.this.finish();
            }
        });
        rv= (IRecyclerView) findViewById(R.id.rv);
        rv.setRefreshEnabled(true);
        rv.setLoadMoreEnabled(true);
        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        List<String> data=new ArrayList<>();
        // Produces the items "0" through "19", one per index.
        for(int i=0;i<20;i++){
            data.add(""+i);
        }
        mBrandMsgAdapter=new BrandMsgAdapter(mContext,R.layout.brand_message_list_item,data);
        rv.setAdapter(mBrandMsgAdapter);
        mBrandMsgAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The tapped item and its position are ignored, so every row opens the same page.
                Bundle bundle = new Bundle();
                bundle.putString("URL", "www.baidu.com");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
