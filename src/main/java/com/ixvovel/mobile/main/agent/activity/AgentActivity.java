/*
 * Shows the agent home screen: the user's header and badges, the agent application button, and
 * three two-column sections of recent tasks, likes and follows. initObject fires the user, task
 * and agent-info requests. The task response, with data or empty, requests the likes list, and the
 * likes response requests the follow list in the same way, so the sections load one after another.
 * The presenter answers through the View callbacks, which fill or hide each section and share one
 * spacing decoration. Three no-data flags decide when the empty view replaces the loading view,
 * and an AgentApply event on the bus refetches the agent status.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.adapter.AgentAdapter;
import com.ixvovel.mobile.main.agent.adapter.AgentOtherAdapter;
import com.ixvovel.mobile.main.agent.adapter.AgentTaskAdapter;
import com.ixvovel.mobile.main.agent.bean.AgentBean;
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.agent.contract.AgentContact;
import com.ixvovel.mobile.main.agent.model.AgentModel;
import com.ixvovel.mobile.main.agent.presenter.AgentPresenter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 口碑经纪人首页
 */

public class AgentActivity extends BaseActivity<AgentPresenter, AgentModel> implements AgentContact.View {
    private TextView btn_join;
    private RecyclerView brand_dz_rw_rv;
    private RecyclerView brand_dz_pwxt_rv;
    private RecyclerView brand_dz_follow_rv;
    private SimpleDraweeView agment_user_head;
    private TextView agment_user_name;
    private ImageView iv_agent;
    private ImageView iv_brand_zj;
    private ImageView iv_renzheng;
    private EmptyLayout mEmpeyLayout;
    private List<AgentBean> mAgentBeanList = new ArrayList<>();
    private LinearLayout renwu_layout;
    private LinearLayout pwxt_layout;
    private LinearLayout follow_layout;
    private LinearLayout ll_rw_more;
    private LinearLayout ll_pwxt_more;
    private LinearLayout ll_follow_more;
    private AgentAdapter mAgentAdapter;
    /**
     * Shared by all three grids; each setter removes it before adding it, so a repeated response
     * never attaches it twice to the same list.
     */
    private com.selredex.lcommon.recyclerview.GridSpacingItemDecoration mGridSpacingItemDecoration;
    /**
     * Set by setNoData when a section comes back empty and never cleared in this class; NO_DATA is
     * shown only once all three are true.
     */
    boolean taskNoData;
    boolean followNoData;
    boolean likesNoData;
    /**
     * Latest agent record from setAgentInfo; its status chooses both the button label and what a
     * tap on the button opens.
     */
    private AgentInfo mAgentInfo;

