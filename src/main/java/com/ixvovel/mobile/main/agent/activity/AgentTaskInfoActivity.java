/*
 * Shows one broker task, fetched by the presenter for the cached account and active id, and lets
 * the user join it or withdraw. setAgentTaskInfo fills the views and stores state, which sets the
 * buttons and what checkEnter does: 0 joins, 2 withdraws, 1 hides both buttons. After a join or a
 * withdrawal succeeds, the task is fetched again so the buttons follow the new state. A join also
 * shows a confirmation dialog whose cancel closes the screen.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.main.agent.contract.AgentTaskInfoContract;
import com.ixvovel.mobile.main.agent.model.AgentTaskInfoModel;
import com.ixvovel.mobile.main.agent.presenter.AgentTaskInfoPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.AgentJoinOkDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.view.TitleBar;

public class AgentTaskInfoActivity extends BaseActivity<AgentTaskInfoPresenter,AgentTaskInfoModel> implements AgentTaskInfoContract.View {
    private SimpleDraweeView brand_logo;
    private TextView brand_name;
    private TextView start_time;
    private TextView end_time;
    private TextView tv_bm_style;
    private TextView tv_bm_num;
    private TextView task_jiangli;
    private TextView task_title;
    private TextView btn_cancle;
    private TextView btn_enter;
    private WebView web_view;
    private AgentJoinOkDialog dialog;
    /**
     * The state of the most recently loaded task. checkEnter reads it, so a tap before the first
     * load sees 0.
     */
    private int state;
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_task_info;
    }

    @Override
    public void initView() {
        mTitleBar=(TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("任务详情");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        brand_logo=(SimpleDraweeView) findViewById(R.id.brand_logo);
        brand_name=(TextView) findViewById(R.id.brand_name);
        start_time=(TextView) findViewById(R.id.start_time);
        end_time=(TextView) findViewById(R.id.end_time);
        tv_bm_style=(TextView) findViewById(R.id.tv_bm_style);
        tv_bm_num=(TextView) findViewById(R.id.tv_bm_num);
        task_jiangli=(TextView) findViewById(R.id.task_jiangli);
        task_title=(TextView) findViewById(R.id.task_title);
        btn_cancle=(TextView) findViewById(R.id.btn_cancle);
        btn_enter=(TextView) findViewById(R.id.btn_enter);
        web_view=(WebView) findViewById(R.id.web_view);
    }

    @Override
    public void initEvents() {
        btn_cancle.setOnClickListener(this);
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if(v==btn_enter){
            checkEnter();
        }else if(v==btn_cancle){
            finish();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // getTaskInfo takes the account first, but brokerTaskJoin and brokerTaskCancle take the
        // active id first.
        mPresenter.getTaskInfo(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getActiveId());
        // Built once here and reused by every brokerTaskJoinOk.
        dialog=new AgentJoinOkDialog(mContext);
    }

    @Override
    public void setAgentTaskInfo(AgentInfoBean agentInfoBean) {
        // The logo path is appended to the image host prefix and loaded at 75 by 75.
        ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://img-admin.example/"+agentInfoBean.getLogo()),75,75);
        brand_name.setText(agentInfoBean.getBrandname());
        start_time.setText("开始时间:"+agentInfoBean.getStart());
        end_time.setText("结束时间:"+agentInfoBean.getEnd());
        if(agentInfoBean.getType().equals("1")){
            tv_bm_style.setText("报名");
        }else {
            tv_bm_style.setText("不报名");
        }

        tv_bm_num.setText(agentInfoBean.getApply() + "");
        task_jiangli.setText("活动奖励:"+agentInfoBean.getPrize());
        task_title.setText(agentInfoBean.getTitle());
        // The HTML body goes through ContentUtils.jsopuHtml and is loaded with no base URL, with
        // JavaScript enabled.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadDataWithBaseURL(null, ContentUtils.jsopuHtml(agentInfoBean.getContent()), "text/html", "utf-8", null);//加载内容

        state=agentInfoBean.getState();

        // State 0 shows both buttons with a join label, 1 hides both, and 2 shows only the main
        // button as a withdrawal. Any other value leaves the buttons as they were.
        if(agentInfoBean.getState()==0){
            btn_enter.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.VISIBLE);
            btn_enter.setText("我要报名");
        }else if(agentInfoBean.getState()==1){
            btn_enter.setVisibility(View.GONE);
            btn_cancle.setVisibility(View.GONE);
        }else if(agentInfoBean.getState()==2){
            btn_enter.setText("取消报名");
            btn_enter.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.GONE);
        }

    }

    @Override
    public void brokerTaskJoinOk() {
        // Refetches so the new state flips the button to its withdrawal form.
        mPresenter.getTaskInfo(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getActiveId());
        dialog.show();
        // The listener is attached after show. onClickEnter does nothing, so only cancel acts,
        // dismissing the dialog and closing the screen.
        dialog.onDialogListener(new AgentJoinOkDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
            }

            @Override
            public void onClickCancel() {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void brokerTaskCancleOk() {
        // Refetches so the button returns to its join form.
        mPresenter.getTaskInfo(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getActiveId());
    }

    /**
     * Acts only for states 0 and 2; any other state makes the tap a no-op.
     */
    private void checkEnter(){

        if(state==0){
           mPresenter.brokerTaskJoin(CacheConfig.getInst().getActiveId(), CacheConfig.getInst().getAccount());
        }else  if(state==2){
            mPresenter.brokerTaskCancle(CacheConfig.getInst().getActiveId(), CacheConfig.getInst().getAccount());
        }
    }
}
