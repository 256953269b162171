/*
 * Withdrawal form screen that checks a typed amount against the available amount and sends a
 * bank-card withdrawal. getLayoutId reads the available amount and bank list from the Intent
 * extras, and initObject fills the bank fields from the cached WithdrawalsBankBean. Each edit of
 * the amount field sets compareTo, which subMit requires before it sends anything. The code button
 * sends the amount through the presenter, and withdrawCodeOk starts the countdown. The bank row
 * opens SelectBankActivity with request code 1000, and onActivityResult keeps the chosen bean
 * whose code subMit sends. The withdrawal goes straight through Api in onWithdraw, not through the
 * presenter.
 */
package com.ixvovel.mobile.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.NewWithDraw;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.bean.WithdrawRequestBean;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBankBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.ixvovel.mobile.main.user.model.CashIncomeModel;
import com.ixvovel.mobile.main.user.presenter.CashIncomePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.TimeCount;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsActivity extends BaseActivity<CashIncomePresenter, CashIncomeModel> implements UserCashIncomeContract.View {
    private EditText input_bank_card_name;
    private EditText code;
    private EditText input_card_num;
    private EditText et_money;
    private TextView input_bank_name;
    /**
     * Bank choices received from the caller; they are passed unchanged to SelectBankActivity.
     */
    private List<InComeBean.BankCodeBean> mBankList;
    private Button btn_get_code;
    private TextView btn_next;
    private TimeCount mTime;
    /**
     * Available amount as text. It is parsed with BigDecimal on each edit and shown in
     * exchange_num.
     */
    private String money;
    private WithdrawRequestBean mWithdrawRequestBean;
    private LinearLayout ll_bank;
    /**
     * Set only by onActivityResult when a bank is picked; subMit reads its code.
     */
    InComeBean.BankCodeBean bankCodeBean;
    private TextView exchange_num;
    /**
     * True only after the last edit left the typed amount at most the available amount; an
     * emptied field clears it.
     */
    private boolean compareTo;
    private String present_money;

    @Override
    public int getLayoutId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            money = extras.getString("money");

            // Unchecked cast: the list is whatever Serializable the caller stored under
            // "bankInfo".
            mBankList = (List<InComeBean.BankCodeBean>) extras.getSerializable("bankInfo");
        }
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("提现");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        input_bank_name = (TextView) findViewById(R.id.input_bank_name);
        input_bank_card_name = (EditText) findViewById(R.id.input_bank_card_name);
        input_card_num = (EditText) findViewById(R.id.input_card_num);
        et_money = (EditText) findViewById(R.id.et_money);
        code = (EditText) findViewById(R.id.code);
        exchange_num = (TextView) findViewById(R.id.exchange_num);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_next = (TextView) findViewById(R.id.btn_next);
        ll_bank = (LinearLayout) findViewById(R.id.ll_bank);


    }

    @Override
    public void initEvents() {
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // A Bundle needs a Serializable, so the list's runtime type must implement it.
                bundle.putSerializable("bankInfo", (Serializable) mBankList);
                // Request code 1000 is the value onActivityResult checks for.
                startActivityForResult(SelectBankActivity.class, bundle, 1000);
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field restores the default hint. Non-empty text is parsed as a
                // BigDecimal; input such as "." cannot be parsed and is left as it is.
                if (s != null && s.toString().length() > 0) {
                    String inputMoeny = s.toString();
                    BigDecimal inMoeny;
                    try {
                        inMoeny = new BigDecimal(inputMoeny);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // BigDecimal compareTo ignores scale. With money "50.00", typing "50" gives 0
                    // and sets compareTo true. Typing "50.01" gives 1 and sets it false.
                    BigDecimal sureMoney = new BigDecimal(money);
                    //  1  表示大于    0 表示等于  -1表示小于

                    if (inMoeny.compareTo(sureMoney) == 1) {
                        compareTo = false;
                        // subMit shows this same text as its toast while compareTo is false.
                        exchange_num.setText("输入金额大于可提现金额");
                        exchange_num.setTextColor(getResources().getColor(R.color.cea2533));
                    } else {
                        compareTo = true;

                        exchange_num.setText("可提现金额" + money + "元");
                        exchange_num.setTextColor(getResources().getColor(R.color.c888888));
                    }
                } else {
                    compareTo = false;
                    exchange_num.setText("可提现金额" + money + "元");
                    exchange_num.setTextColor(getResources().getColor(R.color.c888888));
                }

            }
        });
        // This replaces the empty listener set above. The activity itself becomes the listener,
        // and onClickEvent tells the two buttons apart by identity.
        btn_get_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_get_code) {
            getCode();
        } else if (v == btn_next) {
            subMit();
        }

    }

    @Override
    public void initObject() {
        // Bank details saved by withdrawOk after a successful withdrawal, used to fill in the
        // form.
        WithdrawalsBankBean withdrawalsBean = (WithdrawalsBankBean) CacheConfig.getInst().getWithdrawalsBean();
        if (withdrawalsBean != null) {
            input_bank_name.setText(withdrawalsBean.getBankName());
            input_bank_card_name.setText(withdrawalsBean.getBankUserName());
            input_card_num.setText(withdrawalsBean.getBankCode());
        }

        // Built with 60000, 1000 and the code button. It is started only from withdrawCodeOk, once
        // the code request succeeds.
        mTime = new TimeCount(60000, 1000, btn_get_code);
        setMVP();
        // Shows the available amount before anything is typed.
        exchange_num.setText("可提现金额" + money + "元");
    }


    /**
     * Requests a verification code once the bank fields are filled, for the typed amount.
     */
    private void getCode() {
        String bankName = input_bank_name.getText().toString();
        String bankCardName = input_bank_card_name.getText().toString();
        String bankCardNum = input_card_num.getText().toString();
        String etMoney = et_money.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(mContext, "请选择开户行名称", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(bankCardName)) {
            ToastUtils.show(mContext, "请输入开户行姓名", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtils.show(mContext, "请输入银行卡号", Toast.LENGTH_LONG);
            return;
        }

        // The presenter gets the raw amount text. On success it calls back withdrawCodeOk.
        mPresenter.withdrawCode(etMoney);
    }

    /**
     * The typed amount is sent once compareTo shows it within the available amount.
     */
    private void subMit() {
        String bankName = input_bank_name.getText().toString();
        String bankCardName = input_bank_card_name.getText().toString();
        String bankCardNum = input_card_num.getText().toString();
        String etMoney = et_money.getText().toString();
        String etCode = code.getText().toString();

        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(mContext, "请输入开户行名称", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(bankCardName)) {
            ToastUtils.show(mContext, "请输入开户行姓名", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtils.show(mContext, "请输入银行卡号", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(etCode)) {
            ToastUtils.show(mContext, "请输入验证码", Toast.LENGTH_LONG);
            return;
        }
        // This check comes after the field checks. Its toast reuses the exchange_num text, which
        // is either the over-limit warning or, when the field is empty, the available-amount line.
        if (!compareTo) {
            ToastUtils.show(mContext, exchange_num.getText().toString(), Toast.LENGTH_LONG);
            return;
        }
        // Request body: account from the cache, type fixed to "bank", and the bank code from the
        // bean chosen in SelectBankActivity.
        NewWithDraw newWithDraw = new NewWithDraw();
        newWithDraw.setAccount_id(CacheConfig.getInst().getAccount());
        newWithDraw.setType("bank");
        newWithDraw.setBank_code("" + bankCodeBean.getCode());
        newWithDraw.setCardnumber(bankCardNum);
        newWithDraw.setMoney(etMoney);
        newWithDraw.setCode(etCode);
        newWithDraw.setName(bankCardName);
        onWithdraw(newWithDraw);
    }

    @Override
    public void setUserInfoBean(UserInfoReponseBean bean) {

    }

    @Override
    public void withdrawCodeOk() {
        // Starts the countdown on the code button.
        mTime.start();
    }

    @Override
    public void withdrawOk() {
        // After success, "Withdrawals" is posted to EventBus subscribers, and the entered bank
        // fields are cached so initObject fills them in next time.
        ToastUtils.show(mContext, "提现成功", Toast.LENGTH_LONG);
        EventBus.getDefault().post("Withdrawals");
        WithdrawalsBankBean withdrawalsBean = new WithdrawalsBankBean();
        withdrawalsBean.setBankName(input_bank_name.getText().toString());
        withdrawalsBean.setBankCode(input_card_num.getText().toString());
        withdrawalsBean.setBankUserName(input_bank_card_name.getText().toString());
        CacheConfig.getInst().saveBank(withdrawalsBean);
        finish();
    }

    @Override
    public void setInComeBena(InComeBean bean) {

    }

    @Override
    public void getWxOauth2(WxLoginBean wxLoginBean) {

    }

    @Override
    public void getWxUserInfo(WxUserInfo wxUserInfo) {

    }

    private void onWithdraw(NewWithDraw newWithDraw) {
        // Sends the token and the built parameters, and io_main() sets the threads the result is
        // handled on. A success with no data shows a toast, posts "Withdrawals" and closes the
        // screen.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.Withdraw(newWithDraw))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new RxSubscriber<String>(mContext, String.class) {

                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        ToastUtils.show(WithdrawalsActivity.this.mContext, "提现成功", Toast.LENGTH_LONG);
                        EventBus.getDefault().post("Withdrawals");

                        WithdrawalsActivity.this.finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }

                    @Override
                    protected void onWithDrawError(int code, String msg) {
                        // Only error code 901 shows the server message; other codes give no
                        // feedback here.
                        if (code == 901) {
                            ToastUtils.show(WithdrawalsActivity.this.mContext, msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must be OK and match request 1000. The chosen bank arrives in the "bankInfo"
        // extra, and its name is shown in a darker colour.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            bankCodeBean = (InComeBean.BankCodeBean) data.getSerializableExtra("bankInfo");
            input_bank_name.setText(bankCodeBean.getName());
            input_bank_name.setTextColor(mContext.getResources().getColor(R.color.c333333));
        }
    }
}
