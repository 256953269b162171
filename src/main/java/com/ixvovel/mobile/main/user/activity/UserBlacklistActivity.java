/*
 * Lists the brands on the user's dislike (black) list in a three-column grid, opens a brand's page
 * on tap, and removes brands one at a time or in bulk. initObject builds the adapter and requests
 * the list. Results come back through setDislikeBrandList, noData or setError, and deletions are
 * confirmed through delOk. The title bar's right button toggles an edit bar whose select-all icon
 * and delete button work on the adapter's selection. isAll keeps that icon and the adapter's
 * select-all state in step, and pull-to-refresh requests the list again through onRefresh.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.user.adapter.UserBlackListAdapter;
import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.ixvovel.mobile.main.user.contract.UserDislikeBrandContract;
import com.ixvovel.mobile.main.user.model.UserDislikeModel;
import com.ixvovel.mobile.main.user.presenter.UserDislikePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :黑名单
 */
public class UserBlacklistActivity extends BaseActivity<UserDislikePresenter, UserDislikeModel> implements UserDislikeBrandContract.View, OnRefreshListener {

    private IRecyclerView rv_list;
    private UserBlackListAdapter adapter;

    //edit
    private ImageView iv_isAll;
    private RelativeLayout ll_edit;
    private Button btn_del;
    private EmptyLayout mEmpeyLayout;
    /**
     * Tracks whether the select-all icon shows as checked; checkAll flips it, the adapter's
     * onItemSelectAll callback sets it, and delOk resets it to false.
     */
    private boolean isAll = false;
    private int from = -1;
    /**
     * Backing list handed to the adapter when it is built; noData also hands this same list back
     * to the adapter.
     */
    private List<DisLikeResponseBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dislike_brand;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        rv_list = (IRecyclerView) findViewById(R.id.rv_list);
        mTitleBar.setTitle(R.string.user_type_yhhmd);
        // The right title text labels the button that initEvents turns into the edit-bar toggle.
        mTitleBar.setRightTv(getString(R.string.edit));

        DivderItemDecoration dataInfo = new DivderItemDecoration(mContext, 1.0F, 0xFFF1F4F9, false, false, false, true);

        //edit
        iv_isAll = (ImageView) findViewById(R.id.iv_isAll);
        ll_edit = (RelativeLayout) findViewById(R.id.ll_edit);
        btn_del = (Button) findViewById(R.id.btn_del);

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("品牌黑名单");
        mTitleBar.setRightButtonListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit bar's visibility is the only record of edit mode here, so the
                        // bar and the adapter's edit flag are switched together; adapter is
                        // created in initObject, so this click relies on initObject having run.
                        if (ll_edit.isShown()) {
                            ll_edit.setVisibility(View.GONE);
                            adapter.clickEdit(false);
                        } else {
                            ll_edit.setVisibility(View.VISIBLE);
                            adapter.clickEdit(true);
                        }
                    }
                }
        );
        iv_isAll.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        rv_list.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view == btn_del) {
            // delItem supplies the selected beans; their brand ids are joined with a trailing
            // comma, e.g. ids 12 and 40 give "12,40,", and sent in a single delete request.
            List<DisLikeResponseBean> list = adapter.delItem();
            if (list != null && list.size() > 0) {
                String id = "";
                for (DisLikeResponseBean bean : list) {
                    id += bean.getBrand_id() + ",";
                }
                mPresenter.delDislikeBrand(id);
            } else {
                // A null or empty selection sends nothing and only shows a prompt.
                ToastUtils.show(mContext, 2, "请先选择!", Toast.LENGTH_LONG);
            }
        } else if (view == iv_isAll) {
            checkAll();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        adapter = new UserBlackListAdapter(mContext, R.layout.user_black_list_item, list);
        // Three columns, with vertical scrolling disabled by overriding canScrollVertically to
        // always return false.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(adapter);
        mPresenter.getDislikeBrandList();

        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                DisLikeResponseBean disLikeResponseBean = (DisLikeResponseBean) data;
                // The brand id reaches the brand page only through CacheConfig; the bundle put on
                // the intent is empty.
                CacheConfig.getInst().saveBrandId(disLikeResponseBean.getBrand_id());
                //跳转品牌主页
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void setDislikeBrandList(List<DisLikeResponseBean> msg) {
        // A successful load hides the empty/error layout, ends the refresh indicator, swaps in the
        // new data and marks the adapter as showing brands.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rv_list.setRefreshing(false);
        adapter.replaceAll(msg);
        adapter.from = AppConstant.USER_DISLIKE_FROM_BRAND;
        // The touch listener is set again on every successful load; its right-menu action deletes
        // one brand by id, and onItemSelectAll keeps isAll and the icon matching the adapter's
        // selection.
        adapter.setmItemTouchListener(new UserBlackListAdapter.ItemTouchListener() {
            @Override
            public void onRightMenuClick(int position, DisLikeResponseBean bean) {
                mPresenter.delDislikeBrand(bean.getBrand_id());
            }

            @Override
            public void onItemSelectAll(boolean select) {
                if (select) {
                    isAll = true;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                } else {
                    isAll = false;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                }
            }
        });
    }

    @Override
    public void setDislikeUserList(List<DisLikeResponseBean> msg) {

    }

    /**
     * Flips isAll, updates the icon to match, then tells the adapter to select or clear every
     * item.
     */
    private void checkAll() {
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
        // After a delete succeeds, the select-all state and icon are reset, and if the edit bar is
        // showing, the adapter's edit flag is cleared and the bar hidden.
        ToastUtils.show(mContext, "删除成功", Toast.LENGTH_LONG);
        isAll = false;
        iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
        if (ll_edit.isShown()) {
            adapter.isEdit = false;
            iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            ll_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Removes an account from the IM friend service's blacklist asynchronously; only failures are
     * reported, with code 408 shown as the network-unavailable message and any other code shown as
     * its raw number.
     */
    private void delNimFriends(String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    Toast.makeText(UserBlacklistActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserBlacklistActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    public void noData() {
        // No data shows the empty layout, ends the refresh and hands the activity's list field to
        // the adapter.
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        rv_list.setRefreshing(false);
        adapter.replaceAll(list);
    }

    @Override
    public void setError() {
        // A network error ends the refresh but leaves the adapter's current items in place.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        rv_list.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // from stays -1 unless it is set elsewhere, and a pull-to-refresh then reloads the brand list.
        if (from == AppConstant.USER_DISLIKE_FROM_USER) {
            mPresenter.getDislikeUserList();
        } else {
            mPresenter.getDislikeBrandList();
        }
    }

}
