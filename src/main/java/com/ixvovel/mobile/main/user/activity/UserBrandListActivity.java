/*
 * Shows the series followed by the user or by another user in an expandable list, and lets the
 * user open a series selection screen or unfollow a series. The list is loaded in initObject and
 * reloaded after an unfollow and whenever an EventBus string event equal to REFRESH_BRAND arrives.
 * For the user's own list, groups are filtered by a cached brand class id. For another user's
 * list, series without a brand and groups left empty are dropped. curPosition and mChildBean carry
 * the last clicked position and the series being unfollowed into later callbacks.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.user.adapter.UserBrandSelectAdapter;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.ixvovel.mobile.main.user.contract.UserBrandContract;
import com.ixvovel.mobile.main.user.model.UserBrandModel;
import com.ixvovel.mobile.main.user.presenter.UserBrandPresenter;
import com.ixvovel.mobile.main.user.view.CancleBrandFllowDialog;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserBrandListActivity extends BaseActivity<UserBrandPresenter, UserBrandModel> implements UserBrandContract.View {

    private ExpandableListView expand_list_view;
    private RecyclerView rv_list;
    private UserBrandSelectAdapter selectAdapter;
    private boolean isMy = true;
    private List<UserBrandSelectResponseBean> list = new ArrayList<>();
/**
 * "0" when listing the signed-in user's follows, "1" for another user; sent with the account to
 * getUserBran.
 */
