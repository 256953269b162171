/*
 * Builds the three-entry list that a taste portrait screen shows from one TastingBean response.
 * The entries are a chart entry, a remarks entry and a brand tags entry, in that order.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.text.TextUtils;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.ixvovel.mobile.main.user.contract.PortraitsContract;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PortraitsPresenter extends PortraitsContract.Presenter {

    /**
     * Reused across calls and cleared at the start of each successful response, so the view always
     * receives exactly three entries rather than a growing list.
     */
    private List<TastingBean> list = new ArrayList<>();

    @Override
    public void getPortraits(String account_id) {
        mModel.getPortraits(account_id).subscribe(new RxSubscriber<TastingBean>(mContext, true, TastingBean.class, false) {
            @Override
            protected void _onNext(TastingBean bean) {
                list.clear();
                TastingBean tastingBean = new TastingBean();
                // With an empty taste list, the chart entry keeps its default titles, datas and
                // maxValue.
                if (bean.getTaste().size() != 0) {
                    // maxValue starts at the first count and keeps the largest one seen; counts 3,
                    // 7 and 5 give 7.
                    tastingBean.maxValue = bean.getTaste().get(0).getCount();
                    for (int i = 0; i < bean.getTaste().size(); i++) {
                        if (tastingBean.maxValue < bean.getTaste().get(i).getCount()) {
                            tastingBean.maxValue = bean.getTaste().get(i).getCount();
                        }
                        // Each preset title slot that contains the tag name takes the exact tag
                        // name and its count, which keeps datas aligned with titles. A tag that
                        // matches no slot only affects maxValue.
                        for (int j = 0; j < tastingBean.titles.length; j++) {
                            if (tastingBean.titles[j].contains(bean.getTaste().get(i).getTagsname())) {
                                LogUtil.showLog("msg--->title:" + tastingBean.titles[j]);
                                LogUtil.showLog("msg--->data:" + bean.getTaste().get(i).getCount());
                                tastingBean.titles[j] = bean.getTaste().get(i).getTagsname();
                                tastingBean.datas[j] = bean.getTaste().get(i).getCount();
                            }
                        }
                    }
                }
                TastingBean remarksBean = new TastingBean();
                if (!TextUtils.isEmpty(bean.getRemarks()))
                    remarksBean.desc = bean.getRemarks();
                TastingBean brandTagsBean = new TastingBean();
                if (bean.getBrandtags() != null) {
                    brandTagsBean.setBrandtags(bean.getBrandtags());
                }
                // Positions 0, 1 and 2 are fixed, and the remarks and brand tags entries are added
                // even when they are left empty.
                list.add(0, tastingBean);
                list.add(1, remarksBean);
                list.add(2, brandTagsBean);
                mView.setPortraits(list);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
