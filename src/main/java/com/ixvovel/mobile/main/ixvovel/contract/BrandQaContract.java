/*
 * Declares the contract for a brand's question-and-answer list and for posting a new question.
 * Unlike BrandIntegralContract, its View extends BaseView. The presenter class here is named
 * Persenter, and callers must use that name.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandQaContract {

    interface View extends BaseView {

        void setBrandQaList(List<BrandQaBean> qaBeanList);

        void setError();

        void setNoData();

        /**
         * This callback takes no argument, so after a post the View gets only the signal and not
         * the created question.
         */
        void brandQuestionAdd();
        
    }

    interface Model extends BaseModel {

        // 品牌主页问答列表
        Observable<ResponseBody> brandQuestionList(String user_id, String brand_id, String limit_nums, String type, String mix_nums);

        // 提问发布
        Observable<ResponseBody> brandQuestionAdd(String user_id, String brand_id, String question_content);
    }

    abstract class Persenter extends BasePresenter<View, Model> {
        public abstract void brandQuestionList(String user_id, String brand_id, String limit_nums, String type, String mix_nums);

        public abstract void brandQuestionAdd(String user_id, String brand_id, String question_content);
    }

}
