/*
 * Shows the same contribution screen in a layout driven by three lists: a seven-day sign-in grid
 * plus vertical lists of the sign task's base and reward entries. initObject wires the presenter,
 * creates all three adapters, shows a loading state and requests data for the cached account.
 * setContribion hides the loading layout, fills the multiplier and score, builds the day items and
 * hands each adapter its list. The number of task rows therefore follows the data rather than a
 * fixed set of views.
 */
package com.ixvovel.mobile.main.login.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixvovel.mobile.main.user.adapter.BaseCvAdapter;
import com.ixvovel.mobile.main.user.adapter.BaseJiangliAdapter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.GridItemDecoration1;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ContributionValueActivity1 extends BaseActivity<ContributPresenter, ContributModel> implements ContributContract.View {

    private EmptyLayout mEmpeyLayout;
    /**
     * rv_day holds the day grid, while base_rv and jiangli_rv hold the base and reward task lists.
     */
    private RecyclerView rv_day, base_rv, jiangli_rv;

    private TextView tv_fold, tv_score;//倍数 具体多少

    private SignInAdapter mSignInAdapter;

    private BaseCvAdapter mBaesCvAdapter;
    private BaseJiangliAdapter mBaseJiangliAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contribution_value1;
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
        base_rv = findViewById(R.id.base_rv);
        jiangli_rv = findViewById(R.id.jiangli_rv);
        tv_fold = findViewById(R.id.tv_fold);
        tv_score = findViewById(R.id.tv_score);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void initObject() {
        // setMVP runs before mPresenter is used, and signDayRv needs the RecyclerViews that
        // initView has bound.
        setMVP();
        signDayRv();
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getContributInfo(CacheConfig.getInst().getAccount());
    }

    /**
     * Sets up all three lists, not just the day grid. The adapters must exist before setContribion
     * calls refreshItem on them.
     */
    private void signDayRv() {
        rv_day.setLayoutManager(new GridLayoutManager(mContext, 7));
        rv_day.addItemDecoration(new GridItemDecoration1(7, 10, true));
        mSignInAdapter = new SignInAdapter(mContext);
        rv_day.setAdapter(mSignInAdapter);
        mBaesCvAdapter = new BaseCvAdapter(mContext);
        base_rv.setLayoutManager(new LinearLayoutManager(mContext));
        base_rv.setAdapter(mBaesCvAdapter);
        // Nested scrolling is turned off so these lists move with the enclosing layout instead of
        // scrolling on their own.
        base_rv.setNestedScrollingEnabled(false);
        mBaseJiangliAdapter = new BaseJiangliAdapter(mContext);
        jiangli_rv.setLayoutManager(new LinearLayoutManager(mContext));
        jiangli_rv.setAdapter(mBaseJiangliAdapter);
        jiangli_rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void setContribion(Contribution mContribion) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tv_fold.setText(mContribion.getFold() + "x");
        tv_score.setText(mContribion.getScore() + "");
        StringUtils.setFonts(mContext, tv_fold);
        StringUtils.setFonts(mContext, tv_score);
        List<ContributionDay> mDayList = new ArrayList<>();
        String[] day = {"1天", "2天", "3天", "4天", "5天", "6天", "7天",};
        // Index i of this array pairs with the label "i+1天" in the loop below, giving seven
        // unsigned items.
        double[] dayCount = {mContribion.getSignIn().get_$1(), mContribion.getSignIn().get_$2(), mContribion.getSignIn().get_$3(), mContribion.getSignIn().get_$4(),
                mContribion.getSignIn().get_$5(), mContribion.getSignIn().get_$6(), mContribion.getSignIn().get_$7()};
        for (int i = 0; i < day.length; i++) {
            mDayList.add(new ContributionDay(day[i], dayCount[i], false));
        }
        // Same capped marking as on the other contribution screen: 4 marks days 1-4, and any count
        // of 7 or more marks all seven.
        for (int i = 0; i < (mContribion.getDay() >= 7 ? 7 : mContribion.getDay()); i++) {
            mDayList.get(i).setSignIn(true);
        }
        mSignInAdapter.refreshItem(mDayList);
        // Whole lists are passed, so any length works, including an empty one, unlike the fixed
        // two-entry rows of the other screen.
        mBaesCvAdapter.refreshItem(mContribion.getSignTask().getBase());
        mBaseJiangliAdapter.refreshItem(mContribion.getSignTask().getReward());
    }

}
