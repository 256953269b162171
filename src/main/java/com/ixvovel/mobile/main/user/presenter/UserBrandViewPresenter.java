/*
 * Fetches a user's brand activity for one brand class and regroups it into five titled sections
 * for the view. The response holds one loosely typed value per period. _onNext turns each value
 * into a new BrandViewResponseBean that carries a title and a typed list of BrandViewBean. It then
 * hands the five sections to setMyBrandView in a fixed order: today, yesterday, this week, the
 * previous week and the previous month. No-data and error replies are ignored.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean.BrandViewBean;
import com.ixvovel.mobile.main.user.contract.UserBrandViewContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserBrandViewPresenter extends UserBrandViewContract.Presenter {

    @Override
    public void getMyBrandView(String mybrandclass_id) {
        mModel.getMyBrandView(mybrandclass_id)
                .subscribe(new RxSubscriber<BrandViewResponseBean>(mContext, true, BrandViewResponseBean.class, false) {
                    @Override
                    protected void _onNext(BrandViewResponseBean brandViewResponseBean) {
                        LogUtil.showLog("TAG", "_onNext-->" + brandViewResponseBean.toString());
                        // Outer list for the view; each entry uses BrandViewResponseBean only as a
                        // holder for a title and a list.
                        List<BrandViewResponseBean> brandViewList = new ArrayList<>();
                        // One empty list is shared by every section whose period has no items, so
                        // a change to it from any section shows in all of them.
                        List<BrandViewBean> emptyArticle = new ArrayList<>();
                        //today
                        BrandViewResponseBean today = new BrandViewResponseBean();
                        today.setTitle("今天");
                        Object toDayObj = brandViewResponseBean.getToday();
                        // The period value is tested by its toString text: "[[]]" marks a period
                        // with no entries, and any other text is converted as an item list.
                        if (brandViewResponseBean.getToday().toString().equals("[[]]")) {
                            today.setList(emptyArticle);
                        } else {
                            // Round-trips the untyped value through JSON: Gson first serialises
                            // whatever structure the value holds, then reads it back as
                            // List<BrandViewBean> using the TypeToken, so a list of plain maps
                            // becomes a list of beans with matching fields filled.
                            today.setList(new Gson().fromJson(new Gson().toJson(toDayObj), new TypeToken<List<BrandViewBean>>() {
                            }.getType()));
                        }
                        //yesterday
                        BrandViewResponseBean yesterday = new BrandViewResponseBean();
                        yesterday.setTitle("昨天");
                        Object yesDayObj = brandViewResponseBean.getYesterday();
                        // Same empty check and conversion as for today, applied to yesterday's
                        // value; the next three blocks repeat it for the remaining periods.
                        if (brandViewResponseBean.getYesterday().toString().equals("[[]]")) {
                            yesterday.setList(emptyArticle);
                        } else {
                            yesterday.setList(new Gson().fromJson(new Gson().toJson(yesDayObj), new TypeToken<List<BrandViewBean>>() {
                            }.getType()));
                        }

                        //thisweek
                        BrandViewResponseBean thisweek = new BrandViewResponseBean();
                        thisweek.setTitle("本周");
                        Object thisweekObj = brandViewResponseBean.getThisweek();
                        if (brandViewResponseBean.getThisweek().toString().equals("[[]]")) {
                            thisweek.setList(emptyArticle);
                        } else {
                            thisweek.setList(new Gson().fromJson(new Gson().toJson(thisweekObj), new TypeToken<List<BrandViewBean>>() {
                            }.getType()));
                        }
                        //afterweek
                        BrandViewResponseBean afterweek = new BrandViewResponseBean();
                        afterweek.setTitle("上周");
                        Object afterweekbj = brandViewResponseBean.getAffteroneweek();
                        if (brandViewResponseBean.getAffteroneweek().toString().equals("[[]]")) {
                            afterweek.setList(emptyArticle);
                        } else {
                            afterweek.setList(new Gson().fromJson(new Gson().toJson(afterweekbj), new TypeToken<List<BrandViewBean>>() {
                            }.getType()));
                        }
                        //aftermonth
                        BrandViewResponseBean aftermonth = new BrandViewResponseBean();
                        aftermonth.setTitle("上个月");
                        Object aftermonthbj = brandViewResponseBean.getAffteronemonth();
                        if (brandViewResponseBean.getAffteronemonth().toString().equals("[[]]")) {
                            aftermonth.setList(emptyArticle);
                        } else {
                            aftermonth.setList(new Gson().fromJson(new Gson().toJson(aftermonthbj), new TypeToken<List<BrandViewBean>>() {
                            }.getType()));
                        }
                        // Indices 0 to 4 fix the order the view receives. ArrayList.add(index, x)
                        // accepts an index only up to the current size, so calling add(1, ...)
                        // before add(0, ...) on the empty list would throw
                        // IndexOutOfBoundsException.
                        brandViewList.add(0, today);
                        brandViewList.add(1, yesterday);
                        brandViewList.add(2, thisweek);
                        brandViewList.add(3, afterweek);
                        brandViewList.add(4, aftermonth);
                        mView.setMyBrandView(brandViewList);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });

    }
}
