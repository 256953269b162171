/*
 * Shows the signed-in user's profile page: a title bar, a header of counts and badges, and a menu
 * list built from the profile, all inside a pull-to-refresh list. Loading starts in initObject,
 * which asks the presenter for the account's info. The presenter answers through setUserInfo or
 * setError, and a pull, a profile-edit event or a withdrawal event repeats the request through
 * onRefresh. A menu item outside positions 2 to 11 asks the presenter for invite data, which
 * returns to setInviteUser and opens a share dialog. From that dialog the user either sends the
 * invite link to a share target or builds a poster: avatar, then QR code, then the handler draws
 * the off-screen view and saves it.
 */
package com.ixvovel.mobile.main.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity1;
import com.ixvovel.mobile.main.login.activity.MyTeamActivity;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.activity.CashIncomeActivity;
import com.ixvovel.mobile.main.user.activity.FriendListActivity;
import com.ixvovel.mobile.main.user.activity.SettingActivity;
import com.ixvovel.mobile.main.user.activity.TastingPortraitsActivity;
import com.ixvovel.mobile.main.user.activity.UserAuthActivity;
import com.ixvovel.mobile.main.user.activity.UserBrandListActivity;
import com.ixvovel.mobile.main.user.activity.UserBrandViewActivity;
import com.ixvovel.mobile.main.user.activity.UserDislikeActivity;
import com.ixvovel.mobile.main.user.activity.UserDynamicActivity;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;
import com.ixvovel.mobile.main.user.activity.UserSystemNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserTastePraiseListActivity;
import com.ixvovel.mobile.main.user.adapter.UserAdapter;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.bean.UserTypeBean;
import com.ixvovel.mobile.main.user.contract.PersonalContract;
import com.ixvovel.mobile.main.user.model.PersonalModel;
import com.ixvovel.mobile.main.user.presenter.PersonalPresenter;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.GlideCircleTransform;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleUtils;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.view.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bound to PersonalPresenter and PersonalModel through BaseFragment, which supplies mPresenter,
 * mContext and mTitleBar used below; as the OnRefreshListener, its onRefresh runs on each pull of
 * recycler_user.
 */
