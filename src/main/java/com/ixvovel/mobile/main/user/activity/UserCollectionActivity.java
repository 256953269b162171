/*
 * Lists the user's collected brands in a three-column grid and lets them be removed one at a time
 * or in a batch. initObject binds an adapter over an initially empty list, switches the empty
 * layout to loading and asks the presenter for the collection. The presenter answers through
 * setCollection, noData or delMyCollectOk. The title bar's right text toggles the edit bar and the
 * adapter's edit mode together. While editing, the select-all icon and isAll are kept in step with
 * the adapter, both from taps on the icon and from the adapter's onItemSelectAll callback.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.adapter.UserCollectionAdapter;
import com.ixvovel.mobile.main.user.contract.UserCollectionContract;
import com.ixvovel.mobile.main.user.model.UserCollectionModel;
import com.ixvovel.mobile.main.user.presenter.UserCollectionPresenter;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionActivity extends BaseActivity<UserCollectionPresenter, UserCollectionModel> implements UserCollectionContract.View {

    private BaseRecyclerview rv_list;
    private UserCollectionAdapter adapter;
    private EmptyLayout mEmpeyLayout;
    /**
     * True when every item is selected; the icon shows the _cli image while true and the _nor
     * image while false.
     */
    private boolean isAll = false;
    private ImageView iv_isAll;
    private RelativeLayout ll_edit;
    private Button btn_del;
    /**
     * Backing list handed to the adapter at construction; setCollection later fills the adapter
     * through replaceAll.
     */
    private List<BrandBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_collection;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我喜欢");
        mTitleBar.setRightTv(getString(R.string.edit));
        rv_list = (BaseRecyclerview) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        iv_isAll = (ImageView) findViewById(R.id.iv_isAll);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        ll_edit = (RelativeLayout) findViewById(R.id.ll_edit);
        btn_del = (Button) findViewById(R.id.btn_del);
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
                // adapter.clickEdit must be switched together.
                if (ll_edit.isShown()) {
                    ll_edit.setVisibility(View.GONE);
                    adapter.clickEdit(false);
                } else {
                    ll_edit.setVisibility(View.VISIBLE);
                    adapter.clickEdit(true);
                }
            }
        });
        // Both views are handled in onClickEvent by comparing the clicked view.
        iv_isAll.setOnClickListener(this);
        btn_del.setOnClickListener(this);
    }

    /**
     * 全选
     */
    private void checkAll() {
        // Flips the flag, swaps the icon to match, then pushes the new state to the adapter so
        // every row's check follows.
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
    public void onClickEvent(View v) {
        if (v == btn_del) {
            // Joins the selected brand ids, each followed by a comma, into one request; for ids 3
            // and 7 the string is "3,7,".
            List<BrandBean> list = adapter.delItem();
            if (null != list && list.size() > 0) {
                String id = "";
                for (BrandBean bean : list) {
                    id = id + bean.getBrand_id() + ",";
                }
                mPresenter.delMyCollect(id);
            } else {
                // A null or empty selection sends no request and only shows a prompt.
                ToastUtils.show(mContext, 2, "请先选择!", Toast.LENGTH_LONG);
            }
        } else if (v == iv_isAll) {
            checkAll();
        }
    }

    @Override
    public void initObject() {
        // The adapter exists only from here on, and the edit toggle and select-all paths call into
        // it.
        adapter = new UserCollectionAdapter(mContext, R.layout.collection_item_right_menu2, list);
        rv_list.setAdapter(adapter);
        setMVP();
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getCollection();
    }

    @Override
    public void setCollection(List<BrandBean> list) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Each load replaces the adapter contents and registers a new item listener.
        adapter.replaceAll(list);
        adapter.setmItemTouchListener(new UserCollectionAdapter.ItemTouchListener() {
            @Override
            public void onRightMenuClick(int position, BrandBean brandBean) {
                // A single right-menu delete sends one brand id with no trailing comma.
                mPresenter.delMyCollect(brandBean.getBrand_id());
            }

            @Override
            public void onItemSelectAll(boolean isAll) {
                if (isAll) {
                    UserCollectionActivity.this.isAll = true;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                } else {
                    UserCollectionActivity.this.isAll = false;
                    iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                }
            }
        });
    }

    @Override
    public void delMyCollectOk() {
        ToastUtils.show(mContext, "删除成功", Toast.LENGTH_LONG);
        // After a delete, select-all is cleared. If the edit bar is open, edit mode is left by
        // setting adapter.isEdit directly, the icon is reset and the bar is hidden.
        isAll = false;
        if (ll_edit.isShown()) {
            adapter.isEdit = false;
            iv_isAll.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            ll_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void noData() {
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }
}
