/*
 * Loads suggested users and matches phone contacts to registered accounts, turning both into
 * ContactBean lists for mView. getStranger copies each StrangerBean field by field into a new
 * ContactBean.UserBean. phoneList sends the phone numbers, and getContacts maps the reply, keyed
 * by number, onto the caller's contacts. The filtered list then goes to the view. The boolean sent
 * with each list is false for suggestions and true for contacts, and followFriends reports success
 * through mView.setFollow.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.contract.RecommendContract;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendPresenter extends RecommendContract.Presenter {

    @Override
    public void getStranger(StrangerRequestBean bean) {
        mModel.getStranger(bean)
                .subscribe(new RxSubscriber<List<StrangerBean>>(mContext, false, new TypeToken<ArrayList<StrangerBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<StrangerBean> strangerBeen) {

                        List<ContactBean> contactBeen = new ArrayList<>();
                        for (int i = 0; i < strangerBeen.size(); i++) {
                            ContactBean contactBean = new ContactBean();
                            ContactBean.UserBean userBean = new ContactBean.UserBean();
                            // Every converted user starts with select false, whatever state the
                            // view held before.
                            userBean.setSelect(false);
                            userBean.setAccount_id(strangerBeen.get(i).getAccount_id());
                            // The birthday is read from a nested object, so a stranger without
                            // that object throws NullPointerException here and stops the whole
                            // conversion.
                            userBean.setBirthday(strangerBeen.get(i).getBirthday().getBirthday());
                            userBean.setIsauth(strangerBeen.get(i).getIsauth());
                            userBean.setIsbroker(strangerBeen.get(i).getIsbroker());
                            userBean.setIsexpert(strangerBeen.get(i).getIsexpert());
                            userBean.setNickname(strangerBeen.get(i).getNickname());
                            userBean.setIsfollow(strangerBeen.get(i).getIsfollow());
                            userBean.setPortrait_url(strangerBeen.get(i).getPortrait_url());
                            userBean.setSex(strangerBeen.get(i).getSex());
                            userBean.setSign(strangerBeen.get(i).getSign());
                            contactBean.setUsers(userBean);
                            contactBeen.add(contactBean);
                        }
                        mView.setStranger(contactBeen, false);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // 902 is the only handled code and switches the view to its empty state
                        // through setNoData.
                        if (responseCode == 902) {
                            mView.setNoData();
                        }
                    }
                });
    }

    @Override
    public void phoneList(String phones, List<ContactBean> cList) {

        // All numbers travel as one string. The cList given here is changed in place by
        // getContacts, so the caller's ContactBean objects gain their users.
        mModel.phoneList(phones)
                .subscribe(new RxSubscriber<String>(mContext, false, String.class, true, true) {
                    @Override
                    protected void _onNext(String s) {
                        // getContacts returns the same cList it was given, so contactBeen and
                        // cList are one list; only contactBeanList is a new one.
                        List<ContactBean> contactBeen = getContacts(s, cList);
                        List<ContactBean> contactBeanList = new ArrayList<>();
                        for (int i = 0; i < contactBeen.size(); i++) {
                            // Keeps only contacts matched to a user and drops the logged-in
                            // account itself; an unregistered number gets an empty UserBean with an
                            // empty account id, which is dropped too.
                            if (contactBeen.get(i).getUsers() != null && !TextUtils.isEmpty(contactBeen.get(i).getUsers().getAccount_id()) && !contactBeen.get(i).getUsers().getAccount_id().equals(CacheConfig.getInst().getAccount())) {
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

    @Override
    public void followFriends(String account_id, String follow) {
        // Only a data-less success is reported, through setFollow; errors and response codes are
        // ignored.
        mModel.FollowFriends(account_id, follow)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {
                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.setFollow();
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
     * Reads a JSON object whose keys are phone numbers and whose values are "[]" or a user object.
     * The result is set on every contact whose number matches once spaces and hyphens are removed;
     * for example "123-456 789" matches the key "123456789". Contacts with no key in the reply
     * keep their previous users value. On malformed JSON the stack trace is printed and cList is
     * returned with the matches made so far.
     */
    public List<ContactBean> getContacts(String str, List<ContactBean> cList) {
        List<ContactBean> mCList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // getString gives the value as text even when it is an array or an object, so "[]"
                // can be compared as a string and objects can be re-parsed by Gson.
                String value = jsonObject.getString(key);
                for (ContactBean b : cList) {
                    if (b.getPhoneNum().replace(" ", "").replace("-", "").equals(key)) {
                        if (!value.equals("[]")) {
                            b.setUsers(new Gson().fromJson(value, ContactBean.UserBean.class));
                        } else {
                            // "[]" means the number has no account; an empty UserBean is set so
                            // that the filter in phoneList drops it by its empty account id.
                            b.setUsers(new ContactBean.UserBean());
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
