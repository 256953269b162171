/*
 * Collects the optional part of a registration form, submits the registration, then logs the new
 * account in and opens the recommended-users screen. Rows come from OptionalUtils and are shown by
 * UserInfoOptional3Adapter. A tap records the row index in mPosition, then either starts
 * IndustyActivity or BrandSelectActivity for a result, with the row index as request code, or
 * fills the shared PopupDialog with that row's options. Both paths write the chosen description
 * and value back into the row list and an id into the RegisterBean passed in through the intent.
 * The presenter's success callback goRegister starts autoLogin, which logs in with the app API and
 * then with the NIM AuthService.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.common.DemoCache;
import com.ixvovel.mobile.im.common.Preferences;
import com.ixvovel.mobile.im.common.UserPreferences;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.Presenter.UserInfoFillInPresenter;
import com.ixvovel.mobile.main.login.adapter.UserInfoOptional3Adapter;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.bean.LoginBean;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.contract.UserInfoFillInContract;
import com.ixvovel.mobile.main.login.model.UserInfoFillInModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.PopupDialog;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Screen and MVP view for the optional fields; the presenter reaches back through goRegister,
 * while setOptionals and verification do nothing here.
 */
public class SubmitUserInfo3Activity extends BaseActivity<UserInfoFillInPresenter, UserInfoFillInModel> implements UserInfoFillInContract.View {
    private Button btn_complete;
    /**
     * One dialog is shared by every option row; its content is replaced each time a row other than
     * 0, 1 or 9 is tapped, and its selection callback relies on mPosition.
     */
    PopupDialog dialog;
    private RecyclerView rv;
    private UserInfoOptional3Adapter adapter;
    /**
     * Row models in display order; the index selects the RegisterBean field in the dialog callback
     * and is also the request code for child screens, so reordering the list from OptionalUtils
     * changes which field each row fills.
     */
    private List<UserInfoFillIn> userInfoFillIns;
    View view_anc;
    /**
     * Registration data from the previous step; selections here fill it in place, and the same
     * instance is sent to the presenter and used for the login request.
     */
    RegisterBean registerBean = null;
    /**
     * popdialog 上次选中position
     */
    private int mPosition = -1;

    @Override
    public int getLayoutId() {
        // The bean is read while the layout id is requested; without extras it stays null, and the
        // selection handlers below call setters on it, so the screen expects a RegisterBean under
        // AppConstant.REGISTER_BEAN.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            registerBean = (RegisterBean) bundle.getSerializable(AppConstant.REGISTER_BEAN);
        }
        return R.layout.activity_submit_userinfo3;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("可填项");
        mTitleBar.setRightTv("完成并注册");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        btn_complete = (Button) findViewById(R.id.btn_complete);
        view_anc = findViewById(R.id.view_anc);
        // The reflective write passes a null receiver, so it can only set a static field of
        // MenuPopupHelper; any exception is caught and logged, and setup carries on.
        try {
            Field field = MenuPopupHelper.class.getDeclaredField("popupMenu");
            field.setAccessible(true);
            field.set(null, R.layout.custom_popup_menu_item_layout);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
        dialog = new PopupDialog(mContext);
    }

