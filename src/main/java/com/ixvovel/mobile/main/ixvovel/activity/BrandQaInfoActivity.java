/*
 * Shows one brand question with its answers and lets the user answer it or pick an answer. The
 * question id arrives as the "brandquestion_id" extra, read in getLayoutId. initObject sets up the
 * presenter and the answer list, adds a header view for the question fields, and then requests the
 * details. setBrandQaInfo fills the header and the list, and the success callbacks for answering
 * and picking both request the details again, so the screen refreshes. Sending an answer does
 * nothing until details have loaded, and it is refused when the text is blank or when the cached
 * account owns the question.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandQaInfoAnswerAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaInfo;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaInfoContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandQaInfoModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandQaInfoPersenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandQaInfoActivity extends BaseActivity<BrandQaInfoPersenter, BrandQaInfoModel> implements BrandQaInfoContract.View {

    private BaseRecyclerview rv;
    private BrandQaInfoAnswerAdapter mAdapter;
    /**
     * The adapter is built on this list; later loads replace its contents through replaceAll.
     */
    private List<BrandQaInfo.AnswersBean> answersBeen = new ArrayList<>();
    private SimpleDraweeView user_haed;
    private TextView tv_name, num, question_content, question_time, tv_answer_num;
    /**
     * Stays null when the intent has no extras and is then passed as-is to every presenter call.
     */
    private String _id;
    /**
     * Null until the first details arrive; the send listener checks it, and setBrandQaInfo
     * replaces it on each reload.
     */
    private BrandQaInfo mBrandQaInfo;
    private EditText et_h_question;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            _id = bundle.getString("brandquestion_id");
        }
        return R.layout.activity_brand_qa_info;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("问题详情");
        rv = findViewById(R.id.rv);
        et_h_question = findViewById(R.id.et_h_question);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_h_question.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both conditions must hold, so a send pressed before the details load is silently
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND && mBrandQaInfo != null) {
                    if (TextUtils.isEmpty(et_h_question.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入答案", Toast.LENGTH_LONG);
                    } else if (CacheConfig.getInst().getAccount().equals(mBrandQaInfo.getAccount_id())) {
                        ToastUtils.show(mContext, "不能回答自己的提问哦~", Toast.LENGTH_LONG);
                    } else {
                        mPresenter.brandQuestionAnswer(_id, CacheConfig.getInst().getAccount(), et_h_question.getText().toString().trim());
                    }
                }
                // Returning false leaves the action unconsumed; the field is cleared only after a
                // successful answer.
                return false;
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new BrandQaInfoAnswerAdapter(mContext, R.layout.brand_qa_info_answer_list_item, answersBeen);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        // The header has to exist before the details arrive, because setBrandQaInfo writes into
        // the header's views.
        setRvHeader();

        // The details are requested with the question id and the cached account; the result comes
        // back through setBrandQaInfo.
        mPresenter.getBrandQuestionInfo(_id, CacheConfig.getInst().getAccount());
    }

    private void setRvHeader() {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.brand_qa_info_item1, null);
        rv.addHeaderView(v);
        user_haed = v.findViewById(R.id.user_haed);
        tv_name = v.findViewById(R.id.tv_name);
        num = v.findViewById(R.id.num);
        question_content = v.findViewById(R.id.question_content);
        question_time = v.findViewById(R.id.question_time);
        tv_answer_num = v.findViewById(R.id.tv_answer_num);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setBrandQaInfo(final BrandQaInfo mBrandQaInfo) {
        this.mBrandQaInfo = mBrandQaInfo;
        // The owner's account id reaches the adapter before the rows are replaced, so the new rows
        // are drawn with it.
        mAdapter.setAccount_id(mBrandQaInfo.getAccount_id());
        // The portrait path is appended to a fixed host prefix to form the image URL.
        user_haed.setImageURI(Uri.parse("http://ixvovel-admin.example/" + mBrandQaInfo.getPortrait_url()));
        tv_name.setText(ContentUtils.setNikeName(mBrandQaInfo.getNickname(), mBrandQaInfo.getRemarksname()));
        // Appending "" turns the number into a string; setText with an int would treat it as a
        // resource id.
        num.setText(mBrandQaInfo.getRead() + "");
        question_content.setText(mBrandQaInfo.getQuestion());
        question_time.setText(mBrandQaInfo.getCreate_time());
        tv_answer_num.setText("回答的问题（" + mBrandQaInfo.getAnswertotal() + ")");

        // If the answers are null, the list keeps whatever rows it showed before.
        if (mBrandQaInfo.getAnswers() != null) {
            mAdapter.replaceAll(mBrandQaInfo.getAnswers());
        }
        // A new listener replaces the old one on every load and captures this load's question, so
        // a pick always uses the latest details.
        mAdapter.OnChooseAnswerLisenter(new BrandQaInfoAnswerAdapter.OnChooseAnswerLisenter() {
            @Override
            public void setChooseEnter(String answer_id) {
                // Sends the loaded question's id along with the chosen answer's id; success
                // arrives in setBrandQuestionGood.
                mPresenter.brandQuestionGood(mBrandQaInfo.get_id(), answer_id);
            }
        });
    }

    @Override
    public void setBrandQuestionAnswer() {
        ToastUtils.show(mContext, "回答问题成功", Toast.LENGTH_LONG);
        // Fetching the details again brings the new answer and the updated count onto the screen.
        mPresenter.getBrandQuestionInfo(_id, CacheConfig.getInst().getAccount());
        // The input is cleared only after the server confirms the answer, so a failed send keeps
        // the typed text.
        et_h_question.getText().clear();
    }

    @Override
    public void setBrandQuestionGood() {
        ToastUtils.show(mContext, "选择成功", Toast.LENGTH_LONG);
        // Fetching again redraws the list with the chosen answer.
        mPresenter.getBrandQuestionInfo(_id, CacheConfig.getInst().getAccount());


    }
}
