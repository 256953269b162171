/*
 * Lists the account's past vouchers, filtered by keyword and by a status type picked from a popup
 * under the title bar's right text. It reuses the voucher list layout, hiding its bottom view and
 * showing the search view. voucherLog is the single load path: it sends the search text, brand_id,
 * type and the inherited start and limit to the presenter, and answers return through
 * setVoucherLog or setNoData. The search field, the IME search key and the three popup buttons all
 * reset start to 0 and call voucherLog again.
 */
package com.ixvovel.mobile.main.user.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.VoucherHistoryRequest;
import com.ixvovel.mobile.main.user.adapter.VoucherHistoryAdapter;
import com.ixvovel.mobile.main.user.bean.VoucherHistory;
import com.ixvovel.mobile.main.user.contract.VoucherHistoryContract;
import com.ixvovel.mobile.main.user.model.VoucherHistoryModel;
import com.ixvovel.mobile.main.user.presenter.VoucherHistoryPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherHistoryActivity extends BaseActivity<VoucherHistoryPresenter,VoucherHistoryModel> implements VoucherHistoryContract.View {
    private EditText et_search;
    private String kerwords;
    private IRecyclerView rv;
    private VoucherHistoryAdapter mAdapter;
    /**
     * Status filter sent with each request: "0" for all, "1" for used, "2" for expired and unused,
     * matching the popup buttons and the title text they set.
     */
    private String type;
    /**
     * Taken from the "brandid" extra; it stays null when no extras are passed.
     */
    private String brand_id;
    /**
     * Filter popup, built once in initObject and toggled by the title bar's right text.
     */
    PopupWindow window1;
    private EmptyLayout mEmptyLayout;

    @Override
    public int getLayoutId() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            brand_id=bundle.getString("brandid");
        }
        return R.layout.activity_my_voucher1;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle("优惠券历史");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text starts as the label for type "0", matching the default set in initObject.
        mTitleBar.setRightTv("全部");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopSeriesPopwindow();
            }
        });
        rv= (IRecyclerView) findViewById(R.id.rv);
        et_search= (EditText) findViewById(R.id.et_search);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        // The layout is shared with the voucher list, so its bottom view is hidden here and the
        // search view is always shown.
        findViewById(R.id.bottom_view).setVisibility(View.GONE);
        findViewById(R.id.search_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvents() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // Blank input only shows a toast; otherwise paging restarts from offset 0 with
                    // the typed keyword.
                    if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                        ToastUtils.show(mContext,"请输入关键字", Toast.LENGTH_LONG);
                    }else {
                        isRefresh=true;
                        start=0;
                        voucherLog();
                    }
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reloads from offset 0 without a keyword.
                if(TextUtils.isEmpty(s)){
                    isRefresh=true;
                    start=0;
                    voucherLog();
                }
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // type is set before the first voucherLog so the initial request asks for all statuses;
        // the loading state stays until a result callback replaces it.
        type="0";
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        setMVP();
        setRv();
        voucherLog();
        // The popup is built here, which the right-text click handler set in initView depends on,
        // since it toggles window1.
        showPopSeries();
    }

    private void setRv() {
        mAdapter=new VoucherHistoryAdapter(mContext,R.layout.voucher_log_list_item,new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
    }

    private void voucherLog() {
        // Untrimmed text is sent, so an empty field means no keyword filter.
        kerwords=et_search.getText().toString();
        VoucherHistoryRequest request=new VoucherHistoryRequest();
        request.setAccount_id(CacheConfig.getInst().getAccount());
        request.setBrand_id(brand_id);
        request.setType(type);
        request.setKeywords(kerwords);
        request.setStart(start+"");
        request.setLimit(limit+"");
        mPresenter.getVoucherHistory(request);
    }

    @Override
    public void setVoucherLog(List<VoucherHistory> mVoucherLog) {
        // A non-empty result hides the overlay before the rows are replaced.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(mVoucherLog);
    }

    @Override
    public void setNoData() {
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    private void canclePopSeriesPopwindow() {

        // Toggles, so a second tap on the right text closes the open popup instead of reopening
        // it.
        if (window1.isShowing()) {
            window1.dismiss();
        } else {
            // Drops the popup below the right title text, offset 10 px right and 20 px down.
            window1.showAsDropDown(mTitleBar.getRightTv(), 10, 20);
        }

    }
    private void showPopSeries() {
        View popWindow = LayoutInflater.from(mContext).inflate(
                R.layout.voucher_scan_layout, null);
        window1 = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Semi-transparent background; with focusable and outside-touchable set, a tap outside the
        // popup closes it.
        window1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window1.setFocusable(true);
        window1.setOutsideTouchable(true);
        window1.update();
        TextView btn1= (TextView) popWindow.findViewById(R.id.btn_1);
        TextView btn2= (TextView) popWindow.findViewById(R.id.btn_2);
        TextView btn3= (TextView) popWindow.findViewById(R.id.btn_3);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sets its type, restarts paging at 0, relabels the right text, closes
                // the popup and reloads.
                type="0";
                start=0;
                mTitleBar.setRightTv("全部");
                voucherLog();
                window1.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="1";
                start=0;
                mTitleBar.setRightTv("已使用");
                window1.dismiss();
                voucherLog();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="2";
                start=0;
                mTitleBar.setRightTv("过期未使用");
                window1.dismiss();
                voucherLog();
            }
        });

    }
}
