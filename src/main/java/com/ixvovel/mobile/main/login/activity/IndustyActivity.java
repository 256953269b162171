/*
 * Lets the user pick either a two-level industry or a job from lists the presenter loads, and
 * hands the choice back to the caller as the activity result. The launch extras decide three
 * things: the mode, the starting job id and a caller code. initObject then seeds a two-slot
 * selection and asks the presenter for top-level industries or for jobs. The presenter answers
 * through setIndusty or setJob, which fill the single RecyclerView. A click then either finishes
 * with the result at once or, when the caller code equals USERINFO_FROM_2, only marks the row; the
 * title bar save button then sends editInfo, and editInfoOk closes the screen on success.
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
import com.ixvovel.mobile.main.login.Presenter.IndustyPresenter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectIndusyAdapter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectJobAdapter;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.contract.IndustyContract;
import com.ixvovel.mobile.main.login.model.IndustyModel;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndustyActivity extends BaseActivity<IndustyPresenter, IndustyModel> implements IndustyContract.View {

    /**
     * Drill-down levels held in level: 1 shows top-level industries and 2 shows the children of
     * the clicked one.
     */
    private static final int INDUSTY_ONE = 1;
    private static final int INDUSTY_TWO = 2;

    /**
     * -1 means no industry level. It is set back to -1 after a second-level pick that finishes at
     * once.
     */
    private int level = -1;

    /**
     * Caller code from the extras; USERINFO_FROM_2 switches clicks from finish-on-pick to
     * mark-then-save.
     */
    private int from = -1;
    private boolean isIndusty;
    private RecyclerView rv;

    private UserInfoSelectIndusyAdapter mAdapter;
    private UserInfoSelectJobAdapter mJobAdapter;

    /**
     * Copy of the top-level list, taken on the first level-one click, so that going back from
     * level two can restore it without a new request.
     */
    private List<IndustyBean> mIndustyOne;

    private List<IndustyBean> mIndustyTwo;
    private JobBean jobBean;
    /**
     * Once initObject runs this always has two slots. Index 0 holds the chosen top-level industry
     * and index 1 the sub-industry; both start as empty placeholder beans.
     */
    private List<IndustyBean> selectIndusty = new ArrayList<>(2);
    /**
     * Result intent built by the latest pick; editInfoOk returns whatever it holds at that moment.
     */
    private Intent intent;
    private String title;
    private IndustyBean industyBeanTwo;
    private String _id;
    /**
     * industyBean0 and industyBean1 track the objects now sitting in the two slots, so
     * Collections.replaceAll can find and swap them.
     */
    private IndustyBean industyBean0 = new IndustyBean();
    private IndustyBean industyBean1 = new IndustyBean();

    @Override
    public int getLayoutId() {
        // Without a bundle, isIndusty stays false, _id stays null and from stays -1, so the screen
        // opens in job mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isIndusty = bundle.getBoolean(AppConstant.IS_INDUSTY);
            // An empty job id leaves _id null rather than storing an empty string.
            if (!TextUtils.isEmpty(bundle.getString(AppConstant.JOB_ID))) {
                _id = bundle.getString(AppConstant.JOB_ID);
            }
            from = bundle.getInt(AppConstant.USERINFO_FROM);
            LogUtil.showLog("TAG", "--->" + from);
        }

        return R.layout.activity_brand_select;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (isIndusty) {
            title = "行业";
            mTitleBar.setTitle(title);
        } else {
            title = "职业";
            mTitleBar.setTitle("职业");
        }
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In industry mode the back arrow goes through onBackPressed, so it steps up a
                // level instead of closing.
                if (isIndusty) {
                    onBackPressed();
                } else {
                    finish();
                }
            }
        });
        rv = (RecyclerView) findViewById(R.id.brand_rv);
    }

    @Override
    public void initEvents() {
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIndusty) {
                    // Saving needs a sub-industry: slot 1 still holding the id-less placeholder
                    // fails this check. Only the sub-industry id is sent.
                    if (selectIndusty.size() == 2 && !TextUtils.isEmpty(selectIndusty.get(1).get_id())) {
                        LogUtil.showLog("TAG", "selectIndusty-->" + selectIndusty.get(0).getName() + "-->" + selectIndusty.get(1).getName());
                        // 保存用户行业信息
                        mPresenter.editInfo(title, selectIndusty.get(1).get_id());
                    } else {
                        ToastUtils.show(mContext, "请选择后保存", Toast.LENGTH_LONG);
                    }

                } else {
                    // 保存用户职位信息
                    if (jobBean != null) {
                        mPresenter.editInfo(title, jobBean.get_id());
                    } else {
                        ToastUtils.show(mContext, "请选择后保存", Toast.LENGTH_LONG);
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
        setMVP();
        // Both slots are filled before any list arrives, so the click handlers and the save check
        // can always index 0 and 1.
        selectIndusty.add(0, industyBean0);
        selectIndusty.add(1, industyBean1);
        if (isIndusty) {
            level = INDUSTY_ONE;
            // "0" is sent as the parent id for the top-level list; later clicks request the
            // children of the clicked item.
            mPresenter.getIndusty("0");
        } else {
            mPresenter.getJob(_id);
        }
    }

    @Override
    public void setIndusty(final List<IndustyBean> industy) {
        // Each response rebuilds the adapter and its listener, and the listener captures that
        // response's list.
        mAdapter = new UserInfoSelectIndusyAdapter(mContext, R.layout.user_info_select_list_item, industy);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // o -->本次点击的行业
                IndustyBean industyBean = (IndustyBean) o;
                // Example: clicking top-level A at level 1 moves to level 2, puts A in slot 0 and
                // requests A's children. Clicking child B then puts B in slot 1 and either
                // finishes with [A, B] or, for USERINFO_FROM_2, highlights B.
                if (level == INDUSTY_ONE) {
                    level = INDUSTY_TWO;
                    if (mIndustyOne == null) {
                        mIndustyOne = new ArrayList<>();
                        mIndustyOne.addAll(industy);
                    }

                    // replaceAll matches by equals, swapping the bean now in slot 0 for the
                    // clicked one; industyBean0 then follows it for the next swap.
                    Collections.replaceAll(selectIndusty, industyBean0, industyBean);
                    industyBean0 = industyBean;
                } else if (level == INDUSTY_TWO) {
                    if (mIndustyTwo == null) {
                        mIndustyTwo = new ArrayList<>();
                        mIndustyTwo.addAll(industy);
                    }
                    Collections.replaceAll(selectIndusty, industyBean1, industyBean);
                    industyBean1 = industyBean;
                    intent = new Intent();
                    intent.putExtra(AppConstant.INDUSTY, (Serializable) selectIndusty);
                    if (from != AppConstant.USERINFO_FROM_2) {
                        level = -1;
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        mAdapter.setSelectDes(industyBean.getName());
                    }
                }
                // Runs after every click at either level and requests the children of the clicked
                // item; when they arrive, setIndusty replaces the adapter.
                mPresenter.getIndusty(industyBean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setJob(List<JobBean> job) {
        // The save button appears in job mode only for USERINFO_FROM_2, because other callers
        // finish on the first click.
        if (!isIndusty) {
            if (from == AppConstant.USERINFO_FROM_2)
                mTitleBar.setRightTv(getString(R.string.save));
        }
        mJobAdapter = new UserInfoSelectJobAdapter(mContext, R.layout.user_info_select_list_item, job);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mJobAdapter);
        mJobAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                jobBean = (JobBean) o;
                intent = new Intent();
                // The whole JobBean goes under the JOB_ID key, so the caller receives the bean and
                // not just its id.
                intent.putExtra(AppConstant.JOB_ID, jobBean);
                if (from != AppConstant.USERINFO_FROM_2) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //设置选中效果
                    mJobAdapter.setSelectDes(jobBean.getName());
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void editInfoOk() {
        // Returns the intent from the last click once the presenter reports that the edit
        // succeeded.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void isSave(boolean isSave) {
        if (isSave) {
            // In industry mode the save button appears only at level two and only for
            // USERINFO_FROM_2.
            if (isIndusty && level == INDUSTY_TWO)
                if (from == AppConstant.USERINFO_FROM_2)
                    mTitleBar.setRightTv(getString(R.string.save));
        }


    }

    @Override
    public void onBackPressed() {

        if (isIndusty) {
            // Level two steps back to the cached top-level list and level one closes; level -1
            // matches no case.
            switch (level) {
                case INDUSTY_ONE:
                    finish();
                    super.onBackPressed();
                    break;
                case INDUSTY_TWO:
                    level = INDUSTY_ONE;
                    mAdapter.replaceAll(mIndustyOne);
                    break;
            }
            // Any back step in industry mode hides the save button until isSave shows it again.
            mTitleBar.setRightTvIsShow(false);
        } else {
            super.onBackPressed();
        }

    }


}
