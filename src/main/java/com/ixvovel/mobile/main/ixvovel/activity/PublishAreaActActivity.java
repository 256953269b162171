/*
 * Form for publishing a regional activity made of a title and a body. The title bar's right-hand
 * "发布" text checks both fields and passes them, with the cached account and brand id, to the
 * presenter's addBrandAreaActiveAdd. On success the presenter calls addBrandAreaActiveOK, which
 * shows a toast and closes the screen. The list, error and no-data callbacks of the contract do
 * nothing here.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.contract.AreaActContract;
import com.ixvovel.mobile.main.ixvovel.model.AreaActModel;
import com.ixvovel.mobile.main.ixvovel.presenter.AreaActPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

/**
 * Implements the full area-activity view contract but only reacts to the add-success callback.
 */
public class PublishAreaActActivity extends BaseActivity<AreaActPresenter, AreaActModel> implements AreaActContract.View{
    private EditText et_title;
    private EditText et_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_area;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("发布区域活动");
        // The right-hand text acts as the submit button, since the layout has no separate send
        // control.
        mTitleBar.setRightTv("发布");

        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAreaAct();
            }
        });
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_title= (EditText) findViewById(R.id.et_title);
        et_content= (EditText) findViewById(R.id.et_content);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
      // Only the presenter is set up, because there is no list to bind.
      setMVP();
    }

    @Override
    public void addBrandAreaActiveOK() {
        // Closing right after the toast ends the flow, so the form cannot be sent again.
        ToastUtils.show(mContext,"发布成功",Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void setBrandAreaActiveList(List<BrandAreaActive> brandAreaActiveList) {

    }

    @Override
    public void setBrandAreaActiveErrorOK() {

    }

    @Override
    public void setNoData() {

    }

    @Override
    public void setError() {

    }


    /**
     * Checks the title, then the content. Only the first empty field gets a toast and focus, and
     * nothing is sent until both are non-empty.
     */
    private void addAreaAct(){
        String title=et_title.getText().toString();
        String content=et_content.getText().toString();
        if (TextUtils.isEmpty(title)){
            ToastUtils.show(mContext,"请输入标题",Toast.LENGTH_LONG);
            et_title.requestFocus();
        }else if (TextUtils.isEmpty(content)){
            ToastUtils.show(mContext,"请输入内容",Toast.LENGTH_LONG);
            et_content.requestFocus();
        }else {
            // Account and brand come from CacheConfig. Only the two typed strings come from this
            // form.
            mPresenter.addBrandAreaActiveAdd(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),title,content);
        }



    }
}
