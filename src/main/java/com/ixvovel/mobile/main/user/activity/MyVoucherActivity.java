/*
 * Shows the signed-in account's vouchers in a list and lets the user redeem one. Opened with a
 * "brandid" extra, it works in brand mode, with the brand logo in the title bar and the brand row
 * layout. Without that extra it works in general mode, with a keyword search and a title-bar link
 * to the history screen. Every list load goes through getMyVoucher, which builds a request from
 * the search text and the inherited start and limit paging fields and hands it to the presenter;
 * results come back through setMyVoucher or setNoData. Tapping use on a row stores that voucher's
 * id and fills the dialog, whose confirm sends the redeem request, after which onUseOk reloads the
 * list.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.MyVoucherRequest;
import com.ixvovel.mobile.http.request.UserVouchetReqeust;
import com.ixvovel.mobile.main.user.adapter.MyVoucherAdapter;
import com.ixvovel.mobile.main.user.bean.MyVoucher;
import com.ixvovel.mobile.main.user.contract.MyVoucherContract;
import com.ixvovel.mobile.main.user.model.MyVoucherModel;
import com.ixvovel.mobile.main.user.presenter.MyVoucherPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.UseVoucherDialog;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseActivity<MyVoucherPresenter,MyVoucherModel> implements MyVoucherContract.View {

    private EmptyLayout mEmptyLayout;
    private EditText et_search;
    private IRecyclerView rv;
    private MyVoucherAdapter myVoucherAdapter;
    /**
     * Last search text sent; it is overwritten on every load.
     */
    private String kerwords;
    /**
     * Null or empty means general mode; initView and initRv both branch on it.
     */
    private String brand_id=null;
    private String brandlogo;
    /**
     * Id of the voucher whose use action was tapped last; the dialog's confirm sends it.
     */
    private String voucher_id=null;
    private UseVoucherDialog useVoucherDialog;

    @Override
    public int getLayoutId() {
        // brand_id and brandlogo are filled from the extras here; a missing bundle leaves both
        // null, which selects general mode.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            brand_id=bundle.getString("brandid");
            brandlogo=bundle.getString("brandLogo");
        }
        return R.layout.activity_my_voucher1;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle("我的优惠券");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // General mode only, so the history link forwards a brand_id that is itself null or empty.
        if(TextUtils.isEmpty(brand_id)){
            mTitleBar.setRightTv("优惠券历史");
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("brandid",brand_id);
                    startActivity(MyVoucherHistoryActivity.class,bundle);
                }
            });
        }else {
            if(!TextUtils.isEmpty(brandlogo)){
                // The stored logo value is a relative path appended to a fixed host prefix.
                mTitleBar.setBrandLog("http://admin.example/"+brandlogo);
            }

        }
        et_search= (EditText) findViewById(R.id.et_search);
        rv= (IRecyclerView) findViewById(R.id.rv);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        // The search view is made visible only in general mode; in brand mode it keeps whatever
        // visibility the layout gives it.
        if(TextUtils.isEmpty(brand_id))
            findViewById(R.id.search_view).setVisibility(View.VISIBLE);
    }



    @Override
    public void initEvents() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reloads from offset 0 without a keyword, so the list returns
                // to its unfiltered state.
                if(TextUtils.isEmpty(s)){
                    isRefresh=true;
                    start=0;
                    getMyVoucher();
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // Whitespace-only input is refused with a toast; otherwise paging restarts at
                    // offset 0 and the filtered list is requested. Returning false leaves the IME
                    // action to its default handling.
                    if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                        ToastUtils.show(mContext,"请输入关键字", Toast.LENGTH_LONG);
                    }else {
                        isRefresh=true;
                        start=0;
                        getMyVoucher();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // setMVP runs before getMyVoucher because the load goes through mPresenter.
        setMVP();
        getMyVoucher();
        initRv();
        initDialog();
    }

    private void getMyVoucher() {
        // The raw, untrimmed field text is sent, so an empty field means no keyword filter; start
        // and limit go out as decimal strings, e.g. start 0 becomes "0".
        kerwords=et_search.getText().toString();
        MyVoucherRequest request=new MyVoucherRequest();
        request.setAccount_id(CacheConfig.getInst().getAccount());
        request.setBrand_id(brand_id);
        request.setKeywords(kerwords);
        request.setStart(start+"");
        request.setLimit(limit+"");
        mPresenter.myVoucherList(request);
    }

    private void initDialog() {
        useVoucherDialog=new UseVoucherDialog(mContext);
        useVoucherDialog.setmOnUseVoucherClickLisenter(new UseVoucherDialog.OnUseVoucherClickLisenter() {
            @Override
            public void onUse() {
                UserVouchetReqeust reqeust=new UserVouchetReqeust();
                reqeust.setAccount_id(CacheConfig.getInst().getAccount());
                reqeust.setCoupon_id(voucher_id);
                mPresenter.onUseVoucher(reqeust);
            }
        });
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Both the row layout and the adapter's boolean flag come from brand_id: empty gives the
        // general layout and false, non-empty gives the brand layout and true.
        myVoucherAdapter=new MyVoucherAdapter(mContext,TextUtils.isEmpty(brand_id)?R.layout.my_voucher_list_item:R.layout.my_brand_voucher_list_item,new ArrayList<>(),!TextUtils.isEmpty(brand_id));
        rv.setAdapter(myVoucherAdapter);
        myVoucherAdapter.setmOnUseVoucherLisenter(new MyVoucherAdapter.OnUseVoucherLisenter() {
            @Override
            public void onUse(MyVoucher voucher) {
                voucher_id=voucher.get_id();
                useVoucherDialog.setShowVoucherInfo(voucher);
            }
        });
    }

    @Override
    public void setMyVoucher(List<MyVoucher> myVoucher) {
        // A non-empty result hides the empty/loading overlay before the rows are replaced.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        myVoucherAdapter.replaceAll(myVoucher);
    }

    @Override
    public void setNoData() {
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void onUseOk() {
        useVoucherDialog.dismiss();
        // Reloads with the current search text and start value so the redeemed voucher's new state
        // shows.
        getMyVoucher();
    }
}
