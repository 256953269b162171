/*
 * Takes two separate submissions for the current brand: three keywords, and a complaint with name,
 * phone, type and content. Each button checks its own fields in a fixed order and shows a toast at
 * the first missing value, focusing that field when it is a text box. Only then does it call the
 * presenter with the brand id and account from CacheConfig. The complaint type is chosen in a
 * dialog whose listener stores the picked TauntBean, and the presenter's success callbacks clear
 * the matching inputs.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.TauntBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTauntContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandTauntModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTauntPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.TauntTypeDialog;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

/**
 * 吐槽与期待
 */

public class BrandTauntActivity extends BaseActivity<BrandTauntPresenter, BrandTauntModel> implements BrandTauntContract.View {

    private TextView btn_enter1,btn_enter2;
    private EditText et_key1, et_key2, et_key3;
    private EditText et_name,et_phone,et_content;
    private TextView tv_type;
    private LinearLayout btn_type;
    /**
     * Complaint type picked in the dialog, null until the user picks one; addTucao treats both
     * null and an id of "0" as no type chosen.
     */
    private TauntBean mTauntBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_taunt;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("吐槽与期待");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        et_key1 = (EditText) findViewById(R.id.et_key1);
        et_key2 = (EditText) findViewById(R.id.et_key2);
        et_key3 = (EditText) findViewById(R.id.et_key3);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_type = (TextView) findViewById(R.id.tv_type);
        btn_type = (LinearLayout) findViewById(R.id.btn_type);
        btn_enter1 = (TextView) findViewById(R.id.btn_enter1);
        btn_enter2 = (TextView) findViewById(R.id.btn_enter2);
    }

    @Override
    public void initEvents() {
        btn_type.setOnClickListener(this);
        btn_enter1.setOnClickListener(this);
        btn_enter2.setOnClickListener(this);
    }


    @Override
    public void onClickEvent(View view) {
        if (view == btn_type) {
            showDialog();
        }else if (view == btn_enter1){
            addKeywords();
        }else if (view == btn_enter2){
            addTucao();
        }
    }

    @Override
    public void initObject() {
        // The presenter is set up here, before any button can reach mPresenter.
        setMVP();
    }

    //添加关键字
    private void addKeywords() {
        String key1 = et_key1.getText().toString();
        String key2 = et_key2.getText().toString();
        String key3 = et_key3.getText().toString();
        if (TextUtils.isEmpty(key1)){
            ToastUtils.show(mContext,"请输入第一个关键字", Toast.LENGTH_LONG);
            et_key1.requestFocus();
        }else if (TextUtils.isEmpty(key2)){
            ToastUtils.show(mContext,"请输入第二个关键字", Toast.LENGTH_LONG);
            et_key2.requestFocus();
        }else if (TextUtils.isEmpty(key3)){
            ToastUtils.show(mContext,"请输入第三个关键字", Toast.LENGTH_LONG);
            et_key3.requestFocus();
        }else {
            // All three keywords are required and joined with commas; for example "fast", "light",
            // "cheap" become "fast,light,cheap".
            StringBuffer sb = new StringBuffer();
            sb.append(key1).append(",").append(key2).append(",").append(key3);
            String keywords = sb.toString();
            mPresenter.addBrandKeywords(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),keywords);
        }
    }

    //提交吐槽
    private void addTucao() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String content = et_content.getText().toString();
        // "0" marks no type chosen; the checks run name, phone, type, content, and the type check
        // focuses no field because type is not a text box.
        String type = "0";
        if (mTauntBean != null){
            type = mTauntBean.get_id();
        }
        if (TextUtils.isEmpty(name)){
            ToastUtils.show(mContext,"请输入姓名", Toast.LENGTH_LONG);
            et_name.requestFocus();
        }else if (TextUtils.isEmpty(phone)){
            ToastUtils.show(mContext,"请输入电话", Toast.LENGTH_LONG);
            et_phone.requestFocus();
        }else if (type.equals("0")){
            ToastUtils.show(mContext,"请选择吐槽类型", Toast.LENGTH_LONG);
        }else if (TextUtils.isEmpty(content)){
            ToastUtils.show(mContext,"请输入吐槽内容", Toast.LENGTH_LONG);
            et_content.requestFocus();
        }else {
            // mTauntBean is non-null here, because a null bean leaves type at "0" and stops at the
            // branch above.
            mPresenter.addBrandComplaints(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),
                    name,phone,mTauntBean.get_id(),content);
        }
    }

    private void showDialog() {
        // A new dialog is made on every tap; the listener is attached after it is shown, and a
        // pick stores the bean, fills tv_type and dismisses it.
        final TauntTypeDialog dialog = new TauntTypeDialog(mContext);
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
        dialog.setTauntTypeDialogLisenter(new TauntTypeDialog.tauntTypeDialogLisenter() {
            @Override
            public void setChooseType(TauntBean chooseType) {
                mTauntBean = chooseType;
                tv_type.setText(chooseType.getName());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void addKeyWordsOK() {
        ToastUtils.show(mContext,"关键字提交成功", Toast.LENGTH_LONG);
        // Only the keyword fields are cleared; the complaint inputs stay as they are.
        et_key1.getText().clear();
        et_key2.getText().clear();
        et_key3.getText().clear();
    }

    @Override
    public void addComplaintsOK() {
        ToastUtils.show(mContext,"吐槽成功", Toast.LENGTH_LONG);
        et_name.getText().clear();
        et_phone.getText().clear();
        et_content.getText().clear();
        // Only the label is blanked; mTauntBean keeps the earlier pick, so a following complaint
        // passes the type check without reopening the dialog.
        tv_type.setText("");
    }
}
