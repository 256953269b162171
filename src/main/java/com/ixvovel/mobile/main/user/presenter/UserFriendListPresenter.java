/*
 * Loads the member friend list, member search results and stranger search results through the
 * model, and sends a coupon exchange to a friend. Each call subscribes an RxSubscriber whose
 * callbacks push results or states back to mView. Both member lists pass through sortList before
 * the view sees them. sortList builds copies of the friends, tags each copy with an uppercase
 * initial letter or "#" taken from the pinyin of its display name, and orders the copies with
 * PinyinComparator1.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.text.TextUtils;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.utils.CharacterParser;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.PinyinComparator1;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class UserFriendListPresenter extends UserFriendListContract.Presenter {
    /**
     * Comparator used only by sortList, which replaces it with a new instance on every call.
     */
    private PinyinComparator1 pinyinComparator1;


    @Override
    public void getMemberUser(UserFriendRequestBean bean) {
        // On success the view gets a sorted copy, not the list the model delivered; a failure
        // calls setError.
        mModel.getMemberUser(bean).subscribe(new RxSubscriber<List<BrandFriend>>(mContext, false, new TypeToken<List<BrandFriend>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandFriend> friendBeans) {
                mView.setMemberUser(sortList(friendBeans));
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {
                mView.setError();
            }

            // Only code 902 reaches the view, as noData; any other code leaves the view unchanged.
            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.noData();
                }
            }
        });
    }


    @Override
    public void getMemberUserSearch(UserFriendRequestBean bean) {
        // Same flow as getMemberUser, but results go to setMemberUserSearch, and the subscriber is
        // built with true where getMemberUser passes false.
        mModel.getMemberUserSearch(bean).subscribe(new RxSubscriber<List<BrandFriend>>(mContext, true, new TypeToken<List<BrandFriend>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandFriend> friendBeans) {
                mView.setMemberUserSearch(sortList(friendBeans));
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {
                mView.setError();
            }

            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.noData();
                }
            }
        });
    }

    /**
     * Returns a new list. filledData copies each friend and sets its sort letter, then
     * Collections.sort reorders that copy in place, so the caller's list keeps its order. An empty
     * input gives an empty list; the input must not be null, because filledData reads its size.
     */
    private List<BrandFriend> sortList(List<BrandFriend> list) {
        pinyinComparator1 = new PinyinComparator1();
        List<BrandFriend> sourceDateList = filledData(list);
        // 根据ABCD排序
        Collections.sort(sourceDateList, pinyinComparator1);
        return sourceDateList;
    }

    /**
     * 复制好友数据并填入拼音首字母
     */
    private List<BrandFriend> filledData(List<BrandFriend> date) {
        // Each copy carries only the fields set below plus sortLetters, so a field that is not
        // copied here is absent from the sorted list the view receives.
        List<BrandFriend> friendBeans = new ArrayList<>();
        CharacterParser characterParser = new CharacterParser();
        for (int i = 0; i < date.size(); i++) {
            BrandFriend friendBean = new BrandFriend();
            friendBean.setIsauth(date.get(i).getIsauth());
            friendBean.setIsnew(date.get(i).getIsnew());
            friendBean.setSign(date.get(i).getSign());
            friendBean.setNickname(date.get(i).getNickname());
            friendBean.setAccount_id(date.get(i).getAccount_id());
            friendBean.setBirthday(date.get(i).getBirthday());
            friendBean.setBirthdaydisplay(date.get(i).getBirthdaydisplay());
            friendBean.setIsbroker(date.get(i).getIsbroker());
            friendBean.setIsexpert(date.get(i).getIsexpert());
            friendBean.setLevel(date.get(i).getLevel());
            friendBean.setPortrait_url(date.get(i).getPortrait_url());
            friendBean.setSex(date.get(i).getSex());
            friendBean.setRemarksname(date.get(i).getRemarksname());

            //处理备注名
            String nikeName = ContentUtils.setNikeName(date.get(i).getNickname(),date.get(i).getRemarksname());

            // The text converted is whatever ContentUtils.setNikeName returns for the nickname and
            // remark name, so the sort letter follows that result rather than the raw nickname.
            String pinyin = characterParser.convertChineseToPinyin(nikeName);
            LogUtil.showLog("msg--pinyin->" + pinyin);
            String sortString = "";

            // TextUtils.isEmpty also returns true for a null pinyin, which then falls to "#"
            // instead of failing on substring.
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }

            // After uppercasing, the first character must be a single letter from A to Z. For
            // example, pinyin "zhang" gives "Z", while "8ball" gives "8", which fails the pattern
            // and becomes "#", so digits and symbols group under "#".
            if (sortString.matches("[A-Z]")) {
                friendBean.setSortLetters(sortString.toUpperCase());
            } else {
                friendBean.setSortLetters("#");
            }

            friendBeans.add(friendBean);
        }
        return friendBeans;

    }


    @Override
    public void strangerSearch(String keywords) {
        // Results go to setStranger unchanged and unsorted, with false as the second argument;
        // only code 902 triggers noData.
        mModel.strangerSearch(keywords).subscribe(new RxSubscriber<List<StrangerBean>>(mContext, new TypeToken<ArrayList<StrangerBean>>() {
        }.getType(),false) {
            @Override
            protected void _onNext(List<StrangerBean> list) {
                mView.setStranger(list,false);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.noData();
                }
            }
        });
    }

    @Override
    public void sendCouponExchangetofriends(String account_id, String friends_id, String brand_id, String money) {
        // The view's sendCoupontofriends is called from _onNextNoData, not _onNext, so it fires
        // only when the subscriber takes the no-data path.
        mModel.CouponExchangetofriends(account_id, friends_id, brand_id, money).subscribe(
                new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }
                    @Override
                    protected void _onNextNoData() {
                        mView.sendCoupontofriends();
                    }

                    @Override
                    protected void _onError(String msg) {

                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }
}