    @Override
    public void initEvents() {
        // The title bar text and the bottom button both submit the same bean through the
        // presenter, so the two entry points behave identically.
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.register(registerBean);
            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.register(registerBean);
            }
        });
        dialog.setOnItemClickListener(new PopupDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                // mPosition, set by the last row tap, decides which RegisterBean field receives
                // the picked value; rows 0, 1 and 9 never open the dialog, so they have no branch
                // here. For example, tapping row 3 and picking an option with value 2 calls
                // setFamily_member("2").
                UserInfoFillIn.UserInfoData userInfoData = (UserInfoFillIn.UserInfoData) o;
                if (mPosition == 2) {
                    registerBean.setPersonal_income(userInfoData.getValue() + "");
                }
                if (mPosition == 3) {
                    registerBean.setFamily_member(userInfoData.getValue() + "");
                }
                if (mPosition == 4) {
                    registerBean.setFamily_income(userInfoData.getValue() + "");
                }
                if (mPosition == 5) {
                    registerBean.setParents(userInfoData.getValue() + "");
                }
                if (mPosition == 6) {
                    registerBean.setChildren(userInfoData.getValue() + "");
                }
                if (mPosition == 7) {
                    registerBean.setPet(userInfoData.getValue() + "");
                }
                if (mPosition == 8) {
                    registerBean.setHousekeeping(userInfoData.getValue() + "");
                }
                if (mPosition == 10) {
                    registerBean.setTourism(userInfoData.getValue() + "");
                }
                if (mPosition == 11) {
                    registerBean.setCountrystate(userInfoData.getValue() + "");
                }
                if (mPosition == 12) {
                    registerBean.setFavorite_sports(userInfoData.getValue() + "");
                }
                if (mPosition == 13) {
                    registerBean.setBodybuilding(userInfoData.getValue() + "");
                }
                if (mPosition == 14) {
                    registerBean.setFavorite_cultural(userInfoData.getValue() + "");
                }
                if (mPosition == 15) {
                    registerBean.setFavorite_move(userInfoData.getValue() + "");
                }
                if (mPosition == 16) {
                    registerBean.setFavorite_travel(userInfoData.getValue() + "");
                }
                // Concatenating with an empty string turns the value into text, so a null becomes
                // "null"; the row's description and value are updated for every position, whether
                // or not a bean field was set above.
                userInfoFillIns.get(mPosition).setDes(userInfoData.getDes() + "");
                userInfoFillIns.get(mPosition).setValue(userInfoData.getValue() + "");
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Registering with ActivityManager lets autoLogin close this screen together with the rest
        // of the stack after a successful login.
        ActivityManager.getInstance().pushOneActivity(this);
        setMVP();
        OptionalUtils optionalUtils = new OptionalUtils();
        // The adapter and the click handlers share this list instance, so edits to its elements
        // appear after notifyDataSetChanged.
        userInfoFillIns = optionalUtils.getUserInfoFillin4();
        adapter = new UserInfoOptional3Adapter(mContext, R.layout.optional_list_item, userInfoFillIns);
        rv.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Stored before branching so the dialog callback knows which row it is answering.
                mPosition = position;
                final UserInfoFillIn userInfoFillIn = (UserInfoFillIn) o;
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AppConstant.IS_INDUSTY, true);
                    startActivityForResult(IndustyActivity.class, bundle, position);
                } else if (position == 1) {
                    // The job picker needs an industry id taken from row 0's value; while that
                    // value equals "0", the tap only shows a toast and nothing opens.
                    if (userInfoFillIns.get(position - 1).getValue().equals("0")) {
                        ToastUtils.show(mContext, "请先选择行业", Toast.LENGTH_LONG);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AppConstant.IS_INDUSTY, false);
                    // The industry id travels under the JOB_ID key.
                    bundle.putString(AppConstant.JOB_ID, userInfoFillIns.get(position - 1).getValue());
                    startActivityForResult(IndustyActivity.class, bundle, position);
                }
                if (position == 9) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AppConstant.IS_CATEGROY, true);
                    startActivityForResult(BrandSelectActivity.class, bundle, position);
                }
                // Every other row uses the dialog, fed with that row's title and option list.
                if (position != 0 && position != 1 && position != 9) {
                    dialog.setData(userInfoFillIn.getTitle(), userInfoFillIn.getUserInfoDatas());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by request code, which is the row index used when the child screen
        // was started; any result code other than RESULT_OK leaves rows and bean unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9) {
                CategroyBean categroyBean = (CategroyBean) data.getSerializableExtra(AppConstant.CATEGROY);
                userInfoFillIns.get(9).setDes(categroyBean.getName() + "");
                userInfoFillIns.get(9).setValue(categroyBean.get_id() + "");
                registerBean.setFavorite_categories(categroyBean.get_id() + "");
            }
            if (requestCode == 0) {
                // The first list element is treated as the parent and the second as the chosen
                // child, so the list needs at least two entries; with names A and B the row shows
                // "A-B" and stores B's id.
                List<IndustyBean> industyBeen = (List<IndustyBean>) data.getSerializableExtra(AppConstant.INDUSTY);
                userInfoFillIns.get(0).setDes(industyBeen.get(0).getName() + "-" + industyBeen.get(1).getName());
                userInfoFillIns.get(0).setValue(industyBeen.get(1).get_id());
                registerBean.setIndustry_id(industyBeen.get(1).get_id());
                // The job row is cleared because its choice was made under the industry just
                // replaced.
                userInfoFillIns.get(1).setDes("");
                userInfoFillIns.get(1).setValue("");
            }
            if (requestCode == 1) {
                JobBean jobBean = (JobBean) data.getSerializableExtra(AppConstant.JOB_ID);
                userInfoFillIns.get(1).setDes(jobBean.getName());
                userInfoFillIns.get(1).setValue(jobBean.get_id());
                registerBean.setJob_id(jobBean.get_id());
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setOptionals(List<UserInfoFillIn> mList) {

    }

    @Override
    public void goRegister() {
        // Called by the presenter after registration succeeds; login follows straight away with
        // the same credentials.
        ToastUtils.show(mContext, getString(R.string.registerOK), Toast.LENGTH_LONG);
        autoLogin();
    }

    @Override
    public void verification(RegisterBean registerBean) {

    }

    private void autoLogin() {
        String version = BaseInfo.getAppVersion();
        String device = "1";
        String device_id = BaseInfo.getPhoneModel();
        String push_token = BhApplication.jpushid;
        // Logs in through the app API with the account, type and password held in the registration
        // bean, plus app version, phone model and push id; the request carries the currently
        // cached token.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.login(registerBean.getAccount(), registerBean.getType(), registerBean.getPassword(), version, device, device_id, push_token))
                .compose(RxSchedulers.<LoginBean>io_main())
                .subscribe(new RxSubscriber<LoginBean>(mContext, LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        // The IM login only starts here and completes later, so the navigation
                        // below does not wait for it; its success callback only stores data and
                        // applies notification settings.
                        login(loginBean.getId(), loginBean.getImtoken());
                        CacheConfig.getInst().saveAccount(loginBean.getId());
                        CacheConfig.getInst().saveToken(loginBean.getToken());
                        // The next screen is started before finishAllActivity, which closes the
                        // activities pushed onto ActivityManager, this one included.
                        startActivity(RecommendedUserActivity.class);
                        ActivityManager.getInstance().finishAllActivity();
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    // Errors and empty responses are ignored, so the user stays on this screen
                    // with no message from here.
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    /**
     * Signs in to NIM with the user id and IM token returned by the app login; on success it
     * caches the account, saves account and token to Preferences and applies notification
     * settings, while the failure and exception callbacks do nothing.
     */
    private void login(String account, String pwdOrToken) {
        final LoginInfo info = new LoginInfo(account, pwdOrToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.showLog("msg-登录成功->" + param.getAccount());
                        DemoCache.setAccount(param.getAccount());
                        saveLoginInfo(param.getAccount(), param.getToken());
                        initNotificationConfig();// 初始化消息提醒
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Applies the stored notification toggle, then the saved status-bar config; when none is
     * saved, the DemoCache default is stored first so later reads find it.
     */
    private void initNotificationConfig() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
