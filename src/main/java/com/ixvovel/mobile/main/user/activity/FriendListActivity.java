/*
 * Hosts three user lists (follows, friends, fans) as ViewPager pages with matching tabs, opening
 * on the page named by the "from" extra. The type field tracks the current page. It is set from
 * the extra, updated by the tab listener, and read by search and reSearch to choose which fragment
 * receives the query. The search box sends a query on the keyboard's search action and asks the
 * current fragment to reload its full list whenever the box becomes empty, which also happens when
 * switching tabs clears it.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.UserFriendFragmentAdapter;
import com.ixvovel.mobile.main.user.fragment.UserFansFragment;
import com.ixvovel.mobile.main.user.fragment.UserFollowFragment;
import com.ixvovel.mobile.main.user.fragment.UserFriendsFragment;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

public class FriendListActivity extends BaseActivity {


    private EditText et_search;
    private TabLayout tab_view;
    private ViewPager vp;

    /**
     * Page index of the current list: 0 follows, 1 friends, 2 fans. It stays -1 when the activity
     * starts without extras.
     */
    private int type =-1;
    UserFriendFragmentAdapter fragmentAdapter;
    UserFollowFragment followFragment;
    UserFriendsFragment friendsFragment;
    UserFansFragment fansFragment;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // getInt returns 0 when extras exist but have no "from" key, so such a launch opens
            // the follows page.
            type = bundle.getInt("from");
        }
       return R.layout.activity_recyclerview1;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // A value outside 0 to 2 leaves the title unset.
        if(type ==0){
            mTitleBar.setTitle("我的关注");
        }else if(type ==1){
            mTitleBar.setTitle("我的好友");
        }else if(type ==2){
            mTitleBar.setTitle("我的粉丝");
        }
       mTitleBar.setRightTv("添加陌生人");
       mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               startActivity(StrangerActivity.class);
           }
       });

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search  = findViewById(R.id.et_search);
        et_search.clearFocus();
        tab_view = findViewById(R.id.tab_view);
        vp = findViewById(R.id.vp);
        // With only three pages, a limit of 3 keeps every page alive, so the fragment fields used
        // by search keep pointing at attached fragments.
        vp.setOffscreenPageLimit(3);

        // setupWithViewPager in initObject removes all existing tabs and rebuilds them from the
        // adapter, so these texts and tags do not survive that call.
        tab_view.addTab(tab_view.newTab().setText("我的关注").setTag(0));
        tab_view.addTab(tab_view.newTab().setText("我的好友").setTag(1));
        tab_view.addTab(tab_view.newTab().setText("我的粉丝").setTag(2));

    }

    @Override
    public void initEvents() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }

        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the box becomes empty, whether the user deletes the text or a tab
                // switch clears it, and restores the unfiltered list.
                if(TextUtils.isEmpty(s)){
                  reSearch();
                }
            }
        });


    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        fragmentAdapter = new UserFriendFragmentAdapter(getSupportFragmentManager(), mContext);

        // Each fragment is created only once per activity instance.
        if (followFragment == null) {
            followFragment = new UserFollowFragment();
        }
        if (friendsFragment == null) {
            friendsFragment = new UserFriendsFragment();
        }
        if (fansFragment == null) {
            fansFragment = new UserFansFragment();
        }

        // The add order fixes page positions 0, 1 and 2, which is what lets type, the tab position
        // and the fragment choice in search all agree.
        fragmentAdapter.addFragmentToAdapter(followFragment);
        fragmentAdapter.addFragmentToAdapter(friendsFragment);
        fragmentAdapter.addFragmentToAdapter(fansFragment);
        vp.setAdapter(fragmentAdapter);
        tab_view.setupWithViewPager(vp);


        // The tab listener is attached only after this selection. For type 1, the friends page and
        // tab are chosen without running the listener, so the search box is not cleared at
        // startup.
        vp.setCurrentItem(type);
        tab_view.getTabAt(type).select();

        tab_view.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mTitleBar.setTitle("我的关注");
                    type = 0;
                } else if (tab.getPosition() == 1) {
                    mTitleBar.setTitle("我的好友");
                    type = 1;
                } else if (tab.getPosition() == 2) {
                    mTitleBar.setTitle("我的粉丝");
                    type = 2;
                }
                // type is already updated at this point. Clearing the text triggers
                // afterTextChanged with empty input, which calls reSearch on the newly selected
                // fragment: switching to fans calls fansFragment.research().
                et_search.getText().clear();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    private void search(){
        // Trimming means a query made only of spaces gets the empty-input prompt instead of being
        // searched.
        String searchStr = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(searchStr)){
            ToastUtils.show(mContext,"输入框为空，请输入", Toast.LENGTH_LONG);
        }else {

            // type holds a single value, so at most one of these branches runs, and for -1 none
            // does.
            if(type ==0){
                followFragment.searchFollw(searchStr);
            }
            if(type ==1){
                friendsFragment.searchFriends(searchStr);
            }
            if(type ==2){
                fansFragment.searchFans(searchStr);
            }
        }
    }

    private void reSearch(){

        if(type ==0){
            followFragment.research();
        }
        if(type ==1){
            friendsFragment.research();
        }
        if(type ==2){
            fansFragment.research();
        }
    }




}
