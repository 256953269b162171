/*
 * Shows the user's withdrawable balance and passes it on to the withdrawal screen. getLayoutId
 * registers the activity on the EventBus, and initObject builds the presenter and requests user
 * info. The contract callback setUserInfoBean fills the balance and rule texts and stores the raw
 * amounts that the withdraw button puts into a Bundle. A "Withdrawals" string posted on the bus
 * triggers the same fetch again, so the balance refreshes after a withdrawal elsewhere, and
 * onDestroy removes the subscription.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.ixvovel.mobile.main.user.model.CashIncomeModel;
import com.ixvovel.mobile.main.user.presenter.CashIncomePresenter;
import com.selredex.lcommon.view.TitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashIncomeActivity extends BaseActivity<CashIncomePresenter, CashIncomeModel> implements UserCashIncomeContract.View {


    private TextView tv_money;

    private Button btn_cash;
    /**
     * Raw balance string exactly as received, not the truncated display value; it stays null until
     * setUserInfoBean runs, so a button press before then sends a null extra.
     */
    private String money;
    private String present_money;
    private TextView textView5;


    @Override
    public int getLayoutId() {

        // Pairs with the unregister in onDestroy; without that removal the default bus would keep
        // a reference to the finished activity and keep calling onEvent.
        EventBus.getDefault().register(this);
        return R.layout.activity_cash_income;

    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle( getString( R.string.user_type_money_shouyi));
        mTitleBar.setRightTv(getString(R.string.shouyi_mingxi));

        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_cash = (Button) findViewById(R.id.btn_cash);

        textView5 = (TextView)findViewById(R.id.textView5);

    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CashIncomeInfoActivity.class);
            }
        });

        // The activity itself is the listener, and onClickEvent tells the withdraw button apart by
        // comparing view identity.
        btn_cash.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View v) {

        if (v == btn_cash) {
            Bundle bundle = new Bundle();
            // These extra keys are what the withdrawal screen is handed; renaming them here breaks
            // that hand-off.
            bundle.putString("money",money);
            bundle.putString("present_money",present_money);
            startActivity(WithdrawalsActivity.class,bundle);
        }
    }

    @Override
    public void initObject() {

        // setMVP has to run first because the next line dereferences mPresenter.
        setMVP();
        mPresenter.getUserInfo();


    }


    @Override
    public void withdrawCodeOk() {

    }

    @Override
    public void withdrawOk() {

    }

    @Override
    public void setUserInfoBean(UserInfoReponseBean bean) {
        money = bean.getBalance();
        DecimalFormat df = new DecimalFormat("0.##");
        // Both Double.valueOf and the BigDecimal constructor below throw if the balance is not a
        // numeric string, and both fail on null.
        Double blance_money = Double.valueOf(bean.getBalance());
        // setScale(2) cuts extra decimals off, so the shown balance never exceeds what can be
        // withdrawn, e.g. "1.005" shows as "1.00"; "12.5" shows as "12.50".
        BigDecimal balance_bigdecimal = new BigDecimal(bean.getBalance()).setScale(2, RoundingMode.DOWN);

        tv_money.setText(balance_bigdecimal.toString());

        textView5.setText(bean.getPresent_rule());
        // Kept only for the Bundle built when the withdraw button is pressed.
        present_money =  bean.getPresent_money();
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


    @Subscribe
    public void onEvent(String event) {
        // Only the exact string "Withdrawals" refreshes the balance. Any other String event posted
        // on the default bus reaches this method and is ignored.
        if(event.equals("Withdrawals")){
            mPresenter.getUserInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