String type = "";
    /**
     * Series chosen for unfollow in cancelBrand; cancleFollowBrandOk reads its name and id, so it
     * has to be set before that callback runs.
     */
    private UserBrandSelectResponseBean.ChildBean mChildBean;
    /**
     * Request code for BrandSelect3Activity, built from the clicked positions; stays -1 until an
     * item is clicked.
     */
    private Integer curPosition = -1;
    @Override
    public int getLayoutId() {
        // Registering here is paired with the unregister in onDestroy, so the subscriber lives as
        // long as the activity.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle keeps isMy true; a bundle without the "isMy" key yields false.
        if (bundle != null) {
            isMy = bundle.getBoolean("isMy");
        }
        return R.layout.activity_user_brand_list;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.user_type_xuanze);
        expand_list_view = (ExpandableListView) findViewById(R.id.expand_list_view);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        expand_list_view.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group when one opens, so expanding a group closes all the
                // rest.
                int count = expand_list_view.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        expand_list_view.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        selectAdapter = new UserBrandSelectAdapter(mContext, expand_list_view, list, isMy);
        expand_list_view.setAdapter(selectAdapter);
        setMVP();
        if (isMy) {
            type = "0";
        } else {
            type = "1";
        }
        // Own account with "0", otherwise the cached account of the user being viewed with "1";
        // every reload below uses the same rule.
        mPresenter.getUserBran(isMy?CacheConfig.getInst().getAccount():CacheConfig.getInst().getUserAccount(), type);

    }

    private void defaultOpenItem(List<UserBrandSelectResponseBean> mList) {
        List<UserBrandSelectResponseBean> userBrandSelectResponseBeen = new ArrayList<>();
        // When a brand class id is cached, only groups whose brandclass_id equals it are shown; a
        // null or empty id shows all groups.
        String brandclassId = CacheConfig.getInst().getBrandClassId();
        if (brandclassId != null && !brandclassId.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (brandclassId.equals(mList.get(i).getBrandclass_id())) {
                    userBrandSelectResponseBeen.add(mList.get(i));
                }
            }
            selectAdapter.addData(userBrandSelectResponseBeen);
        } else {
            selectAdapter.addData(mList);
        }
        //选择第一个Item展开
        selectAdapter.openListForIndex(0);
    }

    @Override
    public void setUserBran(List<UserBrandSelectResponseBean> list) {
        // The own list goes through the class filter, while another user's list is first cleaned
        // by setUserBrandList; the click listener is set again on each load.
        if (isMy) {
            defaultOpenItem(list);
        } else {
            selectAdapter.addData(setUserBrandList(list));
        }
        selectAdapter.setOnItemClick(new UserBrandSelectAdapter.OnItemClick() {
            @Override
            public void itemClick(int supPosition,int groupPosition, int childPosition,BrandInfo.SeriesBean series) {
                // The positions are concatenated as text and then parsed, e.g. positions 1, 2 and
                // 3 give "123" and request code 123.
                curPosition = Integer.valueOf(supPosition + "" + groupPosition + childPosition);


                Bundle bundle = new Bundle();
                bundle.putSerializable(BrandSelect3Activity.SERIES_ID,series);
                startActivityForResult(BrandSelect3Activity.class,bundle,curPosition);
            }

            @Override
            public void cancelBrand(UserBrandSelectResponseBean.ChildBean bean) {
                //取消关注
                mChildBean = bean;
                UserBrandSelectResponseBean.ChildBean.BrandBean brand = (UserBrandSelectResponseBean.ChildBean.BrandBean) bean.getBrand();
                CancleBrandFllowDialog mCancleBrandFllowDialog = new CancleBrandFllowDialog(mContext);
                mCancleBrandFllowDialog.onDialogListener(new CancleBrandFllowDialog.setOnDialogListener() {
                    @Override
                    public void onClickEnter() {
                        // Only confirming the dialog sends the unfollow for this brand id and
                        // series id; cancelling does nothing.
                        mPresenter.cancleFollowSeries(brand.getBrand_id(), bean.getSeriesid());
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                mCancleBrandFllowDialog.show();
                mCancleBrandFllowDialog.setContent("是否取消关注(" + bean.getSeriesname() + "-" + brand.getName() + ")");
            }
        });
    }
//取消关注
    @Override
    public void cancleFollowBrandOk() {
        // After unfollowing, the list is requested again and the selection screen is opened for
        // the removed series, rebuilt from mChildBean, with the last curPosition as request code.
        ToastUtils.show(mContext, "取消关注成功", Toast.LENGTH_LONG);

        String type;
        if (isMy) {
            type = "0";
        } else {
            type = "1";
        }
        mPresenter.getUserBran(isMy?CacheConfig.getInst().getAccount():CacheConfig.getInst().getUserAccount(), type);

        Bundle bundle = new Bundle();
        bundle.putSerializable(BrandSelect3Activity.SERIES_ID,new BrandInfo.SeriesBean(mChildBean.getSeriesname(),mChildBean.getSeriesid()));
        startActivityForResult(BrandSelect3Activity.class,bundle,curPosition);
    }

//选择的成功的返回
    @Subscribe
    public void onBrandSelectEvent(String msg) {
        // Any other string posted on the bus is ignored.
        if (AppConstant.REFRESH_BRAND.equals(msg)) {
            if (isMy) {
                type = "0";
            } else {
                type = "1";
            }
            mPresenter.getUserBran(isMy?CacheConfig.getInst().getAccount():CacheConfig.getInst().getUserAccount(), type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Two passes: the first copies each group and keeps only series whose brand's toString is not
     * "[]"; the second drops groups left with no series. E.g. a group with series A (brand
     * present) and B (brand "[]") keeps only A, and a group whose every series has "[]" is
     * removed. The result is logged, then returned.
     */
    private List<UserBrandSelectResponseBean> setUserBrandList(List<UserBrandSelectResponseBean> mList) {
        List<UserBrandSelectResponseBean> userBeans = new ArrayList<UserBrandSelectResponseBean>();
        for (int i = 0; i < mList.size(); i++) {
            UserBrandSelectResponseBean bean = new UserBrandSelectResponseBean();
            bean.setName(mList.get(i).getName());
            bean.setBrandclass_id(mList.get(i).getBrandclass_id());
            List<UserBrandSelectResponseBean.ChildBean> child = new ArrayList<>();
            for (int j = 0; j < mList.get(i).getChild().size(); j++) {
                UserBrandSelectResponseBean.ChildBean childBean = new UserBrandSelectResponseBean.ChildBean();
                if (!mList.get(i).getChild().get(j).getBrand().toString().equals("[]")) {
                    childBean.setBrand(mList.get(i).getChild().get(j).getBrand());
                    childBean.setSeriesid(mList.get(i).getChild().get(j).getSeriesid());
                    childBean.setSeriesname(mList.get(i).getChild().get(j).getSeriesname());
                    child.add(childBean);
                }
            }
            bean.setChild(child);
            userBeans.add(bean);
        }

        List<UserBrandSelectResponseBean> mUserBrandSelectResponseBeen = new ArrayList<>();
        for (int i = 0; i < userBeans.size(); i++) {
            if (userBeans.get(i).getChild().size() != 0) {
                UserBrandSelectResponseBean bean = new UserBrandSelectResponseBean();
                bean.setName(userBeans.get(i).getName());
                bean.setBrandclass_id(userBeans.get(i).getBrandclass_id());
                bean.setChild(userBeans.get(i).getChild());
                mUserBrandSelectResponseBeen.add(bean);
            }
        }
        LogUtil.showLog("msg--->list:"+mUserBrandSelectResponseBeen.toString());
        return mUserBrandSelectResponseBeen;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

}
