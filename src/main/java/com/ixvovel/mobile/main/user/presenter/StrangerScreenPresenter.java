/*
 * Supports a screen for finding strangers. It builds the fixed age and sex filter lists locally,
 * loads areas, runs filtered and keyword searches, follows or unfollows users, and matches phone
 * contacts against accounts. The network methods each subscribe once to an mModel observable and
 * forward results to mView. The contact path runs phoneList, then getContacts, which attaches
 * users to the caller's ContactBean objects. It then keeps only the contacts that ended up with a
 * user before calling setStrangerContacts.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.main.user.contract.StrangerScreenContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StrangerScreenPresenter extends StrangerScreenContract.Presenter {
    /**
     * Needs no request. The age group offers six brackets coded "1" to "6", and the sex group
     * offers two options coded "1" and "0". Each item is created with 0 as its third argument, and
     * both groups go to setScreenList in that order.
     */
    @Override
    public void getScreenList() {
        List<ScreenBean> screenBeen = new ArrayList<>();
        ScreenBean screenBeanAge = new ScreenBean();
        screenBeanAge.setTitle("年龄");
        List<ScreenBean.ScreenItemBean> ageLevels = new ArrayList<>();
        ageLevels.add(new ScreenBean.ScreenItemBean("60前", "1", 0));
        ageLevels.add(new ScreenBean.ScreenItemBean("60后", "2", 0));
        ageLevels.add(new ScreenBean.ScreenItemBean("70后", "3", 0));
        ageLevels.add(new ScreenBean.ScreenItemBean("80后", "4", 0));
        ageLevels.add(new ScreenBean.ScreenItemBean("90后", "5", 0));
        ageLevels.add(new ScreenBean.ScreenItemBean("00后", "6", 0));
        screenBeanAge.setScreenItemBeen(ageLevels);
        screenBeen.add(screenBeanAge);

        ScreenBean screenBeanSex = new ScreenBean();
        screenBeanSex.setTitle("性别");
        List<ScreenBean.ScreenItemBean> sexLevels = new ArrayList<>();
        sexLevels.add(new ScreenBean.ScreenItemBean("男", "1", 0));
        sexLevels.add(new ScreenBean.ScreenItemBean("女", "0", 0));
        screenBeanSex.setScreenItemBeen(sexLevels);
        screenBeen.add(screenBeanSex);

        mView.setScreenList(screenBeen);
    }

    /**
     * Loads the child areas of pid, parsed as a list through the TypeToken, and passes them to
     * setAreaList.
     */
    @Override
    public void getAreaList(String pid) {
        mModel.getAreaList(pid).subscribe(new RxSubscriber<List<AreaBean>>(mContext, false, new TypeToken<ArrayList<AreaBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<AreaBean> areaBeen) {
                mView.setAreaList(areaBeen);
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

    /**
     * Runs the filtered stranger query and shows the results with true as setStranger's second
     * argument, where strangerSearch passes false. Only response code 902 calls noData.
     */
    @Override
    public void getStranger(StrangerRequestBean bean) {
        mModel.getStranger(bean).subscribe(new RxSubscriber<List<StrangerBean>>(mContext, new TypeToken<ArrayList<StrangerBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<StrangerBean> strangerBeen) {
                mView.setStranger(strangerBeen, true);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _NoData(int responseCode) {
                if (responseCode == 902)
                    mView.noData();
            }
        });
    }

    /**
     * follow and cnacelFollow both end in follwOk when the server answers without data, so the
     * view reacts the same way after either one.
     */
    @Override
    public void follow(String _id) {
        mModel.follow(_id).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.follwOk();
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _NoData(int responseCode) {
            }
        });
    }

    @Override
    public void cnacelFollow(String _id) {
        mModel.cnacelFollow(_id).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.follwOk();
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _NoData(int responseCode) {
            }
        });
    }

    /**
     * Runs a keyword search. Unlike getStranger, it calls noData for every no-data response code
     * and shows the error message as a toast.
     */
    @Override
    public void strangerSearch(String keywords) {
        mModel.strangerSearch(keywords).subscribe(new RxSubscriber<List<StrangerBean>>(mContext, new TypeToken<ArrayList<StrangerBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<StrangerBean> strangerBeen) {
                mView.setStranger(strangerBeen, false);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {
                mView.noData();
            }
        });
    }

    /**
     * phones is sent as given. The response is read as a raw String so getContacts can walk its
     * JSON keys.
     */
    @Override
    public void phoneList(String phones, List<ContactBean> cList) {
        mModel.phoneList(phones).subscribe(new RxSubscriber<String>(mContext, false, String.class, true, true) {
            @Override
            protected void _onNext(String data) {
                List<ContactBean> contactBeen = getContacts(data, cList);
                List<ContactBean> contactBeanList = new ArrayList<>();
                // Keeps only contacts whose users field is non-null after matching. A contact
                // absent from the response keeps whatever users value it had before.
                for (int i = 0; i < contactBeen.size(); i++) {
                    if (contactBeen.get(i).getUsers() != null) {
                        contactBeanList.add(contactBeen.get(i));
                    }
                }
                mView.setStrangerContacts(contactBeanList, true);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {
            }
        });
    }

    /**
     * Parses a JSON object keyed by normalized phone number and writes a UserBean into every
     * contact in cList whose number matches, then returns the same list. On a JSONException the
     * trace is printed, and the list is returned with any matches made so far.
     */
    public List<ContactBean> body(String json, List<ContactBean> cList) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator called = jsonObject.keys();

            while (called.hasNext()) {
                String key = called.next().toString();
                String values = jsonObject.getString(key);
                for (ContactBean contactBean : cList) {
                    // Spaces and hyphens are stripped before comparing, so a stored "12 34-56"
                    // matches the key "123456". Several contacts with the same number all receive
                    // the value.
                    if (contactBean.getPhoneNum().replace(" ", "").replace("-", "").equals(key)) {
                        // An empty JSON array "[]" stores an empty UserBean, which still counts as
                        // non-null for phoneList's filter.
                        if (!values.equals("[]")) {
                            contactBean.setUsers(new Gson().fromJson(values, ContactBean.UserBean.class));
                        } else {
                            contactBean.setUsers(new ContactBean.UserBean());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cList;
    }

    /**
     * Does the same matching as body and is the method phoneList uses. It updates the caller's
     * ContactBean objects in place and returns cList.
     */
    public List<ContactBean> getContacts(String json, List<ContactBean> cList) {
        List<ContactBean> contactsList = new ArrayList<ContactBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator called = jsonObject.keys();
            while (called.hasNext()) {
                String key = called.next().toString();
                String values = jsonObject.getString(key);

                for (ContactBean contactBean : cList) {
                    if (contactBean.getPhoneNum().replace(" ", "").replace("-", "").equals(key)) {
                        // Any value other than "[]" is parsed by Gson into a ContactBean.UserBean.
                        // A JsonSyntaxException from that parse is not a JSONException, so this
                        // catch does not handle it.
                        if (!values.equals("[]")) {
                            contactBean.setUsers(new Gson().fromJson(values, ContactBean.UserBean.class));
                        } else {
                            contactBean.setUsers(new ContactBean.UserBean());
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cList;
    }

}