    @Override
    public int getLayoutId() {
        // Registering here is paired with the unregister in onDestroy, so an AgentApply event can
        // refresh the status while the screen exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_agent;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.agment);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgentMsgActivity.class);
            }
        });
        mTitleBar.setRightNumberText("99");
        mTitleBar.setRightNumberTextColor(getResources().getColor(R.color.cffffff));
        mTitleBar.setRightNubmerBackground(R.drawable.xiaoxi_number_black);
        mTitleBar.setRightButtonImage(R.mipmap.tongzhi_xx);
        brand_dz_rw_rv = (android.support.v7.widget.RecyclerView) findViewById(R.id.brand_dz_rw_rv);
        brand_dz_pwxt_rv = (android.support.v7.widget.RecyclerView) findViewById(R.id.brand_dz_pwxt_rv);
        brand_dz_follow_rv = (android.support.v7.widget.RecyclerView) findViewById(R.id.brand_dz_follow_rv);
        btn_join = (TextView) findViewById(R.id.btn_join);
        agment_user_head = (SimpleDraweeView) findViewById(R.id.agment_user_head);
        agment_user_name = (TextView) findViewById(R.id.agment_user_name);
        iv_agent = (ImageView) findViewById(R.id.iv_agent);
        iv_brand_zj = (ImageView) findViewById(R.id.iv_brand_zj);
        iv_renzheng = (ImageView) findViewById(R.id.iv_renzheng);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        mEmpeyLayout.setHide(false);
        renwu_layout = (LinearLayout) findViewById(R.id.renwu_layout);
        pwxt_layout = (LinearLayout) findViewById(R.id.pwxt_layout);
        follow_layout = (LinearLayout) findViewById(R.id.follow_layout);
        ll_rw_more = (LinearLayout) findViewById(R.id.ll_rw_more);
        ll_pwxt_more = (LinearLayout) findViewById(R.id.ll_pwxt_more);
        ll_follow_more = (LinearLayout) findViewById(R.id.ll_follow_more);
    }

    @Override
    public void initEvents() {
        // Taps on these views reach onClickEvent, which tells them apart by comparing the view
        // reference.
        btn_join.setOnClickListener(this);
        agment_user_head.setOnClickListener(this);
        ll_rw_more.setOnClickListener(this);
        ll_pwxt_more.setOnClickListener(this);
        ll_follow_more.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_join) {
            // mAgentInfo is set only by setAgentInfo, so a tap on btn_join before that response
            // arrives does nothing.
            if (mAgentInfo != null) {
                status(mAgentInfo.getStatus());
            }
        } else if (v == agment_user_head) {
            startActivity(PersonalInfoActivity1.class);
        } else if (v == ll_rw_more) {
            startActivity(AgentRecentTasksActivity.class);
        } else if (v == ll_pwxt_more) {
            // Both "more" links open the same screen; only the agment_title extra tells it which
            // section to list.
            Intent intent_pwxt = new Intent(mContext, AgentOtherActivity.class);
            Bundle b_pwxt = new Bundle();
            b_pwxt.putString("agment_title", "品味相投");
            intent_pwxt.putExtras(b_pwxt);
            mContext.startActivity(intent_pwxt);
        } else if (v == ll_follow_more) {
            Intent intent_follow = new Intent(mContext, AgentOtherActivity.class);
            Bundle b_follow = new Bundle();
            b_follow.putString("agment_title", "我关注的");
            intent_follow.putExtras(b_follow);
            mContext.startActivity(intent_follow);
        }

    }

    /**
     * Status 1 opens the edit form prefilled with the current info, and status 0 opens the
     * application screen. Any other status, such as 2 while under review, does nothing here, and
     * setAgentInfo has already disabled the button for 2.
     */
    private void status(int status) {
        if (status == 1) {
            // Round-trips getInfo() through JSON so the edit screen receives a Serializable
            // InfoBean built by objectFromData.
            String str =new Gson().toJson(mAgentInfo.getInfo());
            AgentInfo.InfoBean infoBean = AgentInfo.InfoBean.objectFromData(str);

            Bundle bundle = new Bundle();
            bundle.putSerializable("agentInfo", infoBean);
            startActivity(AgentSubmitInfoActivity.class, bundle);
        } else if (status == 0) {
            startActivity(ApplyJoinActivity.class);
        }

    }

    @Override
    public void initObject() {
        setMVP();
        // Two columns, with 10dp converted to pixels for this device as the spacing.
        mGridSpacingItemDecoration = new com.selredex.lcommon.recyclerview.GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext, 10), true);
        mPresenter.getUserInfo();
        // The loading view stays until a section arrives with data or setNoData finds all three
        // sections empty.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        // Starts the section chain: the task response requests the likes list, and the likes
        // response requests the follow list.
        mPresenter.getAgentTask("4","0","4");
        mPresenter.getAgentInfo(CacheConfig.getInst().getAccount());


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setAgentInfo(AgentInfo mAgentInfo) {
        this.mAgentInfo = mAgentInfo;
        // Status 1 lets the user edit, 2 means under review and disables the button, and 0 means
        // not yet applied; any other value leaves the button as it was.
        if (mAgentInfo.getStatus() == 1) {
            btn_join.setText("修改资料");
            btn_join.setEnabled(true);
            btn_join.setBackgroundResource(R.drawable.brand_circle_follow_bg);
        } else if (mAgentInfo.getStatus() == 2) {
            //审核中
            btn_join.setText("审核中");
            btn_join.setEnabled(false);
            btn_join.setBackgroundResource(R.drawable.brand_circle_follow_bg);
        } else if (mAgentInfo.getStatus() == 0) {
            //未申请
            btn_join.setText("申请加入");
            btn_join.setEnabled(true);
            btn_join.setBackgroundResource(R.drawable.brand_circle_follow_bg);
        }
    }

    @Override
    public void setAgentData(List<AgentRecentTasks> mAgentRecentTaskses) {
        // Any section with data hides the loading or empty view, even while later sections are
        // still loading.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        renwu_layout.setVisibility(View.VISIBLE);
        AgentTaskAdapter mHomeAgentAdapter = new AgentTaskAdapter(mContext, R.layout.layout_agent_view, mAgentRecentTaskses);
        // The grid reports that it cannot scroll vertically, so the list does not scroll on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        brand_dz_rw_rv.setLayoutManager(gridLayoutManager);
        // Removing before adding keeps the shared decoration from being attached twice when this
        // response arrives again, which would double the item offsets.
        brand_dz_rw_rv.removeItemDecoration(mGridSpacingItemDecoration);
        brand_dz_rw_rv.addItemDecoration(mGridSpacingItemDecoration);
        brand_dz_rw_rv.setAdapter(mHomeAgentAdapter);

        // Requests the likes list next, first page of four; setNoData makes the same request for
        // an empty task list, so the chain goes on either way.
        mPresenter.getBrandCircleList(new BrandCircleRequestBean("likes", CacheConfig.getInst().getAccount(), null, "1", 0, 4));

    }

    /**
     * Fills the follow section; it is the last step of the chain and requests nothing further.
     */
    @Override
    public void setBrandCircleResponseListFollow(List<BrandCircleResponseBean> brandCircleList) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        follow_layout.setVisibility(View.VISIBLE);
        AgentOtherAdapter mAgentOtherAdapter = new AgentOtherAdapter(mContext, R.layout.home_special_list_item, brandCircleList);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        brand_dz_follow_rv.setLayoutManager(gridLayoutManager1);
        brand_dz_follow_rv.removeItemDecoration(mGridSpacingItemDecoration);
        brand_dz_follow_rv.addItemDecoration(mGridSpacingItemDecoration);
        brand_dz_follow_rv.setAdapter(mAgentOtherAdapter);
    }

    /**
     * Fills the section in pwxt_layout, the one setNoData hides for an empty "likes" result.
     */
    @Override
    public void setBrandCircleResponseListAll(List<BrandCircleResponseBean> brandCircleList) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        pwxt_layout.setVisibility(View.VISIBLE);
        AgentOtherAdapter mAgentOtherAdapter = new AgentOtherAdapter(mContext, R.layout.home_special_list_item, brandCircleList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        brand_dz_pwxt_rv.setLayoutManager(gridLayoutManager2);
        brand_dz_pwxt_rv.removeItemDecoration(mGridSpacingItemDecoration);
        brand_dz_pwxt_rv.addItemDecoration(mGridSpacingItemDecoration);
        brand_dz_pwxt_rv.setAdapter(mAgentOtherAdapter);


        // Requests the follow list, as setNoData does when the likes list comes back empty.
        mPresenter.getBrandCircleList(new BrandCircleRequestBean("follow", CacheConfig.getInst().getAccount(), null, "1", 0, 4));
    }

    @Override
    public void getUserInfo(com.ixvovel.mobile.main.user.bean.PersonalBean userInfo) {
        CacheConfig.getInst().saveUserAccount(CacheConfig.getInst().getAccount());
        // The portrait path from the response is appended to a fixed host prefix.
        agment_user_head.setImageURI(Uri.parse("http://media-host.example/" + userInfo.getPortrait_url()));
        agment_user_name.setText(userInfo.getNickname());
        // Each of the three badges shows its highlighted image when its flag is 1, and the plain
        // image for any other value.
        if (userInfo.getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }

        if (userInfo.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }

        if (userInfo.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }

    }

    @Override
    public void setNoData(String type) {
        // An empty or null type stands for the task list, while "follow" and "likes" name the
        // brand circle lists. Example: if tasks and likes both come back empty, taskNoData and
        // followNoData are set and follow is requested; if follow is also empty, likesNoData is
        // set, all three are true, and NO_DATA is shown.
        if (TextUtils.isEmpty(type)) {
            renwu_layout.setVisibility(View.GONE);
            taskNoData = true;
            mPresenter.getBrandCircleList(new BrandCircleRequestBean("likes", CacheConfig.getInst().getAccount(), null, "1", 0, 4));
        } else if (type.equals("follow")) {
            follow_layout.setVisibility(View.GONE);
            likesNoData = true;
        } else if (type.equals("likes")) {
            pwxt_layout.setVisibility(View.GONE);
            followNoData = true;
            mPresenter.getBrandCircleList(new BrandCircleRequestBean("follow", CacheConfig.getInst().getAccount(), null, "1", 0, 4));
        }
        // A section that arrived with data keeps its flag false, so NO_DATA appears only when no
        // section had data.
        if(taskNoData&&followNoData&&likesNoData){
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        }
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only the AgentApply message is acted on; it refetches the agent record so setAgentInfo
        // relabels the button.
        if (msg.equals("AgentApply")) {
            mPresenter.getAgentInfo(CacheConfig.getInst().getAccount());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