public class MyFragment extends BaseFragment<PersonalPresenter,PersonalModel> implements PersonalContract.View ,OnRefreshListener {
    private SimpleDraweeView btn_user_head;
    private ImageView iv_user_sex;
    private TextView tv_like_pinpai_num;//品味赞
    private TextView tv_like_brand_num; //品牌数
    private TextView tv_guanzhu;//关注
    private TextView tv_haoyou; //好友
    private TextView tv_fensi; //粉丝
    /**
     * Root strip whose background is set to the title bar colour on every setUserInfo call,
     * including the null-bean case.
     */
    private LinearLayout view;
    private TextView tv_user_name;
    private TextView tv_dongtai;
    private LinearLayout ll_dynamic;//动态
    private LinearLayout ll_fans;//粉丝
    private LinearLayout ll_follow;//关注
    private LinearLayout ll_friend;//好友
    private ImageView iv_koubei_icon; //口碑经纪人
    private ImageView iv_pinpai_icon;//品牌专家
    private ImageView iv_renzheng_icon;//认证用户
    private IRecyclerView recycler_user; //更多信息
    private UserAdapter userAdapter;
    /**
     * Full avatar URL built in setUserInfo from a fixed image host prefix plus the portrait path;
     * every share call uses it as the thumbnail, and it stays null until a non-null profile has
     * arrived.
     */
    private String userPic;
    private TextView guanzhu_tip,haoyou_tip,fans_tip;
    private EmptyLayout mEmpeyLayout;
    /**
     * Created once in initObject and reused; each setInviteUser replaces both of its listeners, so
     * only the latest invite data is shared.
     */
    private SharBoxDialog mDialog;
    private ShareUtils shareUtils;
    /**
     * Poster view inflated by setInviteUser and read by the handler, so a poster can only be drawn
     * after an invite response has set it.
     */
    View shareView;
    // Renders the invite poster off-screen and saves it to the gallery
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The poster view is never attached to a window, so it is measured and laid out at
            // full screen size here; without this it would have no size and the cached bitmap
            // would be empty.
            SimpleUtils.layoutView(shareView, ScreensUitls.getScreenWidth(mContext), ScreensUitls.getScreenHeight(mContext));
            Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
            ImageUtils.saveImageToGallery(getActivity(), "userInvter", bitmap);
            ToastUtils.show(mContext,"海报生成成功，请至相册查看", Toast.LENGTH_LONG);

        };
    };
    /**
     * Passed to both QQ share calls; each outcome of the share only shows a long toast.
     */
    IUiListener getBaseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext,"分享成功", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show(mContext,"分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext,"取消分享", Toast.LENGTH_LONG);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    public void initObject() {
        setMVP();
        // Both arguments are the cached account, so the request is for the signed-in user's own
        // profile.
        mPresenter.getUserInfo(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getAccount());
        mDialog = new SharBoxDialog(mContext, true);
        shareUtils = new ShareUtils(getActivity());

    }

    @Override
    protected void initView(View v) {
        // Inflated with no parent because it becomes the recycler's header view below, not a
        // direct child of the layout.
        View headView= LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_header,null);
        mTitleBar = (TitleBar) v.findViewById(R.id.titler);
        mTitleBar.setTitle("我的");
        mTitleBar.setBackground(R.color.titlebar);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleLineHide();
        mTitleBar.setLeftNumberGone();
        mTitleBar.setLeftButtonImage(R.mipmap.xiaoxi);
        mTitleBar.setRightButtonImage(R.mipmap.button_set_nor);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserSystemNotiActivity.class);
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().pushOneActivity(getActivity());
                startActivity(SettingActivity.class);
            }
        });
        view= (LinearLayout) v.findViewById(R.id.view);
        btn_user_head = (SimpleDraweeView) headView.findViewById(R.id.btn_user_head);
        mEmpeyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        iv_user_sex = (ImageView) headView.findViewById(R.id.user_sex);
        tv_like_pinpai_num = (TextView) headView.findViewById(R.id.tv_like_pinpai_num);
        tv_dongtai = (TextView) headView.findViewById(R.id.tv_dongtai);
        tv_guanzhu = (TextView) headView.findViewById(R.id.tv_guanzhu);
        tv_haoyou = (TextView) headView.findViewById(R.id.tv_haoyou);
        tv_fensi = (TextView) headView.findViewById(R.id.tv_fensi);
        tv_like_brand_num = (TextView) headView.findViewById(R.id.tv_like_brand_num);
        iv_koubei_icon = (ImageView) headView.findViewById(R.id.iv_koubei_icon);
        iv_pinpai_icon = (ImageView) headView.findViewById(R.id.iv_pinpai_icon);
        iv_renzheng_icon = (ImageView) headView.findViewById(R.id.iv_renzheng_icon);
        guanzhu_tip = (TextView) headView.findViewById(R.id.guanzhu_tip);
        haoyou_tip = (TextView) headView.findViewById(R.id.haoyou_tip);
        fans_tip = (TextView) headView.findViewById(R.id.fans_tip);
        recycler_user = (IRecyclerView) v.findViewById(R.id.rcycler_user);
        recycler_user.addHeaderView(headView);
        recycler_user.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_user.setRefreshEnabled(true);
        // Shows the spinner at once for the request sent in initObject; setUserInfo and
        // setPersonalData turn it off.
        recycler_user.setRefreshing(true);
        recycler_user.setOnRefreshListener(this);
       recycler_user.setLoadMoreEnabled(false);
       ll_dynamic = (LinearLayout) headView.findViewById(R.id.ll_dynamic);
       ll_follow = (LinearLayout) headView.findViewById(R.id.ll_follow);
       ll_fans = (LinearLayout) headView.findViewById(R.id.ll_fans);
       ll_friend = (LinearLayout) headView.findViewById(R.id.ll_friend);

    }

    @Override
    public void initEvents() {
        // Each view gets this fragment as its listener; OnClickEvents below tells them apart by
        // object identity.
        btn_user_head.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        ll_dynamic.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
    }

    @Override
    public void OnClickEvents(View v) {
        if (v == btn_user_head){
            startActivity(UserInfoActivity.class);
        }
        else if(v == ll_dynamic){
            startActivity(UserDynamicActivity.class);
        }
        else if (v == ll_follow){
            // startAct passes 0 for follows, 1 for friends and 2 for fans as the "from" extra, so
            // FriendListActivity can pick which list to show.
            startAct(0);
        }
        else if (v == ll_friend){
            startAct(1);
        }
        else if (v == ll_fans){
            startAct(2);
        }


    }

    @Override
    public void setPersonalData(List<BrandCircleResponseBean> brandCircleBeans) {
        // Only stops the refresh spinner; the brand circle list itself is not shown on this page.
        recycler_user.setRefreshing(false);
    }

    @Override
    public void setUserInfo(final PersonalBean bean) {
        view.setBackgroundColor(getResources().getColor(R.color.titlebar));
        // A null profile shows the no-data layout and returns before any view is filled, so the
        // header keeps its previous values.
        if (bean == null){
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
            recycler_user.setRefreshing(false);
            return;
        }else {
            mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        recycler_user.setRefreshing(false);
        userPic = "http://img-admin.example/" + bean.getPortrait_url();
        btn_user_head.setImageURI(Uri.parse("http://img-admin.example/" + bean.getPortrait_url()));
        tv_user_name.setText(bean.getNickname());
        // A sex value of 1 picks one icon; any other value, including 0, picks the other.
        iv_user_sex.setImageResource(bean.getSex()==1?R.mipmap.nan_grzy:R.mipmap.nv_grzy);
        tv_like_pinpai_num.setText("品味赞："+bean.getPraise());
        tv_like_pinpai_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the signed-in account as the account to view, so the praise list opens on
                // the user's own data.
                CacheConfig.getInst().saveUserAccount(CacheConfig.getInst().getAccount());
                startActivity(UserTastePraiseListActivity.class);
            }
        });
        tv_like_brand_num.setText("品牌数："+bean.getFollowbrand());
        // For each badge flag, 0 picks the _nor image and any other value the _cli image; for
        // example getIsbroker()==1 shows koubeijingjiren_sy_cli.
        iv_koubei_icon.setBackgroundResource(bean.getIsbroker()==0?R.mipmap.koubeijingjiren_sy_nor:R.mipmap.koubeijingjiren_sy_cli);
        iv_pinpai_icon.setBackgroundResource(bean.getIsexpert()==0?R.mipmap.pinpaizhuanjiarenzheng_sy_nor:R.mipmap.pinpaijingjiren_sy_cli);
        iv_renzheng_icon.setBackgroundResource(bean.getIsauth()==0?R.mipmap.renzhengyonghu_sy_nor:R.mipmap.renzhengyonghu_sy_cli);
        tv_dongtai.setText(""+bean.getAllarticle());
        tv_guanzhu.setText(""+bean.getFollowfriend());
        // A negative friend count is shown as "0"; other values are shown as they are.
        if (bean.getFriend()<0){
            tv_haoyou.setText("0");
        }else {
            tv_haoyou.setText(""+bean.getFriend());
        }
        tv_fensi.setText(""+bean.getFans());

        // The new-fans and new-friends tips show only for counts above zero and are hidden again
        // on a later refresh that reports zero.
        if (bean.getNewfans()>0){
            fans_tip.setVisibility(View.VISIBLE);
        }else {
            fans_tip.setVisibility(View.GONE);

        }
        if (bean.getNewfriends()>0){
            haoyou_tip.setVisibility(View.VISIBLE);
        }else {
            haoyou_tip.setVisibility(View.GONE);

        }
        // A fresh adapter is built from the profile on each response and replaces the previous one
        // at setAdapter, so the menu always matches the latest profile.
        UserAdapter userAdapter = new UserAdapter(getActivity(), ContentUtils.wapperType(getActivity(),bean));
        userAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, UserTypeBean userTypeBean, int position) {
                // Positions 2 to 11 each open a fixed screen; any other position, such as 0, 1 or
                // 12, falls through to the invite request.
                if (position==2){
                    // Clears the stored brand class before opening the brand list in "isMy" mode,
                    // so no earlier class filter carries over.
                    CacheConfig.getInst().saveBrandClassId("");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMy",true);
                    startActivity(UserBrandListActivity.class,bundle);
                }else if(position==3){
                    CacheConfig.getInst().saveUserAccount(CacheConfig.getInst().getAccount());
                    // Saves the raw portrait path, not the prefixed userPic URL, together with the
                    // account and nickname for the portraits screen.
                    CacheConfig.getInst().savaUserPic(bean.getPortrait_url());
                    CacheConfig.getInst().saveUserName(bean.getNickname());
                    startActivity(TastingPortraitsActivity.class);
                }else if (position==4){
                    startActivity(CashIncomeActivity.class);
                }else if (position==5){
                    startActivity(IxvoVel1Activity.class);
                }
                else if (position==6){
                    startActivity(ContributionValueActivity1.class);
                }
                else if (position==7){
                    startActivity(MyTeamActivity.class);
                }
                else if (position==8){
                    startActivity(UserAuthActivity.class);
                }
                else if (position==9){
                    // Positions 9 and 10 open the same dislike screen and differ only in the
                    // USER_DISLIKE_FROM value, brand or user.
                    Bundle bundle = new Bundle();
                    bundle.putInt(AppConstant.USER_DISLIKE_FROM,AppConstant.USER_DISLIKE_FROM_BRAND);
                    startActivity(UserDislikeActivity.class,bundle);
                }
                else  if (position==10)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt(AppConstant.USER_DISLIKE_FROM,AppConstant.USER_DISLIKE_FROM_USER );
                    startActivity(UserDislikeActivity.class,bundle);
                }
                else if(position==11){
                    startActivity(UserBrandViewActivity.class);
                }else {
                    // The answer arrives through setInviteUser, which opens the share dialog.
                    mPresenter.onInviteUser(CacheConfig.getInst().getAccount());
                }
                // Logs every click, including those that only send the invite request.
                LogUtil.showLog("msg---position:"+position+"======name:"+userTypeBean.getName());
            }
        });
        recycler_user.setAdapter(userAdapter);

    }

    @Override
    public void setReturnOK() {

    }

    @Override
    public void setRemarksNameOK() {

    }

    @Override
    public void setAddBlackOK(int type) {

    }

    @Override
    public void setDelBlackOk(int type) {

    }

    @Override
    public void setError() {
        // Only switches the empty layout to its network-error state.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void refreshList(boolean isNet) {

    }

    @Override
    public void shareCallbackOk() {

    }

    @Override
    public void setShare(ShareBean share) {

    }
    @Override
    public void setNoData() {

    }

    @Override
    public void setInviteUser(final InviteUserBean mInviteUser) {
        // A new poster view is inflated for each invite response and kept in shareView for the
        // handler; it is never added to the screen.
        shareView = LayoutInflater.from(mContext).inflate(
                R.layout.activity_inviteuser, null);
        final ImageView user_head = (ImageView) shareView.findViewById(R.id.user_head);
        final ImageView qr_code = (ImageView) shareView.findViewById(R.id.qr_code);
        final TextView user_name = (TextView) shareView.findViewById(R.id.user_name);
        final TextView user_dis = (TextView) shareView.findViewById(R.id.tv_invite_dis);
        StringUtils.setFonts(mContext,user_name);
        // Fills the text parts of the poster now; the avatar and QR images are loaded only when
        // the user picks the image option.
        user_dis.setText(mInviteUser.getDescribe());
        user_name.setText(mInviteUser.getNickname());
        // Shown before the listeners are set, which is harmless because they are replaced before
        // any tap can reach them.
        mDialog.show();
        mDialog.setonImageOrLinkClicklistener(new SharBoxDialog.onImageOrLinkClicklistener() {
            @Override
            public void onCrearImage() {
                saveImage(mInviteUser,user_head,qr_code);
            }

            @Override
            public void onCreatLink() {
                // The link option makes the same call as weChatFriend below.
                shareUtils.ShareWX(mContext,5,2, mInviteUser.getUrlH5(),mInviteUser.getDescribe(),mInviteUser.getDescribe(),userPic);
            }
        });
        mDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                // weChat and weChatFriend differ only in the second number, 1 or 2, and in the
                // title: a fixed app name here, the invite description there.
                shareUtils.ShareWX(mContext,5,1,mInviteUser.getUrlH5(),mInviteUser.getDescribe(),"ExampleApp",userPic);
            }

            @Override
            public void qq(View v) {
                // Both QQ options go through shareQQ1 with the shared UI listener; the first
                // number is 1 here and 2 for qZone, and qZone uses a fixed app name as its title.
                shareUtils.shareQQ1(1,mInviteUser.getDescribe(),mInviteUser.getUrlH5(),mInviteUser.getDescribe(),userPic,userPic,getBaseUiListener);
            }

            @Override
            public void weiBo(View v) {
                shareUtils.shareWeiBo(mInviteUser.getUrlH5(),mInviteUser.getDescribe(),userPic);
            }

            @Override
            public void weChatFriend(View v) {
                shareUtils.ShareWX(mContext,5,2,mInviteUser.getUrlH5(),mInviteUser.getDescribe(),mInviteUser.getDescribe(),userPic);
            }

            @Override
            public void qZone(View v) {
                shareUtils.shareQQ1(2,"ExampleApp",mInviteUser.getUrlH5(),mInviteUser.getDescribe(),userPic,userPic,getBaseUiListener);
            }
        });
    }

    /**
     * Every list opens FriendListActivity; only the "from" extra differs.
     */
    private void startAct(int index){
        Bundle bundle = new Bundle();
        bundle.putInt("from",index);
        startActivity(FriendListActivity.class,bundle);
    }
    @Override
    public void onRefresh() {
        mPresenter.getUserInfo(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getAccount());

    }
    @Subscribe
    public void userInfoEditEvent(EventMessage msg){
        // Refreshes only when the message is a success carrying the USER_INFO_EDIT code, so other
        // success events are ignored.
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg) && msg.code == EventMessage.USER_INFO_EDIT){
            onRefresh();
        }

    }
    @Subscribe
    public void refreshMoney(String msg){
        // Only the exact string "Withdrawals" triggers a refresh, so cash income on this page
        // updates after a withdrawal.
        if (msg.equals("Withdrawals")){
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the fragment lives, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart and stops event-driven refreshes once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
    // Loads the avatar, then the QR code, and only then triggers the poster save
    private void saveImage(final InviteUserBean mInviteUser, final ImageView user_head, final ImageView qr_code){
        // The avatar request uses the same fixed host prefix as setUserInfo and is cropped to a
        // circle by GlideCircleTransform.
        Glide.with(mContext).load(Uri.parse("http://img-admin.example/" + mInviteUser.getPortrait_url()))
                .transform(new GlideCircleTransform(mContext))
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri uri, Target<GlideDrawable> target, boolean b) {
                        // Returning false leaves the failure to Glide's default handling; the QR
                        // load never starts, so no poster is saved.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, Uri uri, Target<GlideDrawable> target, boolean b, boolean b1) {
                        // The avatar is set by hand here so it is in place before the QR load
                        // starts; returning false also lets Glide deliver it to the target.
                        user_head.setImageDrawable(glideDrawable);
                        // The QR code URL comes from the invite data as is, with no host prefix.
                        Glide.with(mContext).load(Uri.parse(mInviteUser.getUrlQrcode()))
                                .listener(new RequestListener<Uri, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, Uri uri, Target<GlideDrawable> target, boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable glideDrawable, Uri uri, Target<GlideDrawable> target, boolean b, boolean b1) {
                                        qr_code.setImageDrawable(glideDrawable);
                                        // Sent only after both images are set, so the handler
                                        // draws a complete poster; the handler does not read the
                                        // message code.
                                        handler.sendEmptyMessage(1);
                                        return false;
                                    }
                                }).into(qr_code);
                        return false;
                    }
                }).into(user_head);
    }
}
