/*
 * Shows a list of recommended users after registration and sends the ones the user picks to be
 * followed. initObject builds the stranger request and asks for location and contacts permission.
 * With contacts permission, an async query of phone contacts yields deduplicated numbers that go
 * to the presenter through phoneList, and setStrangerContacts then requests strangers; without it,
 * strangers are requested directly. setStranger merges strangers after the contact matches and
 * preselects the first ten. Tapping a row toggles it, btn_go posts the selected ids, and setFollow
 * opens MainActivity with isRegister set and finishes.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.Presenter.RecommendPresenter;
import com.ixvovel.mobile.main.login.adapter.RecommendUserAdapter;
import com.ixvovel.mobile.main.login.contract.RecommendContract;
import com.ixvovel.mobile.main.login.model.RecommendModel;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.FollowListUser;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class RecommendedUserActivity extends BaseActivity<RecommendPresenter, RecommendModel> implements RecommendContract.View {
    private TextView btn_go;
    private RecommendUserAdapter recommendUserAdapter;
    private List<ContactBean> cList = new ArrayList<>();
    /**
     * Contact-matched users, kept apart so setStranger can drop strangers who duplicate them.
     */
    private List<ContactBean> contacts = new ArrayList<>();
    /**
     * Combined list shown by the adapter: contact matches first, then strangers appended by each
     * setStranger call.
     */
    private List<ContactBean> mContactBeanList = new ArrayList<>();
    private RecyclerView recommend_rv;
    private EmptyLayout mEmpeyLayout;
    /**
     * Maps CONTACT_ID to the first ContactBean built for it, so a contact with several phone rows
     * contributes only its first number in sort order.
     */
    private HashMap<Integer, ContactBean> contactIdMap;
    private AsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象
    private StrangerRequestBean mStrangerRequestBean;
    /**
     * Comma-joined normalized numbers with a trailing comma, e.g. "111,222,".
     */
    private String phones = "";
    private AMapLocationUtil mapLocationUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommen_user;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("推荐用户");

        mTitleBar.setRightTv("跳过");
        // Skip opens MainActivity without calling finish, unlike setFollow.
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRegister", true);
                startActivity(MainActivity.class, bundle);
            }
        });

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        recommend_rv = (RecyclerView) findViewById(R.id.recommend_rv);

        btn_go = (TextView) findViewById(R.id.btn_go);
    }

    @Override
    public void initEvents() {
        btn_go.setOnClickListener(this);

        // recommendUserAdapter is created in initObject, so this line needs initObject to have run
        // first or it dereferences null.
        recommendUserAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object t, int position) {
                ContactBean contactBean = (ContactBean) t;

                // Flips the selection flag on the tapped bean and redraws the whole list.
                if (contactBean.getUsers().isSelect()) {
                    contactBean.getUsers().setSelect(false);
                } else {
                    contactBean.getUsers().setSelect(true);
                }

                recommendUserAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object t, int position) {
                return false;
            }

        });

    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_go) {
            // Shows the loading overlay before posting the account and the JSON of selected ids.
            mEmpeyLayout.setHide(true);
            mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
            mPresenter.followFriends(CacheConfig.getInst().getAccount(), getFollowsId());
        }
    }

    @Override
    public void initObject() {
        // The location fix arrives asynchronously, so latitude and longitude are in
        // mStrangerRequestBean only if a fix lands before getStranger sends it.
        setLocation();//获取当前位置
        mStrangerRequestBean = new StrangerRequestBean();
        mStrangerRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        // start and limit are inherited paging values.
        mStrangerRequestBean.setStart(start);
        mStrangerRequestBean.setLimit(limit);
        mStrangerRequestBean.setType("default");
        // setMVP must precede any mPresenter use, including the permission callback below.
        setMVP();
        recommendUserAdapter = new RecommendUserAdapter(mContext, R.layout.recommend_user_list_item, cList);
        recommend_rv.setLayoutManager(new LinearLayoutManager(mContext));
        recommend_rv.setAdapter(recommendUserAdapter);
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        // Without contact permission no contact query runs, so only strangers are requested.
        RxPermissions.getInstance(this)
                .request("android.permission.READ_CONTACTS")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            initContactParm();
                        } else {
                            ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                            mPresenter.getStranger(mStrangerRequestBean);
                        }
                    }
                });
    }

    @Override
    public void setStranger(List<ContactBean> contactBeen,boolean hasRefresh) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        //去掉与通讯录推荐重复的
        for (int i = 0; i < contactBeen.size(); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                if (contactBeen.get(i).getUsers().getAccount_id().equals(contacts.get(j).getUsers().getAccount_id())) {
                    contactBeen.remove(i);
                    i--;
                    break;
                }
            }
        }

        mContactBeanList.addAll(contactBeen);

        // Selection is reapplied across the whole accumulated list on each call, so earlier
        // toggles are overwritten. Example: 4 contacts plus 8 strangers selects indices 0–9 and
        // clears 10 and 11.
        for (int i = 0; i < mContactBeanList.size(); i++) {
            mContactBeanList.get(i).getUsers().setSelect(i > 9 ? false : true);//默认前10个
        }

        recommendUserAdapter.replaceAll(mContactBeanList);
    }

    @Override
    public void setStrangerContacts(List<ContactBean> strangerContacts,boolean hasRefresh) {
        // Contact matches enter the list before strangers are requested, so setStranger can filter
        // against them.
        contacts.addAll(strangerContacts);
        mContactBeanList.addAll(contacts);
        mPresenter.getStranger(mStrangerRequestBean);
    }

    @Override
    public void setFollow() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRegister", true);
        startActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    public void setNetWorkError() {
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setNoData() {
        // Shows whatever is already collected, such as contact matches only, without the loading
        // overlay.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recommendUserAdapter.replaceAll(mContactBeanList);
    }

    /**
     * Queries the Phone table, one row per number, sorted by sort_key with localized collation.
     * onQueryComplete reads columns by position, so the projection order must match its indices
     * 1–6.
     */
    private void initContactParm() {
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver()); // 实例化
        // 查询的字段
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                "sort_key", ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // 按照sort_key升序查詢
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapLocationUtil stays null when location permission was not granted.
        if (mapLocationUtil != null) {
            mapLocationUtil.destroyLocation();
        }
    }
    // -----------------------------private method--------------------------------------

    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            LogUtil.showLog("msg----onQueryComplete");
            // A null or empty cursor skips contact matching: the no-data layout is shown and
            // strangers are requested directly.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, ContactBean>();
                cList = new ArrayList<ContactBean>();
                cursor.moveToFirst(); // 游标移动到第一项
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // Rows for a contact id already seen are skipped.
                    if (contactIdMap.containsKey(contactId)) {
                        LogUtil.showLog("msg----onQueryComplete1");
                    } else {
                        // Strips spaces and hyphens, e.g. "12 34-56" becomes "123456", so the same
                        // number written differently compares equal below.
                        number = number.replace(" ", "").replace("-", "");
                        LogUtil.showLog("msg----phoneNum:" + number);
                        // 创建联系人对象
                        ContactBean contact = new ContactBean();
                        contact.setDesplayName(name);
                        contact.setPhoneNum(number);
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoId);
                        contact.setLookUpKey(lookUpKey);
                        cList.add(contact);
                        contactIdMap.put(contactId, contact);
                        LogUtil.showLog("msg----onQueryComplete2");
                    }
                }

                //去除重复的电话号
                for (int i = 0; i < cList.size() - 1; i++) {
                    for (int j = i + 1; j < cList.size(); j++) {
                        if (cList.get(j).getPhoneNum().equals(cList.get(i).getPhoneNum())) {
                            cList.remove(j);
                            j--;
                        }
                    }
                }

                if (cList.size() > 0) {
                    LogUtil.showLog("msg----onQueryComplete3");

                    phones = "";
                    for (int i = 0; i < cList.size(); i++) {
                        // Numbers are already normalized above, so the replace calls here do not
                        // change them.
                        phones = phones + cList.get(i).getPhoneNum().replace(" ", "").replace("-", "") + ",";
                    }
                    mPresenter.phoneList(phones, cList);
                    LogUtil.showLog("msg----onQueryComplete4");
                } else {
                    LogUtil.showLog("msg-----未找到通讯录");
                }
            } else {
                mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
                mPresenter.getStranger(mStrangerRequestBean);
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    private void setLocation() {
        RxPermissions.getInstance(mContext)
                .request("android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // The location helper is created only when coarse location is granted;
                            // its listener writes the coordinates as strings into the shared
                            // request bean.
                            mapLocationUtil = new AMapLocationUtil(mContext, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (aMapLocation != null) {
                                        mStrangerRequestBean.setLatitude(aMapLocation.getLatitude() + "");
                                        mStrangerRequestBean.setLongitude(aMapLocation.getLongitude() + "");
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Builds a JSON array from the adapter's selection map, keeping only entries whose value is
     * true. For example, {a:true, b:false} yields one FollowListUser whose followid is a.
     */
    private String getFollowsId() {
        Map<String, Boolean> selectMap = recommendUserAdapter.getSelectMap();
        List<FollowListUser> followListUsers = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selectMap.entrySet()) {
            FollowListUser followListUser = new FollowListUser();
            followListUser.setFollowid(entry.getKey());
            if (entry.getValue()) {
                followListUsers.add(followListUser);
            }
        }

        String follow = new Gson().toJson(followListUsers);
        LogUtil.showLog("msg---->选择的用户:" + follow);
        return follow;
    }

    private long mExitTime;

    /**
     * Overridden without calling super, so the back key does nothing; the screen is left only
     * through skip or a completed follow.
     */
    @Override
    public void onBackPressed() {
    }
}
