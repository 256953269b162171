/*
 * Shows the user's friends sorted by the pinyin initial of their display name, with a side letter
 * bar for jumping between sections. Friends come from the "friend_list" intent extra that
 * getLayoutId reads, or, when that is empty, from the presenter's getMemberUser, which answers
 * through setMemberUser. Picking a friend either sends its id and name back to the caller through
 * onBackPressed or, when from is 2, stores it in CacheConfig and opens FriendshipActivity. A
 * keyboard search asks the presenter for strangers, which setStranger shows in a separate adapter.
 * Clearing the search box rebuilds the friend list; initView and initObject rely on from and
 * friendBeanList being filled by getLayoutId.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.institute.activity.FriendSortingActivity;
import com.ixvovel.mobile.main.institute.activity.FriendshipActivity;
import com.ixvovel.mobile.main.institute.view.SideBar;
import com.ixvovel.mobile.main.user.adapter.UserFriendListAdapter;
import com.ixvovel.mobile.main.user.adapter.UserSearchAdapter;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.main.user.model.UserFriendListModel;
import com.ixvovel.mobile.main.user.presenter.UserFriendListPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CharacterParser;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener;
import com.selredex.lcommon.recyclerview.listener.OnRefreshListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserFriendListActivity extends BaseActivity<UserFriendListPresenter, UserFriendListModel> implements UserFriendListContract.View, OnRefreshListener, OnLoadMoreListener {
    private BaseRecyclerview rv;
    private UserFriendListAdapter adapter;
    private EditText et_search;
    private EmptyLayout mEmpeyLayout;
    private SideBar right_side;
    private TextView tv_dialog;
    /**
     * Friends passed in through the intent; only getLayoutId adds to it, so it is reused to
     * rebuild the list after a search, and when it is empty the presenter is queried again.
     */
    private List<BrandFriend> friendBeanList = new ArrayList<>();
    private UserFriendRequestBean requestBean;
    /**
     * Handed to each UserFriendListAdapter created here; this class never adds to it itself.
     */
    private List<BrandFriend> mCopyFriendBeanList = new ArrayList<>();
    /**
     * 排序
     */
    private PinyinComparator pinyinComparator;
    private UserSearchAdapter mSearchAdapter;
    private TextWatcher mFilterWatcher;
    /**
     * Result values sent back by onBackPressed; they stay null until an item is picked, so a plain
     * back press returns RESULT_OK with a null id and name.
     */
    private String id;

    /**
     * Stays -1 without an extras bundle, and getInt gives 0 when the key is missing; 0 hides the
     * sort button, and 2 turns item clicks into opening FriendshipActivity and makes typing filter
     * the adapter.
     */
    private int from = -1;
    private String name;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this reads the extras as a side effect; the unchecked cast
        // assumes the caller put a serialized List of BrandFriend.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<BrandFriend> friendBeenList = (List<BrandFriend>) bundle.getSerializable("friend_list");
            if (friendBeenList != null && friendBeenList.size() > 0) {
                friendBeanList.addAll(friendBeenList);

            }
            from = bundle.getInt(AppConstant.FRIEND_LIST_FROM);
            LogUtil.showLog("msg--->from:" + from);
        }
        return R.layout.activity_user_friend_list;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的好友");
        mTitleBar.setRightTvColor(getResources().getColor(R.color.c000000));
        // The "好友排序" button, which opens FriendSortingActivity, is added only when from is not 0.
        if (from != 0) {
            mTitleBar.setRightTv("好友排序");
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(FriendSortingActivity.class);
                }
            });
        }
        right_side = (SideBar) findViewById(R.id.right_side);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (BaseRecyclerview) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        right_side.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // The position is looked up before the "#" check; "#" always scrolls to the
                    // top, and any other letter scrolls only when the adapter finds a section,
                    // since -1 means none.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (s.equals("#")) {
                        rv.scrollToPosition(0);
                    } else {
                        if (position != -1) {
                            rv.scrollToPosition(position);
                        }
                    }
                }
            }
        });

        //软键盘监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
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
                // Works alongside mFilterWatcher, whose onTextChanged also reacts to an emptied
                // box when from is not 2, so clearing the box can reload the friends from either
                // listener.
                if (TextUtils.isEmpty(s)) {
                    if (friendBeanList != null && friendBeanList.size() > 0) {
                        setMemberUser(friendBeanList);
                    } else {
                        mPresenter.getMemberUser(requestBean);
                    }
                }
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        pinyinComparator = new PinyinComparator(); //排序
        requestBean = new UserFriendRequestBean("friends", 0);
        // setMVP must run before mPresenter is used below.
        setMVP();
        // The adapter starts from an unsorted copy; setMemberUser then gives it sorted data
        // through copyData.
        adapter = new UserFriendListAdapter(mContext, filledData(friendBeanList), mCopyFriendBeanList);
        rv.setAdapter(adapter);

        if (friendBeanList != null && friendBeanList.size() > 0) {
            setMemberUser(friendBeanList);
        } else {
            mPresenter.getMemberUser(requestBean);
        }
        // Lets the side bar show the letter currently touched in tv_dialog.
        right_side.setTextView(tv_dialog);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before finish so the calling activity receives the chosen id
        // and name.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * 复制好友数据并按名字拼音设置首字母
     */
    private List<BrandFriend> filledData(List<BrandFriend> beanList) {
        // Builds new BrandFriend copies, so setting sort letters never changes the source list.
        List<BrandFriend> list = new ArrayList<>();
        CharacterParser characterParser = new CharacterParser();

        for (int i = 0; i < beanList.size(); i++) {
            BrandFriend bean = new BrandFriend();
            bean.setAccount_id(beanList.get(i).getAccount_id());
            bean.setNickname(beanList.get(i).getNickname());
            bean.setPortrait_url(beanList.get(i).getPortrait_url());
            bean.setRemarksname(beanList.get(i).getRemarksname());
            //汉字转换成拼音
            String pinyin = characterParser.convertChineseToPinyin(ContentUtils.setNikeName(beanList.get(i).getNickname(), beanList.get(i).getRemarksname()));
            // Empty pinyin leaves sortLetters at BrandFriend's default value.
            if (pinyin.length() > 0) {
                // For example, pinyin "zhang" gives "Z", while pinyin starting with "1" fails the
                // A–Z match and gets "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
            }

            list.add(bean);
        }


        return list;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View view) {

    }

    @Override
    public void setMemberUser(List<BrandFriend> list) {
        // A null or empty list changes nothing here; the empty view is shown only by noData.
        if (list != null && list.size() > 0) {
            //添加搜索
            List<BrandFriend> brandFriends = filledData(list);
            // Collections.sort is stable, so friends with the same initial keep their incoming
            // order.
            Collections.sort(brandFriends, pinyinComparator);
            adapter.copyData(brandFriends);
            // Each call replaces the click listener on the current adapter, so a rebuilt adapter
            // gets its listener here too.
            adapter.setOnItemCliclListener(new UserFriendListAdapter.OnItemCliclListener() {
                @Override
                public void setOnItemClick(BrandFriend bean) {
                    LogUtil.showLog("TAG", "setOnItemClick-->" + bean.toString());
                    if (from == 2) {
                        CacheConfig.getInst().saveUserAccount(bean.getAccount_id());
                        CacheConfig.getInst().setFriend(2);
                        CacheConfig.getInst().saveUserName(ContentUtils.setNikeName(bean.getNickname(), bean.getRemarksname()));
                        CacheConfig.getInst().savaUserPic(bean.getPortrait_url());
                        startActivity(FriendshipActivity.class);
                    } else {
                        // The trailing space and the "@" prefix are part of the result; account
                        // 123 named Tom returns id "123 " and name "@Tom ".
                        id = bean.getAccount_id() + " ";
                        name = "@" + bean.getNickname() + " ";
                        onBackPressed();
                    }
                }

                @Override
                public void setRfreshList(List<BrandFriend> rfreshList) {

                }
            });
            //根据输入框输入值的改变来过滤搜索
            if (mFilterWatcher != null) {
                // The watcher below calls setMemberUser again, so the previous watcher is removed
                // first to keep watchers from piling up on et_search.
                et_search.removeTextChangedListener(mFilterWatcher);
            }
            mFilterWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // With from 2, every edit filters the adapter; otherwise only an emptied box
                    // does anything, and non-empty text waits for the keyboard search.
                    if (from == 2) {
                        adapter.getFilter().filter(s);
                    } else if (TextUtils.isEmpty(s)) {
                        right_side.setVisibility(View.VISIBLE);
                        // A new adapter replaces the stranger adapter set by setStranger, and the
                        // side bar hidden there is shown again.
                        adapter = new UserFriendListAdapter(mContext, filledData(friendBeanList), mCopyFriendBeanList);
                        rv.setAdapter(adapter);
                        if (friendBeanList != null && friendBeanList.size() > 0) {
                            // Re-entering setMemberUser gives the new adapter its sorted data, its
                            // click listener and a fresh filter watcher.
                            setMemberUser(friendBeanList);
                        } else {
                            mPresenter.getMemberUser(requestBean);
                        }
                    }


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            et_search.addTextChangedListener(mFilterWatcher);
        }
    }

    @Override
    public void setMemberUserSearch(List<BrandFriend> list) {

    }

    @Override
    public void noData() {
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setError() {

    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Stranger results have no letter sections, so the side bar is hidden while they are
        // shown.
        right_side.setVisibility(View.GONE);
        mSearchAdapter = new UserSearchAdapter(mContext, R.layout.friend_item, strangerBeen);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mSearchAdapter);
        mSearchAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The adapter hands back the StrangerBean for the clicked row as a plain Object.
                StrangerBean strangerBean = (StrangerBean) o;
                // A stranger is returned in the same "id " and "@name " form as a friend.
                id = strangerBean.getAccount_id() + " ";
                name = "@" + strangerBean.getNickname() + " ";
                onBackPressed();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void sendCoupontofriends() {

    }


    /**
     * 搜索
     */
    private void search() {
        // The text is trimmed first, so a box that holds only spaces shows the "输入框为空" toast
        // instead of searching.
        String searchContext = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)) {
            ToastUtils.show(mContext, "输入框为空，请输入", Toast.LENGTH_LONG);
        } else {
            mPresenter.strangerSearch(searchContext);
        }


    }

    /**
     * 排序
     */
    public class PinyinComparator implements Comparator<BrandFriend> {

        /**
         * filledData assigns only A–Z or "#", so the "@" branches are never reached by its output;
         * "#" always sorts last.
         */
        @Override
        public int compare(BrandFriend arg0, BrandFriend arg1) {
            // 根据首字母排序
            if (arg0.getSortLetters().equals(arg1.getSortLetters())) {
                return 0;
            } else if (arg0.getSortLetters().equals("@") || arg1.getSortLetters().equals("#")) {
                return -1;
            } else if (arg0.getSortLetters().equals("#") || arg1.getSortLetters().equals("@")) {
                return 1;
            } else {
                // Two different single letters A–Z compare alphabetically, so "B" sorts before
                // "C".
                return arg0.getSortLetters().compareTo(arg1.getSortLetters());
            }

        }
    }


}
