/*
 * Reads the phone numbers on the device, hands them to the presenter, and shows the resulting
 * contacts in a list that can be searched and that has follow and unfollow buttons. When the
 * READ_CONTACTS permission is granted, initObject shows a cached list if there is one; otherwise
 * initContactParm starts an asynchronous query of the contacts provider. MyAsyncQueryHandler keeps
 * one entry per contact, builds the comma-joined number string and passes it with the contact list
 * to mPresenter.phoneList. The setStrangerContacts view callback caches the list with today's
 * date, fills the adapter and wires up follow clicks and search filtering. The cList and phones
 * fields hold the last query result, and follwOk reuses them.
 */
package com.ixvovel.mobile.main.user.activity;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.adapter.StrangerContactsAdapter;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.contract.StrangerScreenContract;
import com.ixvovel.mobile.main.user.model.StrangerScreenModel;
import com.ixvovel.mobile.main.user.presenter.StrangerScreenPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener;
import com.selredex.lcommon.recyclerview.listener.OnRefreshListener;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class StrangerContactsActivity extends BaseActivity<StrangerScreenPresenter, StrangerScreenModel> implements StrangerScreenContract.View, OnRefreshListener, OnLoadMoreListener {
    private IRecyclerView rv;
    private StrangerContactsAdapter mStrangerAdapter;
    /**
     * Handed to the adapter with mCopyContactBeanList when the adapter is built; the activity
     * itself never writes to either list.
     */
    private List<ContactBean> mStrangerBeanList = new ArrayList<ContactBean>();
    private View ll_progress_bar;
    private TextView upload_size;
    private EmptyLayout mEmpeyLayout;
    private EditText et_search;
    private AsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象
    /**
     * Maps a contact id to the first ContactBean built for it in the current query, so that later
     * phone rows of the same contact are skipped; it is replaced on each query that returns rows.
     */
    private HashMap<Integer, ContactBean> contactIdMap;
    /**
     * One ContactBean per contact from the last query that returned rows, in sort-key order;
     * follwOk sends it to the presenter again.
     */
    private List<ContactBean> cList = new ArrayList<>();
    /**
     * Each number in cList with spaces and hyphens removed and a comma after it; it stays empty
     * until a query returns rows, and follwOk uses that to decide whether to query again.
     */
    private String phones = "";
    private List<ContactBean> mCopyContactBeanList = new ArrayList<>();
    private RelativeLayout rl_draw;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stranger_txl;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("通讯录");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StrangerContactsActivity.this.finish();
            }
        });
        mTitleBar.setRightTv("同步");
        // Sync hides the empty layout and queries the device again even when a cached list exists,
        // so contacts added since the last visit are picked up.
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmpeyLayout.setHide(true);
                initContactParm();
            }
        });

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        ll_progress_bar = findViewById(R.id.ll_progress_bar);
        ll_progress_bar.setVisibility(View.GONE);
        upload_size = (TextView) findViewById(R.id.upload_size);

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.clearFocus();
        et_search.setHint("用户名");

        rl_draw = (RelativeLayout) findViewById(R.id.rl_draw);
        // The rl_draw panel is hidden on this screen and is never shown again here.
        rl_draw.setVisibility(View.GONE);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Runs before the permission request below, because the handlers of that request can lead
        // to mPresenter calls.
        setMVP();
        // The adapter is attached before the permission result arrives, so the list already has an
        // adapter when data is copied in later.
        mStrangerAdapter = new StrangerContactsAdapter(mContext, mStrangerBeanList, mCopyContactBeanList);
        rv.setAdapter(mStrangerAdapter);

        RxPermissions.getInstance(StrangerContactsActivity.this)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a granted permission leads to a query; a refusal shows a toast and
                        // leaves the list empty.
                        if (aBoolean) {
                            // The list saved by a previous setStrangerContacts; null means nothing
                            // is cached, so the device is queried and the presenter is called.
                            List<ContactBean> userContact = (List<ContactBean>) CacheConfig.getInst().getUserContact();
                            if (userContact == null) {
                                initContactParm();
                            } else {
                                // A cached list is shown without querying the device or calling
                                // the presenter, so phones and cList stay empty until a sync or a
                                // follow action.
                                setStrangerContacts(userContact, true);
                            }
                        } else {
                            ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    public void setScreenList(List<ScreenBean> screenList) {

    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {

    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {

    }

    /**
     * Saves the list and the current short date to CacheConfig, so the next initObject can show
     * the list without querying.
     */
    @Override
    public void setStrangerContacts(List<ContactBean> strangerContacts, boolean hasRefresh) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        CacheConfig.getInst().saveUserContact(strangerContacts);
        CacheConfig.getInst().saveLastDate(DateTimeUtils.getStringDateShort());

        mStrangerAdapter.copyData(strangerContacts);
        mStrangerAdapter.setmOnFollowItemClickLisenter(new StrangerContactsAdapter.OnFollowItemClickLisenter() {
            @Override
            public void setFollow(ContactBean bean) {
                // An empty account id marks a contact that has no user account, so only a toast is
                // shown; isfollow 0 leads to a follow, and any other value leads to a cancel.
                if (!TextUtils.isEmpty(bean.getUsers().getAccount_id())) {
                    if (bean.getUsers().getIsfollow() == 0) {
                        mPresenter.follow(bean.getUsers().getAccount_id());
                    }else{
                        mPresenter.cnacelFollow(bean.getUsers().getAccount_id());
                    }
                }else{
                    ToastUtils.show(mContext, "联系人还不是WOPO用户", Toast.LENGTH_LONG);
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change in the search text runs the adapter's Filter on the whole text typed
                // so far.
                mStrangerAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void follwOk() {
        // After a follow or unfollow, the whole contact list is sent to the presenter again using
        // the numbers and contacts from the last device query, so the follow state shown is
        // refreshed from the server. With no device query yet, a new query is run first.
        if (TextUtils.isEmpty(phones)) {
            initContactParm();
        } else {
            mPresenter.phoneList(phones, cList);
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void setError() {
        // Also used by the query handler when the cursor is null or has no rows.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    /**
     * AsyncQueryHandler runs the query in the background and calls onQueryComplete on the thread
     * that created the handler, which lets that method update fields and call into the presenter.
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // An empty or null cursor leaves cList, phones and contactIdMap as they were, so the
            // presenter is not called and the error state is shown instead of the loading state.
            if (cursor != null && cursor.getCount() > 0) {
                // Fresh map and list for each result, so contacts from an earlier query are not
                // carried over.
                contactIdMap = new HashMap<Integer, ContactBean>();
                cList =  new ArrayList<>();
                cursor.moveToFirst(); // 游标移动到第一项
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // The column indices follow the projection in initContactParm; index 0 (_ID)
                    // is read by none of them.
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // A contact with several numbers gives several rows; for contact id 7 with a
                    // mobile and a work number, only the first row in sort order is kept, so only
                    // one number is sent for each contact.
                    if (contactIdMap.containsKey(contactId)) {
                        // 无操作
                    } else {
                        // 创建联系人对象
                        ContactBean contact = new ContactBean();
                        contact.setDesplayName(name);
                        contact.setPhoneNum(number);
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoId);
                        contact.setLookUpKey(lookUpKey);
                        cList.add(contact);
                        contactIdMap.put(contactId, contact);
                    }
                }
                if (cList.size() > 0) {
                    // Reset before the numbers are appended so that a new query does not add to
                    // the previous string.
                    phones = "";
                    for (int i = 0; i < cList.size(); i++) {
                        // For example, "138 0013-8000" and "021-555" give "13800138000,021555,"
                        // with a trailing comma.
                        phones += cList.get(i).getPhoneNum().replace(" ", "").replace("-", "") + ",";
                    }

                    mPresenter.phoneList(phones, cList);
                }
            } else {
                setError();
            }
            // Called after the cursor has been read, once every field update and presenter call is
            // done.
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    // 异步查询手机联系人的电话号码
    private void initContactParm() {
        // The loading state stays until setStrangerContacts hides it or setError replaces it.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        // A new handler is built on each call; every handler writes its result into the same
        // activity fields.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());

        // Rows come from the phone data table in ascending localized sort-key order, which sets
        // both the list order and which row is kept for each contact.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;//联系人的Uri
        //查询的字段
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,//联系人名字
                ContactsContract.CommonDataKinds.Phone.NUMBER,//电话号码
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
        };
        //按照sort_key升序查询
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null,
                "sort_key COLLATE LOCALIZED asc");
    }
}
