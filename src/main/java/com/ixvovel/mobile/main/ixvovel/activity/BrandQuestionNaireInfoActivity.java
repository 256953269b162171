/*
 * Shows a survey as an expandable list of question groups and lets the user reset or submit
 * answers. getLayoutId reads the isMyNaire extra. initObject uses it to choose between
 * mySurveryInfo and getSurveryInfo, both called with the cached survey id and account, then
 * attaches the adapter and a footer that holds the confirm and cancel buttons. setSurveryInfo
 * stores the result, fills the adapter and expands every group. Submitting gathers the adapter's
 * per-question answers, serialises them with Gson and sends them only when each question has one.
 * The success callback opens a dialog that either returns RESULT_OK or opens
 * MyQuestionNaireActivity.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandQuestionNaireInfoAdapter1;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNairAnswer;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaire;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQuestionNaireContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandQuestionNaireModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandQuestionNairePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.QuestionNaireDialog;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandQuestionNaireInfoActivity extends BaseActivity<BrandQuestionNairePresenter, BrandQuestionNaireModel> implements BrandQuestionNaireContract.View {

    private ExpandableListView listView;
    private List<BrandQuestionNaireInfo.ItemBean> itemBeanList = new ArrayList<>();
    private BrandQuestionNaireInfoAdapter1 mAdapter1;
    private LinearLayout buttom_view;
    private BaseRecyclerview rv;
    private BrandQuestionNaireInfo questionNaireInfo;
    /**
     * Rebuilt from scratch on each submit, so answers from an earlier attempt are not carried
     * over.
     */
    private List<BrandQuestionNairAnswer> brandQuestionNairAnswers;
    /**
     * Without extras the default of 1 stays; with extras but no "isMyNaire" key, getInt returns 0
     * and the other request path is taken.
     */
    private int isMyNaire = 1;//1是我的问卷调查

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           isMyNaire = bundle.getInt("isMyNaire");
        }
        return R.layout.activity_brand_question_naire_info;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv = findViewById(R.id.rv);
        listView = findViewById(R.id.expand_list_view);
    }

    @Override
    public void initEvents() {
        // Returning true consumes every group click, so groups cannot be collapsed; together with
        // openAllList, all questions stay open.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                view.setClickable(true);
                return true;
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        if (isMyNaire == 1){
            mPresenter.mySurveryInfo(CacheConfig.getInst().getQuestionNaireId(), CacheConfig.getInst().getAccount());
        }else {
            mPresenter.getSurveryInfo(CacheConfig.getInst().getQuestionNaireId(), CacheConfig.getInst().getAccount());
        }

        // Starts empty; the questions arrive later through replaceAll in setSurveryInfo.
        mAdapter1 = new BrandQuestionNaireInfoAdapter1(mContext, itemBeanList);
        listView.setAdapter(mAdapter1);
        View enterView = LayoutInflater.from(mContext).inflate(R.layout.question_naire_bottom_layout, null);
        listView.addFooterView(enterView);
        buttom_view = enterView.findViewById(R.id.buttom_view);
        if (isMyNaire == 1){
            listView.removeFooterView(buttom_view);
        }
        TextView btn_enter = enterView.findViewById(R.id.btn_enter);
        TextView cancle = enterView.findViewById(R.id.btn_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing cancel before the survey has loaded does nothing.
                if (questionNaireInfo == null) {
                    return;
                }
                // The stored answers and the selection flags are cleared first; replaceAll then
                // rebinds the same items, so every row is drawn unselected.
                setReSelection();
                mAdapter1.replaceAll(questionNaireInfo.getItem());

            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing submit before the survey has loaded does nothing.
                if (questionNaireInfo == null) {
                    return;
                }
                setSubmit();


            }
        });

    }

    /**
     * 展开所有的group
     */
    public void openAllList() {
        // Expands each group index from 0 to the adapter's group count minus one; call it after
        // replaceAll so the new groups are counted.
        for (int i = 0; i < mAdapter1.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void setSurveryList(List<BrandQuestionNaire> surveryList) {

    }

    @Override
    public void setSurveryInfo(BrandQuestionNaireInfo surveryInfo) {
        // Kept for the reset and submit actions, which do nothing while it is null.
        questionNaireInfo = surveryInfo;

        mTitleBar.setTitle(surveryInfo.getName());
        mAdapter1.replaceAll(surveryInfo.getItem());
        // The button row is made visible only once data is present.
        buttom_view.setVisibility(View.VISIBLE);
        openAllList();//默认展开全部
    }

    @Override
    public void setSurveryAnswer() {
        final QuestionNaireDialog dialog = new QuestionNaireDialog(mContext);
        dialog.show();
        dialog.onDialogListener(new QuestionNaireDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                // Tells the calling activity the survey was answered before this screen closes.
                setResult(RESULT_OK);
                finish();
                dialog.dismiss();
            }

            @Override
            public void onClickCancel() {
                // The other dialog choice opens the user's own survey list and closes this screen.
                startActivity(MyQuestionNaireActivity.class);
                dialog.dismiss();
                finish();

            }
        });

    }

    @Override
    public void setNoData() {

    }

    @Override
    public void setNoError() {

    }

    /**
     * 清空问卷调查
     */
    private void setReSelection() {
        // Both adapter maps are cleared, then every option of every question gets its selected
        // flag reset.
        mAdapter1.getStringMap().clear();
        mAdapter1.getEtMap().clear();
        for (int i = 0; i < questionNaireInfo.getItem().size(); i++) {
            for (int j = 0; j < questionNaireInfo.getItem().get(i).getSelects().size(); j++) {
                questionNaireInfo.getItem().get(i).getSelects().get(j).setSelected(false);
            }
        }
    }

    /**
     * 提交问卷调查
     */
    private void setSubmit() {
        // Each map entry becomes one answer in the list, and the order follows the map's iteration
        // order.
        Map<Integer, BrandQuestionNairAnswer> integerListMap = mAdapter1.getStringMap();
        brandQuestionNairAnswers=new ArrayList<>();
        for (Map.Entry<Integer, BrandQuestionNairAnswer> map : integerListMap.entrySet()) {
            BrandQuestionNairAnswer nairAnswer=map.getValue();
            brandQuestionNairAnswers.add(nairAnswer);
        }
        // Text replacement on the whole JSON string turns every "value1" into "value", which gives
        // the serialised field the name value.
        String value=new Gson().toJson(brandQuestionNairAnswers).replace("value1","value");
        // An answer count below the question count blocks sending; for example, 4 answers to 5
        // questions shows a toast and sends nothing.
        if (brandQuestionNairAnswers.size() != questionNaireInfo.getItem().size()) {
            ToastUtils.show(mContext, "问卷还未填写完毕，请检查", Toast.LENGTH_LONG);
        } else {
            // The JSON goes out with the cached survey id and account; success arrives in
            // setSurveryAnswer.
            mPresenter.surveryAnswer(CacheConfig.getInst().getQuestionNaireId(), CacheConfig.getInst().getAccount(), value);
        }
    }





}
