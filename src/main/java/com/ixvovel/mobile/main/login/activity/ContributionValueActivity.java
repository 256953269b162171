/*
 * Shows a user's contribution screen: a multiplier and a score, a seven-day sign-in strip and four
 * fixed task rows. initObject wires the presenter, builds the day grid, shows a loading state and
 * asks the presenter for data for the cached account. setContribion, the contract callback, takes
 * the loaded Contribution, hides the loading layout and fills every view. The task rows are
 * separate views bound one by one in initView, so setContribion reads fixed indexes of the task
 * lists and needs initView to have run first.
 */
package com.ixvovel.mobile.main.login.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.ContributPresenter;
import com.ixvovel.mobile.main.login.adapter.SignInAdapter;
import com.ixvovel.mobile.main.login.bean.Contribution;
import com.ixvovel.mobile.main.login.bean.ContributionDay;
import com.ixvovel.mobile.main.login.contract.ContributContract;
import com.ixvovel.mobile.main.login.model.ContributModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.GridItemDecoration1;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ContributionValueActivity extends BaseActivity<ContributPresenter, ContributModel> implements ContributContract.View {

    private EmptyLayout mEmpeyLayout;
    private RecyclerView rv_day;

    private TextView tv_fold, tv_score;//倍数 具体多少

    private SignInAdapter mSignInAdapter;

    /**
     * Four rows of five views each: the tv_base and tv_base1 rows show entries 0 and 1 of the sign
     * task's base list, and the tv_base3 and tv_base4 rows show entries 0 and 1 of its reward
     * list.
     */
    private TextView tv_base_name, tv_base_score, tv_base_depict, tv_base_isorver, tv_base_reward;
    private TextView tv_base1_name, tv_base1_score, tv_base1_depict, tv_base1_isorver, tv_base1_reward;
    private TextView tv_base3_name, tv_base3_score, tv_base3_depict, tv_base3_isorver, tv_base3_reward;
    private TextView tv_base4_name, tv_base4_score, tv_base4_depict, tv_base4_isorver, tv_base4_reward;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contribution_value;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的贡献值");
        mTitleBar.setRightTv("明细详情");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ContributionListActivity.class);
            }
        });
        mEmpeyLayout = findViewById(R.id.mEmpeyLayout);
        rv_day = findViewById(R.id.rv_day);
        tv_fold = findViewById(R.id.tv_fold);
        tv_score = findViewById(R.id.tv_score);
        tv_base_name = findViewById(R.id.tv_base_name);
        tv_base_score = findViewById(R.id.tv_base_score);
        tv_base_depict = findViewById(R.id.tv_base_depict);
        tv_base_isorver = findViewById(R.id.tv_base_isorver);
        // The reward fields are bound to the *_progress views, and setContribion writes the remark
        // pair into them rather than the progress.
        tv_base_reward = findViewById(R.id.tv_base_progress);
        tv_base1_name = findViewById(R.id.tv_base1_name);
        tv_base1_score = findViewById(R.id.tv_base1_score);
        tv_base1_depict = findViewById(R.id.tv_base1_depict);
        tv_base1_isorver = findViewById(R.id.tv_base1_isorver);
        tv_base1_reward = findViewById(R.id.tv_base1_progress);
        tv_base3_name = findViewById(R.id.tv_base3_name);
        tv_base3_score = findViewById(R.id.tv_base3_score);
        tv_base3_depict = findViewById(R.id.tv_base3_depict);
        tv_base3_isorver = findViewById(R.id.tv_base3_isorver);
        tv_base3_reward = findViewById(R.id.tv_base3_progress);
        tv_base4_name = findViewById(R.id.tv_base4_name);
        tv_base4_score = findViewById(R.id.tv_base4_score);
        tv_base4_depict = findViewById(R.id.tv_base4_depict);
        tv_base4_isorver = findViewById(R.id.tv_base4_isorver);
        tv_base4_reward = findViewById(R.id.tv_base4_progress);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void initObject() {
        // setMVP runs before mPresenter is used below, and signDayRv and the loading state need
        // the views that initView has already bound.
        setMVP();
        signDayRv();
        // The loading state stays up until setContribion switches it to HIDE_LAYOUT.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getContributInfo(CacheConfig.getInst().getAccount());
    }

    private void signDayRv() {
        // Seven columns, one per sign-in day, so the seven items built in setContribion fill
        // exactly one row.
        rv_day.setLayoutManager(new GridLayoutManager(mContext, 7));
        rv_day.addItemDecoration(new GridItemDecoration1(7, 10, true));
        mSignInAdapter = new SignInAdapter(mContext);
        rv_day.setAdapter(mSignInAdapter);
    }

    @Override
    public void setContribion(Contribution mContribion) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The multiplier gets a trailing x, so a fold of 2 reads "2x". The score is joined with an
        // empty string only to turn the number into text.
        tv_fold.setText(mContribion.getFold() + "x");
        tv_score.setText(mContribion.getScore() + "");
        StringUtils.setFonts(mContext, tv_fold);
        StringUtils.setFonts(mContext, tv_score);
        List<ContributionDay> mDayList = new ArrayList<>();
        // Labels and per-day amounts are parallel arrays: index i holds the label for day i+1 and
        // the get_$ value for day i+1. The loop below pairs them into seven items that all start
        // unsigned.
        String[] day = {"1天", "2天", "3天", "4天", "5天", "6天", "7天",};
        double[] dayCount = {mContribion.getSignIn().get_$1(), mContribion.getSignIn().get_$2(), mContribion.getSignIn().get_$3(), mContribion.getSignIn().get_$4(),
                mContribion.getSignIn().get_$5(), mContribion.getSignIn().get_$6(), mContribion.getSignIn().get_$7()};
        for (int i = 0; i < day.length; i++) {
            mDayList.add(new ContributionDay(day[i], dayCount[i], false));
        }
        // Marks the first getDay() items as signed, capped at seven. A count of 3 marks days 1-3,
        // a count of 10 marks all seven, and zero or less marks none.
        for (int i = 0; i < (mContribion.getDay() >= 7 ? 7 : mContribion.getDay()); i++) {
            mDayList.get(i).setSignIn(true);
        }
        mSignInAdapter.refreshItem(mDayList);
        // Base row 0. The get(0) and get(1) calls below need the base list to hold at least two
        // entries, otherwise an IndexOutOfBoundsException is thrown.
        tv_base_name.setText(mContribion.getSignTask().getBase().get(0).getName());
        tv_base_score.setText("+" + mContribion.getSignTask().getBase().get(0).getScore());
        tv_base_depict.setText(mContribion.getSignTask().getBase().get(0).getDepict());
        // Joins the two remarks with an x, so remarks 2 and 5 show "2x5".
        tv_base_reward.setText(mContribion.getSignTask().getBase().get(0).getRemark0() + "x" + mContribion.getSignTask().getBase().get(0).getRemark1());
        // A fulfils value of 1 shows 已完成 in the contribution_over color. Any other value shows
        // done/total from the first two progress elements, e.g. 3/5, in red.
        tv_base_isorver.setText(mContribion.getSignTask().getBase().get(0).getFulfils() == 1 ? "已完成" :
                (mContribion.getSignTask().getBase().get(0).getProgress()[0] + "/" + mContribion.getSignTask().getBase().get(0).getProgress()[1]));
        tv_base_isorver.setTextColor(mContribion.getSignTask().getBase().get(0).getFulfils() == 1 ? getResources().getColor(R.color.contribution_over) : getResources().getColor(R.color.red));
        tv_base1_name.setText(mContribion.getSignTask().getBase().get(1).getName());
        tv_base1_score.setText("+" + mContribion.getSignTask().getBase().get(1).getScore());
        tv_base1_depict.setText(mContribion.getSignTask().getBase().get(1).getDepict());
        tv_base1_reward.setText(mContribion.getSignTask().getBase().get(1).getRemark0() + "x" + mContribion.getSignTask().getBase().get(1).getRemark1());
        tv_base1_isorver.setText(mContribion.getSignTask().getBase().get(1).getFulfils() == 1 ? "已完成" :
                (mContribion.getSignTask().getBase().get(1).getProgress()[0] + "/" + mContribion.getSignTask().getBase().get(1).getProgress()[1]));
        tv_base1_isorver.setTextColor(mContribion.getSignTask().getBase().get(1).getFulfils() == 1 ? getResources().getColor(R.color.contribution_over) : getResources().getColor(R.color.red));
        // Reward rows read the reward list, which also needs at least two entries. When unfinished
        // they show only the first progress element, and no text color is set for them here.
        tv_base3_name.setText(mContribion.getSignTask().getReward().get(0).getName());
        tv_base3_score.setText("+" + mContribion.getSignTask().getReward().get(0).getScore());
        tv_base3_depict.setText(mContribion.getSignTask().getReward().get(0).getDepict());
        tv_base3_reward.setText(mContribion.getSignTask().getReward().get(0).getRemark0() + "x" + mContribion.getSignTask().getReward().get(0).getRemark1());
        tv_base3_isorver.setText(mContribion.getSignTask().getReward().get(0).getFulfils() == 1 ? "已完成" :
                ("" + mContribion.getSignTask().getReward().get(0).getProgress()[0]));

        tv_base4_name.setText(mContribion.getSignTask().getReward().get(1).getName());
        tv_base4_score.setText("+" + mContribion.getSignTask().getReward().get(1).getScore());
        tv_base4_depict.setText(mContribion.getSignTask().getReward().get(1).getDepict());
        tv_base4_reward.setText(mContribion.getSignTask().getReward().get(1).getRemark0() + "x" + mContribion.getSignTask().getReward().get(1).getRemark1());
        tv_base4_isorver.setText(mContribion.getSignTask().getReward().get(1).getFulfils() == 1 ? "已完成" :
                ("" + mContribion.getSignTask().getReward().get(1).getProgress()[0]));

        // The score and reward views get the same font treatment as the multiplier and total score
        // above.
        StringUtils.setFonts(mContext, tv_base_score);
        StringUtils.setFonts(mContext, tv_base1_score);
        StringUtils.setFonts(mContext, tv_base3_score);
        StringUtils.setFonts(mContext, tv_base4_score);
        StringUtils.setFonts(mContext, tv_base_reward);
        StringUtils.setFonts(mContext, tv_base1_reward);
        StringUtils.setFonts(mContext, tv_base3_reward);
        StringUtils.setFonts(mContext, tv_base4_reward);

    }
}
