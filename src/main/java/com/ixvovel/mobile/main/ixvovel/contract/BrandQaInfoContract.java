/*
 * Declares the contract for a single question's detail: loading it by question id, submitting an
 * answer and liking it. Each Persenter method takes the same arguments as its Model counterpart,
 * and each outcome has one View callback. Only setBrandQaInfo carries data.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandQaInfo;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandQaInfoContract {

    interface View extends BaseView {

        void setBrandQaInfo(BrandQaInfo qaInfo);

        /**
         * Neither this nor setBrandQuestionGood receives the updated question, so fresh details
         * must come from another getBrandQuestionInfo call.
         */
        void setBrandQuestionAnswer();

        void setBrandQuestionGood();
        
    }

    interface Model extends BaseModel {

        // 品牌内页提问详情
        Observable<ResponseBody> getBrandQuestionInfo(String user_id, String question_id);

        // 提问回答提交
        Observable<ResponseBody> brandQuestionAnswer(String user_id, String question_id, String answer_content);

        // 提问回答点赞
        Observable<ResponseBody> brandQuestionGood(String user_id, String question_id);
    }

    abstract class Persenter extends BasePresenter<View, Model> {

        public abstract void getBrandQuestionInfo(String user_id, String question_id);

        public abstract void brandQuestionAnswer(String user_id, String question_id, String answer_content);

        public abstract void brandQuestionGood(String user_id, String question_id);
    }

}
