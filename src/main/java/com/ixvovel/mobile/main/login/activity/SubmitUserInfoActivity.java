/*
 * Collects the optional profile fields for a new account and submits them with the credentials
 * passed in from the previous screen. The presenter loads the row list, which setOptionals shows
 * and keeps in userInfoFillIns. Tapping a row stores its index in now_position and opens a picker
 * chosen by that index, which is also used as the request code. onActivityResult writes the picked
 * description and value back into that row and refreshes the list. The title bar's right action
 * hands the rows to the presenter's verification, whose callback starts registration, and
 * goRegister closes every activity tracked by ActivityManager.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.UserInfoFillInPresenter;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.adapter.UserInfoOptionalAdapter;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.contract.UserInfoFillInContract;
import com.ixvovel.mobile.main.login.model.UserInfoFillInModel;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitUserInfoActivity extends BaseActivity<UserInfoFillInPresenter, UserInfoFillInModel>
        implements UserInfoFillInContract.View {
    private RecyclerView optional_rv;
    private List<UserInfoFillIn> userInfoFillIns;
    private UserInfoOptionalAdapter infoOptionalAdapter;
    /**
     * Index of the last tapped row. onActivityResult writes into this row, so it must still point
     * at the row that opened the picker when the result arrives.
     */
    private int now_position;
    private RegisterBean registerBean;
    private String account;
    private String pwd;
    private String authcode;
    private String authtype;

    @Override
    public int getLayoutId() {
        // Credentials and verification data from the launching screen are read here. With no
        // extras all four stay null and are passed to verification as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            account = bundle.getString(AppConstant.ACCOUNT);
            pwd = bundle.getString(AppConstant.PASSWORD);
            authcode = bundle.getString(AppConstant.AUTHCODE);
            authtype = bundle.getString(AppConstant.AUTH_TYPE);
        }
        return R.layout.activity_submit_userinfo;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.userinfo_fill_in));
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitUserInfoActivity.this.finish();
            }
        });
        mTitleBar.setRightTv(getString(R.string.register));
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the rows as edited so far. The presenter answers through
                // verification(RegisterBean), which then calls register.
                mPresenter.verification(userInfoFillIns,account,pwd,authcode,authtype);
            }
        });
        optional_rv = (RecyclerView) findViewById(R.id.optional_rv);
    }

    @Override
    public void initEvents() {
        // The adapter reports a brand removal by its index in the selected-brand list.
        infoOptionalAdapter.setOnCancleBrandLisenter(new UserInfoOptionalAdapter.onCancleBrandLisenter() {
            @Override
            public void setCancleBrand(int position) {
                // position indexes selectBrandbeen, not the row list. selectBrandList is removed at
                // the same index so the two lists stay aligned, and the brand row value is rebuilt.
                selectBrandbeen.remove(position);
                selectBrandList.remove(position);
                // Row 4 is the brand row, so its value is the JSON of the remaining
                // SelectBrandbean list, for example "[]" after the last brand is removed.
                userInfoFillIns.get(4).setValue(new Gson().toJson(selectBrandList));
                infoOptionalAdapter.addBrandItem(selectBrandbeen);
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        // Registers this screen with ActivityManager so that finishAllActivity in goRegister also
        // closes it.
        ActivityManager.getInstance().pushOneActivity(this);
        setMVP();
        // Requests the row list, which the presenter delivers to setOptionals.
        mPresenter.getOptionalList();
    }

    @Override
    public void setOptionals(List<UserInfoFillIn> mList) {
        // The adapter shows the same list instance that onActivityResult edits, so
        // refreshItem(userInfoFillIns) redraws the edited rows.
        userInfoFillIns = mList;
        infoOptionalAdapter = new UserInfoOptionalAdapter(mContext, R.layout.optional_list_item);
        optional_rv.setLayoutManager(new LinearLayoutManager(mContext));
        optional_rv.setAdapter(infoOptionalAdapter);
        infoOptionalAdapter.refreshItem(mList);
        infoOptionalAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                now_position = position;
                UserInfoFillIn userInfoFillIn = (UserInfoFillIn) item;
                List<UserInfoFillIn.UserInfoData> userInfoDatas = userInfoFillIn.getUserInfoDatas();
                Bundle bundle = new Bundle();
                // This bundle is only used by the generic picker. Rows 3, 4, 6, 7 and 15 build
                // their own bundles, and rows 0 and 5 open nothing.
                bundle.putSerializable(AppConstant.USERINFO_LIST, (Serializable) userInfoDatas);
                bundle.putString(AppConstant.USERINFO_TITLE, userInfoFillIn.getTitle());
                bundle.putString(AppConstant.USERINFO_SELECT, userInfoFillIn.getDes());
                // Rows not excluded here use the generic single-choice screen; for example, row 2
                // opens UserInfoSelectActivity with request code 2.
                if (position != 0 && position != 5 && position != 3 && position != 4 && position != 6&& position != 7&& position != 15) {
                    startActivityForResult(UserInfoSelectActivity.class, bundle, position);
                }
                if (position == 3) {
                    Bundle bd = new Bundle();
                    bd.putString(AppConstant.USERINFO_SELECT, userInfoFillIn.getDes());
                    startActivityForResult(AreaSelectActivity.class, bd, position);
                } else if (position == 4) {
                    Bundle bd = new Bundle();
                    bd.putBoolean(AppConstant.IS_CATEGROY, false);
                    startActivityForResult(BrandSelectActivity.class, bd, position);
                } else if (position == 6) {
                    Bundle bd = new Bundle();
                    bd.putBoolean(AppConstant.IS_INDUSTY, true);
                    startActivityForResult(IndustyActivity.class, bd, position);
                } else if (position == 7) {
                    // Row 7 depends on row 6. An industry value of "0" counts as nothing chosen,
                    // so a toast is shown instead of the job list; otherwise row 6's value is sent
                    // as JOB_ID.
                    if (userInfoFillIns.get(position -1).getValue().equals("0")) {
                        ToastUtils.show(mContext,"请先选择行业", Toast.LENGTH_LONG);
                    }else {
                        Bundle bd = new Bundle();
                        bd.putBoolean(AppConstant.IS_INDUSTY, false);
                        bd.putString(AppConstant.JOB_ID,userInfoFillIns.get(now_position -1).getValue());
                        startActivityForResult(IndustyActivity.class, bd, position);
                    }
                } else if (position == 15) {
                    Bundle bd = new Bundle();
                    bd.putBoolean(AppConstant.IS_CATEGROY, true);
                    startActivityForResult(BrandSelectActivity.class, bd, position);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    @Override
    public void goRegister() {
        ToastUtils.show(mContext, getString(R.string.registerOK), Toast.LENGTH_LONG);
        // Registration succeeded, so every activity pushed to ActivityManager is finished, this
        // one included.
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void verification(RegisterBean bean) {
        mPresenter.register(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so the rows stay unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3){
                List<AreaSelectBean> bundleArea = (List<AreaSelectBean>) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                // The area result holds four levels and empty lower levels are skipped. Names A,
                // B, "", "" give the text "A-B", and ids 1, 2, "", "" give the value "1,2". Level
                // 0 is always appended.
                String name = bundleArea.get(0).getName() + (TextUtils.isEmpty(bundleArea.get(1).getName()) ?  "" :"-" +  bundleArea.get(1).getName()) +
                        (TextUtils.isEmpty(bundleArea.get(2).getName()) ? "" : "-" + bundleArea.get(2).getName()) + (TextUtils.isEmpty(bundleArea.get(3).getName()) ? "" : "-" + bundleArea.get(3).getName());
                String _id = bundleArea.get(0).get_id() + (TextUtils.isEmpty(bundleArea.get(1).get_id()) ? "" : "," + bundleArea.get(1).get_id())
                        + (TextUtils.isEmpty(bundleArea.get(2).get_id()) ? "" : "," + bundleArea.get(2).get_id()) + (TextUtils.isEmpty(bundleArea.get(3).get_id()) ? "" : "," + bundleArea.get(3).get_id());
                userInfoFillIns.get(now_position).setDes(name);
                userInfoFillIns.get(now_position).setValue(_id);
            } else if (requestCode == 4) {
                SelectBrandbean brand_id = (SelectBrandbean) data.getSerializableExtra(AppConstant.BRAND_ID);
                BrandBean brand_info = (BrandBean) data.getSerializableExtra(AppConstant.BRAND_INFO);
                // A brand that is picked again is first taken out of both lists, so choosing it
                // again moves it to the end instead of adding a duplicate.
                for (int i = 0; i < selectBrandbeen.size(); i++) {
                    if (brand_info.getBrand_id().equals(selectBrandbeen.get(i).getBrand_id())) {
                        selectBrandbeen.remove(i);
                        selectBrandList.remove(i);
                    }
                }
                // The limit is checked after that removal. With five brands chosen, picking one of
                // them again still succeeds, while picking a new one shows a toast and changes
                // nothing.
                if (selectBrandbeen != null && selectBrandbeen.size() == 5) {
                    ToastUtils.show(mContext, "最多选择5个品牌", Toast.LENGTH_LONG);
                    return;
                }
                selectBrandbeen.add(brand_info);
                selectBrandList.add(brand_id);
                String json = new Gson().toJson(selectBrandList);
                userInfoFillIns.get(now_position).setValue(json);
                infoOptionalAdapter.addBrandItem(selectBrandbeen);
                // Brand results return here, so the shared refreshItem and log below do not run
                // for them.
                return;
            }else if (requestCode == 6){
                List<IndustyBean> bundleIndustyBeen = (List<IndustyBean>) data.getSerializableExtra(AppConstant.INDUSTY);
                // The industry result has two levels. The text joins both names with "-", but only
                // the second level's id is stored, and row 7 later sends it as JOB_ID.
                userInfoFillIns.get(now_position).setDes(bundleIndustyBeen.get(0).getName() + "-" + bundleIndustyBeen.get(1).getName());
                userInfoFillIns.get(now_position).setValue(bundleIndustyBeen.get(1).get_id());
            }else if (requestCode == 7) {
                JobBean bundleJobBean = (JobBean) data.getSerializableExtra(AppConstant.JOB_ID);
                userInfoFillIns.get(now_position).setDes(bundleJobBean.getName());
                userInfoFillIns.get(now_position).setValue(bundleJobBean.get_id());
            }else if (requestCode == 15) {
                CategroyBean bundlecatigroy_id = (CategroyBean) data.getSerializableExtra(AppConstant.CATEGROY);
                userInfoFillIns.get(now_position).setDes(bundlecatigroy_id.getName());
                userInfoFillIns.get(now_position).setValue(bundlecatigroy_id.get_id());
            }else {
                // Any other request code comes from UserInfoSelectActivity, which returns a single
                // UserInfoData under USERINFO_SELECT.
                UserInfoFillIn.UserInfoData infoData = (UserInfoFillIn.UserInfoData) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                userInfoFillIns.get(now_position).setDes(infoData.getDes());
                userInfoFillIns.get(now_position).setValue(infoData.getValue());
            }
            infoOptionalAdapter.refreshItem(userInfoFillIns);
            LogUtil.showLog("msg--->选择后的-->"+userInfoFillIns.toString());
        }
    }

    /**
     * These are parallel lists: index i of selectBrandbeen (brand display data) matches index i of
     * selectBrandList (ids serialized into row 4), so every add or remove must change both.
     */
    List<BrandBean> selectBrandbeen = new ArrayList<>();
    List<SelectBrandbean> selectBrandList = new ArrayList<>();
}
