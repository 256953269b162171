/*
 * Edits one profile field, either by picking from a list or by typing free text, and returns the
 * result to the caller. The caller's bundle supplies the title, the choice list, the current
 * description and a from mode. The title decides whether the list or the text box is shown and
 * what input the box accepts. Outside USERINFO_FROM_2 mode, tapping a choice returns it at once;
 * in that mode the title bar's save action sends the value through the presenter's editInfo, and
 * editInfoOk returns the prepared intent.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.UserInfoSelectPresenter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectAdapter;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.contract.UserInfoSelectContract;
import com.ixvovel.mobile.main.login.model.UserInfoSelectModel;
import com.ixvovel.mobile.utils.Utils;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

public class UserInfoSelectActivity extends BaseActivity<UserInfoSelectPresenter, UserInfoSelectModel>
        implements UserInfoSelectContract.View {
    private RecyclerView rv;
    private UserInfoSelectAdapter mUserInfoSelectAdapter;
    private List<UserInfoFillIn.UserInfoData> mList;
    private EditText et_content;
    private String select_des;
    private String title;
    private UserInfoFillIn.UserInfoData infoData;
    private Intent intent;
    /**
     * Defaults to -1, so a launch without extras uses pick-and-return mode. A bundle that lacks
     * USERINFO_FROM yields 0 from getInt.
     */
    private int from = -1;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(AppConstant.USERINFO_TITLE);
            mList = (List<UserInfoFillIn.UserInfoData>) bundle.getSerializable(AppConstant.USERINFO_LIST);
            select_des = bundle.getString(AppConstant.USERINFO_SELECT);
            from = bundle.getInt(AppConstant.USERINFO_FROM);
            LogUtil.showLog("TAG", ",msg--->" + from);
        }
        return R.layout.activity_userinfo_select;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoSelectActivity.this.finish();
            }
        });
        mTitleBar.setTitle(title);
        if (from == AppConstant.USERINFO_FROM_2) {
            mTitleBar.setRightTv(getString(R.string.save));
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The visible widget decides what is saved: the picked list item or the typed
                    // text.
                    if (rv.isShown()) {
                        if (infoData == null) {
                            ToastUtils.show(mContext, "请选择后保存", Toast.LENGTH_LONG);
                        } else {
                            // A choice value of "-1" is sent as "0"; any other value is sent
                            // unchanged.
                            mPresenter.editInfo(title, infoData.getValue().equals("-1") ? "0" : infoData.getValue());
                        }
                    } else if (et_content.isShown() && et_content.getText().length() <= 0) {
                        ToastUtils.show(mContext, "请输入内容后保存", Toast.LENGTH_LONG);
                    } else {
                        // The intent is built before editInfo so that editInfoOk can return the
                        // typed text under USERINFO_TXT.
                        intent = new Intent();
                        intent.putExtra(AppConstant.USERINFO_TXT, et_content.getText().toString());
                        mPresenter.editInfo(title, et_content.getText().toString());
                    }
                }
            });
        }
        rv = (RecyclerView) findViewById(R.id.user_info_rv);
        et_content = (EditText) findViewById(R.id.et_content);
        // These four titles switch the screen to free-text input, and every other title shows the
        // list. The nickname box is capped at 15 characters, the signature box is multi-line with
        // up to 4 lines at 200dp tall, and height and weight accept digits only.
        if (title.equals("昵称") || title.equals("个性签名") || title.equals("身高") || title.equals("体重")) {
            rv.setVisibility(View.GONE);
            if (title.equals("昵称")) {
                et_content.setHint(getString(R.string.input_nick_name));
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            if (title.equals("个性签名")) {
                et_content.setHint(getString(R.string.input_sign));
                et_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                et_content.setGravity(Gravity.TOP);
                et_content.setSingleLine(false);
                et_content.setHorizontallyScrolling(false);
                et_content.setMaxLines(4);
                ViewGroup.LayoutParams params = et_content.getLayoutParams();
                params.height = Utils.dip2px(mContext, 200.0F);
            }
            if (title.equals("身高")) {
                et_content.setHint(getString(R.string.input_height));
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (title.equals("体重")) {
                et_content.setHint(getString(R.string.input_weight));
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            et_content.setVisibility(View.VISIBLE);
        } else {
            et_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onClickEvent(View view) {
    }

    @Override
    public void initObject() {
        setMVP();
        // For these two titles the choices are requested from the presenter with "0" instead of
        // being taken from the bundle.
        if (title.equals("行业")) {
            mPresenter.getIndusty("0");
        } else if (title.equals("职业")) {
            mPresenter.getJob("0");
        } else {
            // If no choices were passed in, no adapter is attached and the list stays empty.
            if (mList != null && mList.size() > 0) {
                mUserInfoSelectAdapter = new UserInfoSelectAdapter(mContext, R.layout.user_info_select_list_item, mList);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(mUserInfoSelectAdapter);
                mUserInfoSelectAdapter.setSelectDes(select_des);
                mUserInfoSelectAdapter.setmOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                        infoData = (UserInfoFillIn.UserInfoData) item;
                        intent = new Intent();
                        intent.putExtra(AppConstant.USERINFO_SELECT, infoData);
                        // In pick-and-return mode a tap ends the screen at once. In
                        // USERINFO_FROM_2 mode it only marks the choice and waits for save.
                        if (from != AppConstant.USERINFO_FROM_2) {
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            mUserInfoSelectAdapter.setSelectDes(infoData.getDes());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void setIndusty() {

    }

    @Override
    public void setJob() {

    }

    @Override
    public void editInfoOk() {
        // Called after editInfo succeeds. It returns the intent built by the last tap or save,
        // which holds either USERINFO_SELECT or USERINFO_TXT.
        setResult(RESULT_OK, intent);
        finish();
    }
}
