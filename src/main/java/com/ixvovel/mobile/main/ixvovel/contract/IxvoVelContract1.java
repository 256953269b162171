/*
 * Declares the brand home screen's full set of requests: info, articles, area activities,
 * questions, experts, guide, follow cancel, collect and dislike. Each is a Model call returning a
 * raw response Observable with a Presenter entry point taking the same kind of values. Results
 * come back through View callbacks, many of which take no data. Arguments are Strings throughout
 * and are matched only by position, so the order in each signature is what an implementation must
 * keep.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Wider home contract combining the calls of several other contracts. Its View extends BaseView,
 * unlike IxvoVelContract.View.
 */
public interface IxvoVelContract1 {
    /**
     * Each call here has a Presenter counterpart, though some names differ, such as
     * brandExpertList and getBrandExpertList.
     */
    interface Model extends BaseModel {
        /**
         * Takes only brandId, with no account, unlike most calls below.
         */
        Observable<ResponseBody> getIxvoVelInfo(String brandId);

        //观望品牌添加
        Observable<ResponseBody> dislikeBrandAdd(String accountId, String brandId);

        //观望品牌取消
        Observable<ResponseBody> delDislikeBrand(String presentBrandId);

        //取消知道了
        Observable<ResponseBody> GuideApply(String brandId);


        /**
         * Takes ten Strings in order: brandId, accountId, page, type, sort, grading, areaId,
         * keywords, tagsId, firstids. The Presenter's getBrandArticle names its last one refresh,
         * so the two must be matched by position, not by name.
         */
        Observable<ResponseBody> getBrandArticle(String brandId, String accountId, String page, String type
                , String sort, String grading, String areaId, String keywords, String tagsId, String firstids);




        /**
         * Matches AreaActContract.Model's call of the same name parameter for parameter.
         */
        Observable<ResponseBody> getbrandAreaActiveList(String brandId, String areaId, String status, String page);


        /**
         * The only View callback carrying BrandQaBean items is setBrandQaList.
         */
        Observable<ResponseBody> brandQuestionList(String brandId, String offset, String keywords, String page, String reversal);

        /**
         * Uses the same nine-String order as BrandExpertContract's getExpestList, so filter values
         * built for one fit the other.
         */
        Observable<ResponseBody> brandExpertList(String brandId, String accountId, String grading, String field
                , String sort, String page, String areaId, String skey, String tagsId);


        //取消关注
        Observable<ResponseBody> cancleFollowBrand(String brandId, String accoutId);

        //添加收藏
        Observable<ResponseBody> addCollectBrand(String brandId, String accountId);

        //取消收藏
        Observable<ResponseBody> cancleCollectBrand(String brandId, String accountId);


        /**
         * pagesize and fromType are Strings too, and the Presenter's brandGuide takes the same six
         * values in the same order.
         */
        Observable<ResponseBody> brandGuide(String brandId, String accountId, String isguide, String page, String pagesize, String fromType);

        /**
         * Takes brandId, areaId and activeId like AreaActContract's call of the same name;
         * setBrandAreaActiveErrorOK is the argument-free confirmation for it.
         */
        Observable<ResponseBody> brandAreaActiveError(String brandId, String areaId, String activeId);
    }

    /**
     * Extends BaseView. Compared with IxvoVelContract.View, it adds callbacks for area activities,
     * friends, questions, experts, collect and follow. setData, setError and initRecycler carry no
     * data.
     */
    interface View extends BaseView {
        void setData();

        void setError();

        void setBrandInfo(BrandInfo brandInfo);

        void setFansArtcile(List<BrandCircleResponseBean> list);

        void noData(int code);

        /**
         * setBrandCeping and setBrandMaster take the same list type as setFansArtcile, so the type
         * alone does not show which section a list belongs to.
         */
        void setBrandCeping(List<BrandCircleResponseBean> list);

        void setBrandMaster(List<BrandCircleResponseBean> list);

        void setDisLikeBrandAdd();

        void delBrandDisLikeOK();

        void getGuideApply();


        void setBrandAreaActiveList(List<BrandAreaActive> list);

        void setFriendsData(List<BrandFriend> list);

        void setBrandQaList(List<BrandQaBean> list);

        /**
         * A View callback despite the get prefix; the Presenter method with the same name takes
         * the nine filter Strings instead of a list.
         */
        void getBrandExpertList(List<BrandExpert> list);

        void setBrandAreaActiveErrorOK();

        void cancleCollectBrandOK();

        void addCollectBrandOK();

        void setFollowBrandOk();

        void initRecycler();
    }

    /**
     * dislikeBrandAdd here takes preId then accountId, while the Model's version takes accountId
     * then brandId, so forwarding must swap them. GuideApply likewise names its brand argument
     * preId.
     */
    abstract class Presenter extends BasePresenter<View, Model> {


        //获取品牌信息
        public abstract void getIxvoVelInfo(String brandId);

        //取消知道了

        public abstract void GuideApply(String preId);

        //观望品牌添加
        public abstract void dislikeBrandAdd(String preId, String accountId);

        //观望品牌取消
        public abstract void delDislikeBrand(String presentBrandId);

        //取消关注品牌
        public abstract void cancleFollowBrand(String brandId, String accountId);

        //添加收藏品牌
        public abstract void addCollectBrand(String brandId, String accountId);

        //取消收藏品牌
        public abstract void cancleCollectBrand(String brandId, String accountId);


        /**
         * isguide is a String like the other arguments, so any flag value is sent as text.
         */
        public abstract void brandGuide(String brandId, String accountId, String isguide, String page, String pagesize, String fromType);


        //获取品牌动态
        public abstract void getBrandArticle(String brandId, String accountId, String page, String type, String sort, String grading, String areaId, String keyword, String tagsId, String refresh);

        /**
         * Has the same signature as AreaActContract's Presenter method, so parameters built for
         * that screen fit this one.
         */
        public abstract void getbrandAreaActiveList(String brandId, String areaId, String status, String page);
        public abstract void brandAreaActiveError(String brandId, String areaId, String activeId);


        /**
         * Argument order matches the Model's brandQuestionList exactly: brandId, offset, keywords,
         * page, reversal.
         */
        public abstract void brandQuestionList(String brandId, String offset, String keywords, String page, String reversal);

        /**
         * Shares its name with the View callback that takes a BrandExpert list, so a search by
         * name finds both.
         */
        public abstract void getBrandExpertList(String brandId, String accountId, String grading, String field, String sort, String page, String areaId, String skey, String tagsId);
    }
}
