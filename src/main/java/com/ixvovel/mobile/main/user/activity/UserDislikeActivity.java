/*
 * Blacklist screen for either users or brands, chosen by the from extra. In user mode it shows a
 * three-column grid that does not scroll vertically; in brand mode it shows a vertical list. The
 * from value picks the title, the layout manager, the presenter load used at start and on
 * pull-to-refresh, and the id field and delete call for batch removal. The presenter answers
 * through setDislikeUserList or setDislikeBrandList, which tag the adapter with its mode, attach
 * it and install a matching single-delete listener. It also calls noData, setError and delOk. A
 * batch removal of users also takes each account off the NIM friend-service blacklist, alongside
 * the presenter request.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.UserDislikeAdapter;
import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.ixvovel.mobile.main.user.contract.UserDislikeBrandContract;
import com.ixvovel.mobile.main.user.model.UserDislikeModel;
import com.ixvovel.mobile.main.user.presenter.UserDislikePresenter;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

public class UserDislikeActivity extends BaseActivity<UserDislikePresenter, UserDislikeModel> implements UserDislikeBrandContract.View, OnRefreshListener {


    private IRecyclerView rv_list;
    private UserDislikeAdapter adapter;
    private EmptyLayout mEmpeyLayout;
    private boolean isAll = false;
    /**
     * Stays -1 when no extras are passed, in which case none of the from branches match: no title
     * is set, no layout manager is chosen and nothing loads. Bundle.getInt returns 0 for a missing
     * key.
     */
    private int from = -1;
    private ImageView iv_isAll;
    private RelativeLayout ll_edit;
    private Button btn_del;
    private List<DisLikeResponseBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt(AppConstant.USER_DISLIKE_FROM);
        }
        return R.layout.activity_user_dislike_brand;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        rv_list = (IRecyclerView) findViewById(R.id.rv_list);
        if (from == AppConstant.USER_DISLIKE_FROM_USER) {
            mTitleBar.setTitle(R.string.user_type_yhhmd);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
                //禁止滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv_list.setLayoutManager(gridLayoutManager);
        } else if (from == AppConstant.USER_DISLIKE_FROM_BRAND) {
            mTitleBar.setTitle(R.string.user_type_pphmd);
            rv_list.setLayoutManager(new LinearLayoutManager(mContext));

        }
        mTitleBar.setRightTv(getString(R.string.edit));


        int color = 0xfff1f4f9;
        DivderItemDecoration decoration = new DivderItemDecoration(mContext, 1, color, false, false, false, true);
        iv_isAll = (ImageView) findViewById(R.id.iv_isAll);
        ll_edit = (RelativeLayout) findViewById(R.id.ll_edit);
        btn_del = (Button) findViewById(R.id.btn_del);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit bar's visibility is the only record of edit mode, so it and
                // adapter.clickEdit change together.
                if (ll_edit.isShown()) {
                    ll_edit.setVisibility(View.GONE);
                    adapter.clickEdit(false);
                } else {
                    ll_edit.setVisibility(View.VISIBLE);
                    adapter.clickEdit(true);
                }
            }
        });
        iv_isAll.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        // Pull-to-refresh reloads through onRefresh, which uses the same from branches as
        // initObject.
        rv_list.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_del) {
            // The ids are joined with a trailing comma after each one, for example "a,b," for two
            // selected entries.
            List<DisLikeResponseBean> list = adapter.delItem();
            if (null != list && list.size() > 0) {
                String id = "";
                LogUtil.showLog("TAG", "onClickEvent--->" + id);
                // Only one of the two branches can run for a given from. User mode uses account
                // ids and brand mode uses brand ids.
                if (from == AppConstant.USER_DISLIKE_FROM_USER) {
                    for (DisLikeResponseBean b : list) {
                        id = id + b.getAccount_id() + ",";
                        // Each account is removed from the NIM blacklist asynchronously, one call
                        // per account, and the presenter request is sent without waiting for these
                        // results.
                        delNimFriends(b.getAccount_id());
                    }
                    mPresenter.delMyDislikeUser(id);
                }
                if (from == AppConstant.USER_DISLIKE_FROM_BRAND) {
                    for (DisLikeResponseBean b : list) {
                        id = id + b.getBrand_id() + ",";
                    }
                    mPresenter.delDislikeBrand(id);
                }


            } else {
                // A null or empty selection sends nothing and only shows a prompt.
                ToastUtils.show(mContext, 2, "请先选择!", Toast.LENGTH_LONG);
            }
        } else if (v == iv_isAll) {
            checkAll();
        }
    }

    @Override
    public void initObject() {
        // The adapter is created here but attached to rv_list only when a list callback arrives.
        setMVP();
        adapter = new UserDislikeAdapter(mContext, R.layout.collection_item_right_menu, list);
        if (from == AppConstant.USER_DISLIKE_FROM_USER) {
            mPresenter.getDislikeUserList();
        } else if (from == AppConstant.USER_DISLIKE_FROM_BRAND) {
            mPresenter.getDislikeBrandList();
        }
    }

    @Override
    public void setDislikeBrandList(List<DisLikeResponseBean> list) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Stops the pull-to-refresh spinner, since this callback also ends a refresh started by
        // onRefresh.
        rv_list.setRefreshing(false);
        adapter.replaceAll(list);
        // Marks the adapter as brand mode before it is attached; setDislikeUserList sets the user
        // value instead.
        adapter.from = AppConstant.USER_DISLIKE_FROM_BRAND;
        rv_list.setAdapter(adapter);
        adapter.setmItemTouchListener(new UserDislikeAdapter.ItemTouchListener() {
            @Override
            public void onRightMenuClick(int position, DisLikeResponseBean disLikeResponseBean) {
                // A single right-menu delete sends the bare brand id to the presenter.
                mPresenter.delDislikeBrand(disLikeResponseBean.getBrand_id());
            }

            @Override
            public void onItemSelectAll(boolean isAll) {
                // Keeps the activity's flag and icon in step when selection changes from taps on
                // individual rows.
                if (isAll) {
                    UserDislikeActivity.this.isAll = true;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                } else {
                    UserDislikeActivity.this.isAll = false;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                }
            }
        });

    }

    @Override
    public void setDislikeUserList(List<DisLikeResponseBean> list) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rv_list.setRefreshing(false);
        adapter.replaceAll(list);
        adapter.from = AppConstant.USER_DISLIKE_FROM_USER;
        rv_list.setAdapter(adapter);
        adapter.setmItemTouchListener(new UserDislikeAdapter.ItemTouchListener() {
            @Override
            public void onRightMenuClick(int position, DisLikeResponseBean disLikeResponseBean) {
                // In user mode, a single right-menu delete sends the bare account id to the
                // presenter.
                mPresenter.delMyDislikeUser(disLikeResponseBean.getAccount_id());
            }

            @Override
            public void onItemSelectAll(boolean isAll) {
                if (isAll) {
                    UserDislikeActivity.this.isAll = true;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                } else {
                    UserDislikeActivity.this.isAll = false;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                }
            }
        });
    }

    /**
     * 全选
     */
    private void checkAll() {
        // Flips the flag, updates the icon, then applies the new state to every row through the
        // adapter.
        if (isAll) {
            isAll = false;
            iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
        } else {
            isAll = true;
            iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_cli);
        }
        adapter.checkAll(isAll);
    }

    @Override
    public void delOk() {
        ToastUtils.show(mContext, "删除成功", Toast.LENGTH_LONG);
        // The select-all state and icon are reset on every successful delete. The edit bar is also
        // closed, via adapter.isEdit and by hiding ll_edit, when it is open.
        isAll = false;
        iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
        if (ll_edit.isShown()) {
            adapter.isEdit = false;
            iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            ll_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the NIM friend service to take the account off its blacklist. Success and exceptions
     * are silent. A failure with code 408 shows the network-unavailable message, and any other
     * code is shown as a raw "on failed" toast.
     */
    private void delNimFriends(String account) {
        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    Toast.makeText(UserDislikeActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserDislikeActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
            }
        };

        // 移出黑名单
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(callback);
    }

    @Override
    public void noData() {
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        rv_list.setRefreshing(false);
        // Unlike the list callbacks, this one reloads the adapter from the activity's own list
        // field and does not attach the adapter or set its mode.
        adapter.replaceAll(list);
    }

    @Override
    public void setError() {
        // Swaps in the network-error state and ends any refresh in progress.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        rv_list.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (from == AppConstant.USER_DISLIKE_FROM_USER) {
            mPresenter.getDislikeUserList();
        } else if (from == AppConstant.USER_DISLIKE_FROM_BRAND) {
            mPresenter.getDislikeBrandList();
        }
    }
}
