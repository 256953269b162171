/*
 * Runs a question test about a chosen friend and submits the answers. The friend's account_id
 * comes from the intent, the presenter loads the questions, and getUnderstandTestQ shows them in
 * an expandable list with every group opened. The adapter keeps the chosen answers in a map;
 * submit sends them as JSON only when there is one entry per question. Cancel clears those choices
 * and redraws the questions. submitOK shows the score and percentage in a dialog whose confirm
 * button opens the ranking with type "1" and isMy false.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.institute.adapter.UnderstandingGameQAdapter;
import com.ixvovel.mobile.main.institute.bean.UnderstandTestAnswer;
import com.ixvovel.mobile.main.institute.bean.UnderstandingGaemQBean;
import com.ixvovel.mobile.main.institute.bean.UnderstandingResult;
import com.ixvovel.mobile.main.institute.contract.UnderstandingGameContract;
import com.ixvovel.mobile.main.institute.model.UnderStandingGameModel;
import com.ixvovel.mobile.main.institute.presenter.UnderstandingGamePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.UnderstandingResultDialog;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnderstandingGamenQActivity extends BaseActivity<UnderstandingGamePresenter, UnderStandingGameModel> implements UnderstandingGameContract.View {
    private ExpandableListView listView;
    private TextView btn_enter, btn_cancle;
    private String account_id;
    private UnderstandingGameQAdapter mAdapter;
    private List<UnderstandingGaemQBean.ItemBean> itemBeanList = new ArrayList<>();
    private UnderstandingGaemQBean understandingGaemQBean;

    @Override
    public int getLayoutId() {
        // account_id is read while the layout id is being supplied; if the intent has no extras it
        // stays null, and null is what initObject sends to understandTest.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            account_id = bundle.getString("account_id");
        }
        return R.layout.activity_understanding_ganme_q;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("问题测试");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ExpandableListView) findViewById(R.id.el);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        btn_cancle = (TextView) findViewById(R.id.btn_cancle);
    }

    @Override
    public void initEvents() {
        this.btn_enter.setOnClickListener(this);
        this.btn_cancle.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_enter) {
            submit();
        } else if (v == btn_cancle && understandingGaemQBean != null) {
            setReSelection();
            mAdapter.replaceAll(understandingGaemQBean.getItem());
        }

    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new UnderstandingGameQAdapter(mContext, itemBeanList);
        listView.setAdapter(mAdapter);
        mPresenter.understandTest(account_id);

    }

    @Override
    public void getUnderstandTestQ(UnderstandingGaemQBean understandingGaemQBean) {
        // The bean is kept so submit can compare answer counts and send its understand id, and so
        // cancel can reset its selections.
        this.understandingGaemQBean = understandingGaemQBean;
        mAdapter.refreshItem(understandingGaemQBean.getItem());
        // Runs after the adapter gets the items so that getGroupCount covers the new questions.
        openAllList();

    }

    @Override
    public void submitOK(UnderstandingResult understandingResult) {
        // The rate is scaled by 100 and printed as a double, so a rate of 0.75 gives 75.0 and the
        // text "75.0%".
        double d=understandingResult.getCorrectrate()*100;
        String correctrate=d+"%";
        final UnderstandingResultDialog dialog = new UnderstandingResultDialog(mContext, Integer.toString(understandingResult.getScore()), correctrate);
        dialog.show();
        // Confirm opens the ranking as someone else's view (isMy false, type "1") and closes the
        // dialog; cancel does nothing here.
        dialog.onDialogListener(new UnderstandingResultDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putBoolean("isMy",false);
                startActivity(ScoreRankingAcitivity.class, bundle);
                dialog.dismiss();
            }

            @Override
            public void onClickCancel() {
            }
        });
    }
    public void openAllList()
    {
        // Expands groups 0 through getGroupCount()-1, so each question shows its options without a
        // tap.
        for (int i = 0; i<mAdapter.getGroupCount(); i++)
        {
            listView.expandGroup(i);
        }
    }

    private void submit() {
        // Tapping submit before the questions arrive does nothing.
        if (understandingGaemQBean == null) {
            return;
        }
        Map<Integer, UnderstandTestAnswer.Item> integerItemMap = mAdapter.itemHashMap();
        // The adapter's map must hold at least one answer per question. For example, 4 entries for
        // 5 items gives 4 < 5, which shows the incomplete-form toast and sends nothing.
        if (integerItemMap.values().size() < understandingGaemQBean.getItem().size()) {
            ToastUtils.show(mContext, "测试问答还未填写完毕，请检查", Toast.LENGTH_LONG);
        } else {
            // Answers are copied from the map into a list in the map's iteration order and
            // serialized once as the JSON payload.
            List<UnderstandTestAnswer.Item> items=new ArrayList<>();
            for (Map.Entry<Integer, UnderstandTestAnswer.Item> map : integerItemMap.entrySet()) {
                UnderstandTestAnswer.Item item=map.getValue();
                items.add(item);
            }
            LogUtil.showLog("msg---json:"+new Gson().toJson(items));
            String itemJson=new Gson().toJson(items);
            // Sends the current user's cached account, not account_id, together with the test's
            // understand id and the answer JSON.
            mPresenter.understandTestAnswer(CacheConfig.getInst().getAccount(), understandingGaemQBean.getUnderstand_id(), itemJson);
        }
    }

    /**
     * Clears the map that the adapter returns and sets selected to false on each option of each
     * question; the caller then passes the same items to replaceAll so the cleared state is shown.
     */
    private void setReSelection() {
        mAdapter.itemHashMap().clear();
        for (int i = 0; i < understandingGaemQBean.getItem().size(); i++) {
            for (int j = 0; j <  understandingGaemQBean.getItem().get(i).getSelectes().size(); j++) {
                understandingGaemQBean.getItem().get(i).getSelectes().get(j).setSelected(false);
            }
        }


    }
}
