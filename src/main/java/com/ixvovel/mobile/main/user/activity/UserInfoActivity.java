/*
 * Shows the user's profile as a list of rows loaded through the presenter, and sends a tap on each
 * row to a matching editor: an image picker for the head picture, a selection screen, a date
 * picker, an area fragment or an industry screen. initObject asks for the data, and setUserInfo
 * drops one entry, builds the adapter and installs the click handler. Edits come back through
 * onActivityResult, an EventBus image event or hideAreaFragment. The date, upload and region paths
 * then call mPresenter.editInfo with the tapped row's title. curPosition and info hold the row
 * being edited, and the click handler shares them with these callbacks.
 */
package com.ixvovel.mobile.main.user.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.activity.IndustyActivity;
import com.ixvovel.mobile.main.login.activity.UserInfoSelectActivity;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.fragment.AreaSelectFragment;
import com.ixvovel.mobile.main.user.adapter.UserInfoAdapter;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.UserInfoContract;
import com.ixvovel.mobile.main.user.model.UserInfoModel;
import com.ixvovel.mobile.main.user.presenter.UserInfoPresenter;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.UploadUtils;
import com.ixvovel.mobile.utils.Utils;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {

    private RecyclerView rv_list;
    private UserInfoAdapter adapter;
    /**
     * Rows shown by the adapter. Positions in this list, after index 1 is removed, are what the
     * click handler and the request codes compare against.
     */
    private List<UserInfoFillIn> userInfoFillIns;
    /**
     * Index of the row last tapped. onActivityResult and hideAreaFragment write into this row
     * rather than into the one named by the request code.
     */
    private int curPosition;
    /**
     * Row last tapped. Its title is the key that the date, upload and region paths pass to
     * editInfo.
     */
    private UserInfoFillIn info;
    private UploadUtils utils;
    /**
     * Used only by showAreaFragment and hideAreaFragment to add, show and hide the area picker.
     */
    FragmentManager fm = getSupportFragmentManager();
    AreaSelectFragment areaSelectFragment;

    @Override
    public int getLayoutId() {
        // Registration happens when the base class asks for the layout, so onEvent can receive
        // picked images. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("个人资料");
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // The reply arrives in setUserInfo, which builds the adapter, so the list stays empty
        // until then.
        mPresenter.getUserInfo();
    }

    @Override
    public void setUserInfo(List<UserInfoFillIn> list) {
        userInfoFillIns = list;
        // Removes the second entry before display, so each later row sits one index lower than in
        // the presenter's list; for example, presenter entry 4 becomes position 3, and all
        // position checks below use the shifted numbers.
        userInfoFillIns.remove(1);
        adapter = new UserInfoAdapter(mContext, R.layout.layout_user_info_item, userInfoFillIns);
        // The adapter gets the presenter directly, so rows can call it without going through this
        // activity.
        adapter.presenter = mPresenter;
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Taps on position 5 are ignored, and none of the state below is touched.
                if (position != 5) {
                    curPosition = position;
                    info = (UserInfoFillIn) o;
                    List<UserInfoFillIn.UserInfoData> userInfoDatas = info.getUserInfoDatas();
                    Bundle bundle = new Bundle();
                    bundle.putInt(AppConstant.USERINFO_FROM, AppConstant.USERINFO_FROM_2);
                    if (position == 0) {
                        // Asks the picker for a single image flagged as a head picture. The result
                        // does not come back through onActivityResult but as an EventBus list
                        // handled in onEvent.
                        bundle.putInt(AppConstant.MAX_SIZE_KEY, 1);
                        bundle.putBoolean("isSetHead", true);
                        startActivity(ImageSelectorActivity.class, bundle);
                        overridePendingTransition(R.anim.select_pic_anim_in, 0);
                    } else if (position == 1 || position == 4 || position == 10 || position == 11) {
                        // Rows 1, 4, 10 and 11 open the selection screen with only a title. The
                        // request code is the position, and onActivityResult reads the returned
                        // text for those codes.
                        bundle.putString(AppConstant.USERINFO_TITLE, info.getTitle());
                        startActivityForResult(UserInfoSelectActivity.class, bundle, curPosition);
                    } else if (position == 6) {
                        String[] currentTime;
                        // With no stored date, today's date seeds the picker. Either string is
                        // split on '-' and read as year, month and day, so it must have three
                        // numeric parts.
                        if (TextUtils.isEmpty(info.getDes())) {
                            currentTime = Utils.getStringDateShort().split("-");
                        } else {
                            currentTime = info.getDes().split("-");
                        }

                        // The picker's month is zero-based, hence the -1 when seeding and the +1
                        // in onDateSet. For example, "1990-05-20" opens at month index 4, and
                        // picking index 4 sends month 5.
                        DatePickerDialog pickerDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker startDatePicker, int year, int monthOfYear, int dayOfMonth) {
                                String birthday = Utils.getMyBirthday(year, monthOfYear + 1, dayOfMonth);

                                // The new birthday goes straight to the presenter; the row's
                                // description here is not updated.
                                mPresenter.editInfo(info.getTitle(), birthday);
                            }
                        }, Integer.parseInt(currentTime[0]), Integer.parseInt(currentTime[1]) - 1, Integer.parseInt(currentTime[2]));
                        pickerDialog.show();
                        pickerDialog.getDatePicker().setCalendarViewShown(false);
                    } else if (position == 3 || position == 13 || position == 14){

                    } else {
                        // All remaining rows pass their option list, title and current
                        // description. The chosen UserInfoData comes back in the final else of
                        // onActivityResult.
                        bundle.putSerializable(AppConstant.USERINFO_LIST, (Serializable) userInfoDatas);
                        bundle.putString(AppConstant.USERINFO_TITLE, info.getTitle());
                        bundle.putString(AppConstant.USERINFO_SELECT, info.getDes());
                        startActivityForResult(UserInfoSelectActivity.class, bundle, position);
                    }

                    // Rows 3, 13 and 14 go through the empty branch above and are handled here
                    // instead.
                    if (position == 3){
                        showAreaFragment();
                    } else if (position == 13) {
                        bundle.putBoolean(AppConstant.IS_INDUSTY, true);
                        startActivityForResult(IndustyActivity.class, bundle, position);
                    } else if (position == 14){
                        // The row just above, position 13, holds the industry. A value of "0"
                        // means none is chosen yet, so the job screen is blocked. Otherwise that
                        // value is passed as JOB_ID to limit the job list.
                        if (userInfoFillIns.get(position - 1).getValue().equals("0")) {
                            ToastUtils.show(mContext, "请先选择行业", Toast.LENGTH_LONG);
                            return;
                        }
                        bundle.putBoolean(AppConstant.IS_INDUSTY, false);
                        bundle.putString(AppConstant.JOB_ID, userInfoFillIns.get(position - 1).getValue());
                        startActivityForResult(IndustyActivity.class, bundle, position);
                    }
                    bundle.clear();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes equal the row positions used when the screens were started, but the row
        // written is always curPosition.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For plain selection rows only the description is replaced with the returned text;
            // the value stays as it was.
            if (requestCode == 1 || requestCode == 4 || requestCode == 10 || requestCode == 11) {
                String txt_content = data.getStringExtra(AppConstant.USERINFO_TXT);
                userInfoFillIns.get(curPosition).setDes(txt_content);
            } else if (requestCode == 3){

            } else if (requestCode == 13){
                List<IndustyBean> industyBeen = (List<IndustyBean>) data.getSerializableExtra(AppConstant.INDUSTY);
                // Expects at least two industries, shown as "first-second", and stores the second
                // one's id as the value.
                userInfoFillIns.get(curPosition).setDes(industyBeen.get(0).getName() + "-" + industyBeen.get(1).getName());
                userInfoFillIns.get(curPosition).setValue(industyBeen.get(1).get_id());
                LogUtil.showLog("TAG", "--->行业" + industyBeen.get(1).get_id());
            } else if (requestCode == 14){
                JobBean jobBean = (JobBean) data.getSerializableExtra(AppConstant.JOB_ID);
                userInfoFillIns.get(curPosition).setDes(jobBean.getName());
                userInfoFillIns.get(curPosition).setValue(jobBean.get_id());
                LogUtil.showLog("TAG", "--->职业" + jobBean.get_id());
            } else {
                // Any other code expects a UserInfoData, and both its description and value are
                // copied into the row.
                UserInfoFillIn.UserInfoData infoData = (UserInfoFillIn.UserInfoData) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                userInfoFillIns.get(curPosition).setDes(infoData.getDes());
                userInfoFillIns.get(curPosition).setValue(infoData.getValue());
            }
        }
        // Runs even when the result is not OK, so the list is redrawn after a cancel too.
        adapter.refreshList(userInfoFillIns);
    }

    @Subscribe
    public void onEvent(List<Image> images) {
        if (images != null) {
            utils = new UploadUtils("headpic", mContext);
            utils.upload(images);
            utils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                @Override
                public void onUploadListener(String url) {
                    mPresenter.editInfo(info.getTitle(), url);
                }

                @Override
                public void progress(long bytesWritten, long contentLength) {

                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in getLayoutId so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every back press posts a USER_INFO_EDIT success message, whether or not anything was
        // edited.
        EventBus.getDefault().post(new EventMessage(EventMessage.USER_INFO_EDIT, EventMessage.MSG_SOUCCESS, null));
        finish();
    }

    /**
     * Reuses one fragment instance and adds it to frame_layout only the first time; later calls
     * just show it again. commitAllowingStateLoss lets the commit run even after state has been
     * saved.
     */
    private void showAreaFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        if (areaSelectFragment == null) {
            areaSelectFragment = new AreaSelectFragment();
        }
        if (!areaSelectFragment.isAdded()) {
            ft.add(R.id.frame_layout, areaSelectFragment);
        }
        ft.show(areaSelectFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides the area picker if it is attached. A non-null region is written into the tapped row as
     * "country[-province][-city]" with its value cleared, then sent to the presenter as JSON. A
     * null region only hides the picker.
     */
    public void hideAreaFragment(UserInfoReponseBean.Region region) {
        if (areaSelectFragment != null && areaSelectFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(areaSelectFragment);
            ft.commit();
            if (region != null) {
                // Empty province or city parts are left out along with their dash. For example,
                // country "A", province empty and city "C" give "A-C".
                String strregion = region.getCountry() + (TextUtils.isEmpty(region.getProvince_name()) ? "" : "-" + region.getProvince_name()) + (TextUtils.isEmpty(region.getCity_name()) ? "" : "-" + region.getCity_name());
                userInfoFillIns.get(curPosition).setDes(strregion);
                userInfoFillIns.get(curPosition).setValue("");
                adapter.notifyDataSetChanged();
                LogUtil.showLog("TAG", "hideAreaFragment-->" + region.getCountry_id());

                String regionJson = new Gson().toJson(region);
                mPresenter.editInfo(info.getTitle(), regionJson);
            }
        }
    }
}
