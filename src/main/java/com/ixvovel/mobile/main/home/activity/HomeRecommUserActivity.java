/*
 * Shows a fixed list of recommended users handed over by the launching intent, with load-more and
 * the refresh indicator turned off. The list is read from the extras in getLayoutId and given to
 * HomeRecommedUserAdapter in initObject. Tapping a user stores their account id in CacheConfig and
 * opens PersonalInfoActivity.
 */
package com.ixvovel.mobile.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.home.adapter.HomeRecommedUserAdapter;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

/**
 * 推荐用户
 */
public class HomeRecommUserActivity extends BaseActivity {
    private IRecyclerView rv;
    private List<HomeUserBean.SamebranduserBean> samebranduserBeanList;
    private HomeRecommedUserAdapter mAdapter;


    @Override
    public int getLayoutId() {
        // Without extras, samebranduserBeanList stays null and is handed to the adapter as it is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The sender must store a serializable List of SamebranduserBean under userInfoList.
            // The generic cast is unchecked, so a wrong element type only fails later, for example
            // at the cast in onItemClick.
            samebranduserBeanList = (List<HomeUserBean.SamebranduserBean>) bundle.getSerializable("userInfoList");

        }
        return R.layout.activity_recommened_user_list;
    }

    @Override
    public void initView() {
        mTitleBar = ((TitleBar) findViewById(R.id.title_bar));
        mTitleBar.setTitle("推荐用户");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // No paging here: the whole list arrives in the intent, so load-more is disabled and no
        // refresh indicator is shown.
        rv.setLoadMoreEnabled(false);
        rv.setRefreshing(false);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {

        mAdapter = new HomeRecommedUserAdapter(mContext, R.layout.brand_friend_list_item, samebranduserBeanList);


        rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                HomeUserBean.SamebranduserBean SamebranduserBean = (HomeUserBean.SamebranduserBean) o;
                // PersonalInfoActivity is started without extras; the chosen account id is passed
                // through CacheConfig.
                CacheConfig.getInst().saveUserAccount(SamebranduserBean.getAccount_id());
                startActivity(PersonalInfoActivity.class);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, final View view, Object o, int position) {

                return false;
            }
        });
    }

}
