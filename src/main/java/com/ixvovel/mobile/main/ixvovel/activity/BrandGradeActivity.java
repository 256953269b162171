/*
 * Lets the user rate the current brand with a star bar and an optional text comment. On start it
 * asks the presenter for the user's last rating and preloads the bar with it, or with zero if
 * there is none. The star value is copied into score by the bar's change listener, and the title
 * bar's submit button sends score and the comment text with the cached account and brand ids. When
 * the presenter reports success it broadcasts REFRESH_BRAND, shows a toast and closes.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.contract.BrandGradeContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandGradeModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandGradePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌评分
 */

public class BrandGradeActivity extends BaseActivity<BrandGradePresenter, BrandGradeModel> implements BrandGradeContract.View {

    private EditText et_content;
    private AppCompatRatingBar ratingBar;
    /**
     * Last value reported by the rating bar; it stays 0 until the bar changes.
     */
    private float score = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_grade;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌评分");
        mTitleBar.setRightTv("提交");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        ratingBar = (AppCompatRatingBar) findViewById(R.id.rating_bar);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    @Override
    public void initEvents() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // RatingBar also calls this listener when setRating is called from code, so the
                // rating preloaded from the last comment lands in score even if the user never
                // touches the bar.
                score = v;
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mPresenter.getBrandLastComment(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
    }

    private void submit() {
        String content = et_content.getText().toString();
        // The float is sent as text, so a rating of 4 goes out as "4.0" and 3.5 as "3.5".
        mPresenter.brandIntegralLog(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), String.valueOf(score), content);
    }

    @Override
    public void brandIntegralLogOK() {
        EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
        ToastUtils.show(mContext, "评分成功", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void getBrandLastComment(String s) {
        // The last rating comes back as text and must parse as a float, for example "3.5" fills
        // three and a half stars.
        ratingBar.setRating(new Float(s));
    }

    @Override
    public void getBrandLastNoComment() {
        ratingBar.setRating(0);
    }
}
