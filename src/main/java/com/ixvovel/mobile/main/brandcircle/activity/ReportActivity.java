/*
 * Lets the user report an article. Report categories are loaded through the presenter and shown as
 * tags, and the tapped tag sets the report type. Submitting sends the cached account, the article
 * id, the type id and optional text through the presenter, and the success callback shows a toast
 * and closes the screen.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.ReportBean;
import com.ixvovel.mobile.main.brandcircle.contract.ReportContract;
import com.ixvovel.mobile.main.brandcircle.model.ReportModel;
import com.ixvovel.mobile.main.brandcircle.presenter.ReportPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 举报
 */


public class ReportActivity extends BaseActivity<ReportPresenter, ReportModel>implements ReportContract.View{

    private TagFlowLayout tag_flow;
    private EditText report_et;
    private TextView btn_submit;
    /**
     * Stays null until a tag is tapped, and submitReport refuses to send while it is null.
     */
    private String report_id = null;
    private String article_id;


    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // article_id stays null when the activity is started without extras.
            article_id = bundle.getString("article_id");
        }
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("举报");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tag_flow = (TagFlowLayout) findViewById(R.id.tag_flow);
        report_et = (EditText) findViewById(R.id.report_et);
        btn_submit = (TextView) findViewById(R.id.btn_submit);
    }

    @Override
    public void initEvents() {
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if(v == btn_submit){
            submitReport();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        mPresenter.getReportClass();
    }

    @Override
    public void getReportClassList(final List<ReportBean> reportBeans) {
        TagAdapter mAdapter = new TagAdapter(reportBeans) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each tag is a TextView inflated from the tag layout without being attached, then
                // labelled with its report type's name.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_brand_tag_layout,
                        tag_flow, false);
                tv.setText(reportBeans.get(position).getName());
                return tv;
            }
        };
        tag_flow.setAdapter(mAdapter);
        tag_flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.showLog("msg--- click:" + reportBeans.get(position).getName());
                // Each tap overwrites the stored id, so the most recently tapped tag is the one
                // reported.
                report_id = reportBeans.get(position).get_id();
                return false;
            }
        });
    }

    @Override
    public void reportOk() {
        ToastUtils.show(mContext, "举报成功", Toast.LENGTH_LONG);
        finish();
    }

    private void submitReport(){
        String content = report_et.getText().toString();

        // Blank text is sent as null, so the description is optional. Unlike the search field it
        // is not trimmed, so spaces alone are sent as typed.
        if (TextUtils.isEmpty(content)){
            content = null;
        }
        if (report_id == null){
            ToastUtils.show(mContext, "请选择举报类型", Toast.LENGTH_LONG);
            return;
        }
        // The account is read from the cached login data at submit time.
        mPresenter.addReport(CacheConfig.getInst().getAccount(), article_id, report_id, content);
    }
}
