/*
 * Lets the user pick a friend to receive a user card, brand card, image, game invitation or
 * voucher, chosen by the msgType and sendType extras. The friend list arrives from the presenter
 * in setMemberUser, and keyword search results pass through setMemberUserSearch, which keeps the
 * full list for when the search box is cleared. Tapping a friend stores accout_id and then either
 * sends an image at once or opens ShareDialog or InvitationGameDialog, whose confirm builds a NIM
 * peer-to-peer message. Vouchers go through the presenter first, which calls back
 * sendCoupontofriends. A status observer, registered in initObject and removed in onDestroy,
 * reacts to successful sends.
 */
package com.ixvovel.mobile.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.im.attachment.GameAttachment;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachment;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.im.bean.GameMsgBean;
import com.ixvovel.mobile.im.bean.ImageMsgBean;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.im.view.ShareDialog;
import com.ixvovel.mobile.im.view.ShareOkDialog;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.adapter.UserFriendAdapter;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.main.user.model.UserFriendListModel;
import com.ixvovel.mobile.main.user.presenter.UserFriendListPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.InvitationGameDialog;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:聊天室用户分享
 */

public class UserFriendsActivity extends BaseActivity<UserFriendListPresenter, UserFriendListModel> implements UserFriendListContract.View, OnRefreshListener {
    private UserFriendRequestBean requestBean;
    private UserFriendAdapter mAdapter;
    private List<BrandFriend> mList = new ArrayList<>();
    private IRecyclerView rv;
    private BrandMsgBean brandMsgBean;
    private UserMsgBean userMsgBean;
    private GameMsgBean mGameMsgBean;
    /**
     * This is the recipient of every message sent from this screen. It is set on each row tap and
     * read later by the dialog callbacks and the status observer, so it always holds the last
     * chosen target.
     */
    private String accout_id;
    /**
     * msgType decides which bean is read from the extras and what the dialogs show. sendType
     * decides the title and which action a row tap takes.
     */
    private int msgType, sendType;
    private EmptyLayout mEmpeyLayout;
    private ShareDialog dialog;
    /**
     * The share path and the game invitation path both reuse this field, so it holds whichever
     * attachment was built last.
     */
    private WompAttachment attachment = null;//自定义消息
    private ImageMsgBean iamgeMsgBean;
    private EditText et_search;
    private RelativeLayout ll_search;

    private VoucherMsgBean mVoucherMsgBean;
    private InvitationGameDialog gameDialog;

    @Override
    public int getLayoutId() {
        // Extras with msgType 1 to 5 load the brand, user, image, game or voucher bean; the
        // voucher bean is parcelable and the others are serializable. Without extras both types
        // stay 0, which gives the default title and the sendUser click branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msgType = bundle.getInt("msgType");
            sendType = bundle.getInt("sendType");
            if (msgType == 2) {
                userMsgBean = (UserMsgBean) bundle.getSerializable("userMsgBean");
            } else if (msgType == 1) {
                brandMsgBean = (BrandMsgBean) bundle.getSerializable("brandMsgBean");
            } else if (msgType == 3) {
                iamgeMsgBean = (ImageMsgBean) bundle.getSerializable("imageMsgBean");
            } else if (msgType == 4) {
                mGameMsgBean = (GameMsgBean) bundle.getSerializable("gameMsgBean");
            } else if (msgType == 5) {
                mVoucherMsgBean = (VoucherMsgBean) bundle.getParcelable("voucherMsgBean");
            }
        }
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        // Example: sendType 4 gives the invite title, 5 the gift title, and any other value,
        // including 0, the share title.
        if (sendType == 4) {
            mTitleBar.setTitle("邀请好友");
        } else if (sendType == 5) {
            mTitleBar.setTitle("赠送给好友");
        } else {
            mTitleBar.setTitle("分享给好友");
        }
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_search = (RelativeLayout) findViewById(R.id.ll_search);


        // The search bar is hidden by default in the shared layout, so it is shown only on this
        // screen.
        ll_search.setVisibility(View.VISIBLE);

    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden only for the IME search action. Returning false still
                // lets the editor run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    search();

                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This runs only when the box becomes empty. If a full list is cached it is shown
                // again without a request; otherwise, for example when the first load returned
                // nothing, the list is fetched again.
                if (TextUtils.isEmpty(s)) {
                    if (mList != null && mList.size() > 0) {
                        setMemberUser(mList);
                    } else {
                        mPresenter.getMemberUser(requestBean);
                    }
                }

            }
        });

    }

    private void search() {


        // Text made only of spaces trims to empty and shows the toast instead of searching.
        String searchContext = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)) {
            ToastUtils.show(mContext, "输入框为空，请输入", Toast.LENGTH_LONG);
        } else {
            // The new request replaces the field and keeps its keywords, so later onRefresh and
            // empty-box refetches send this keyword request too.
            requestBean = new UserFriendRequestBean("friends", 0);
            requestBean.setKeywords(searchContext);
            mPresenter.getMemberUserSearch(requestBean);

        }
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        requestBean = new UserFriendRequestBean("friends", 0);
        mAdapter = new UserFriendAdapter(mContext, R.layout.stranger_list_item, mList, false);
        rv.setAdapter(mAdapter);
        // The loading state stays until setMemberUser hides it or noData switches it to the empty
        // state.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getMemberUser(requestBean);
        dialog = new ShareDialog(mContext);
        dialog.setSetOnDialogListener(new ShareDialog.setOnDialogListener() {
            @Override
            public void onClickEnter(int type) {
                // Type 2 and type 1 build user and brand custom messages to accout_id. Type 3
                // hands userMsgBean back as the activity result. Type 5 starts the coupon exchange
                // and returns, and the voucher message is sent later in sendCoupontofriends. Any
                // other type leaves message null, so nothing is sent.
                IMMessage message = null;
                //分享
                if (type == 2) {
                    attachment = new UserAttachment(userMsgBean);
                    message = MessageBuilder.createCustomMessage(accout_id, SessionTypeEnum.P2P, attachment);
                } else if (type == 1) {
                    attachment = new BrandAttachment(brandMsgBean);
                    //发送给对方的消息，包括自定义消息描述，自定义消息类型和自定义消息的JSON格式的具体内容
                    message = MessageBuilder.createCustomMessage(accout_id, SessionTypeEnum.P2P, attachment);
                } else if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("userInfo", userMsgBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (type == 5) {
                    // The cached account is the sender and accout_id the receiver, with the
                    // voucher's brand id and amount.
                    mPresenter.sendCouponExchangetofriends(CacheConfig.getInst().getAccount(), accout_id, mVoucherMsgBean.getBrand_id(), mVoucherMsgBean.getMoney());
                    return;
                }

                if (message != null) {
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        //消息状态变化观察者
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    /**
     * Every status change of every message reaches this observer. Images only get a toast. Any
     * other type posts the string "voucher" on EventBus and shows ShareOkDialog, whose confirm
     * opens the chat with accout_id. Errors while building the dialog are only logged.
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {

            //消息发送成功
            if (msg.getStatus().getValue() == 1) {

                if (MsgTypeEnum.image == msg.getMsgType()) {
                    ToastUtils.show(mContext, "图片发送成功", Toast.LENGTH_LONG);
                } else {
                    EventBus.getDefault().post("voucher");
                    try {
                        final ShareOkDialog shareOkDialog = new ShareOkDialog(UserFriendsActivity.this);
                        shareOkDialog.show();
                        shareOkDialog.setSetOnDialogListener(new ShareOkDialog.setOnDialogListener() {
                            @Override
                            public void onClickEnter() {
                                shareOkDialog.dismiss();
                                MessageActivity.start(mContext, accout_id, null, null);
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.showLog("msg---exception:" + e.getMessage());
                    }

                }


            }


        }
    };

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {

    }


    @Override
    public void setMemberUser(final List<BrandFriend> list) {
        // This reassigns mList to the given list, which setMemberUserSearch undoes afterwards to
        // keep the full list cached.
        this.mList = list;
        rv.setRefreshing(false);
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(list);
        // The listener is set again on every call and captures this call's list, so position
        // indexes the rows currently shown. Example: after a search returns three friends, tapping
        // position 2 reads the third search result, not the third entry of the full list.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                accout_id = (list.get(position).getAccount_id());

                // sendType is checked before msgType. msgType 3 sends the image with no
                // confirmation, and every other case fills the share dialog through sendUser and
                // shows it.
                if (sendType == 1) {
                    shareUser(list, position);
                } else if (sendType == 4) {
                    showInvitationGameDialog(list, position);
                } else if (sendType == 5) {
                    sendVoucher(list, position);
                } else if (msgType == 3) {
                    sendPic(list.get(position).getAccount_id());
                } else {
                    sendUser(list, position);
                    dialog.show();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    private void showInvitationGameDialog(final List<BrandFriend> list, int position) {
        accout_id = list.get(position).getAccount_id();
        gameDialog = new InvitationGameDialog(mContext);
        gameDialog.show();
        // Confirm sends a GameAttachment of mGameMsgBean to accout_id but leaves the dialog open;
        // only cancel dismisses it here.
        gameDialog.onDialogListener(new InvitationGameDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                attachment = new GameAttachment(mGameMsgBean);
                LogUtil.showLog("msg邀请：" + mGameMsgBean.toString());
                IMMessage message = MessageBuilder.createCustomMessage(accout_id, SessionTypeEnum.P2P, attachment);
                NIMClient.getService(MsgService.class).sendMessage(message, true);
            }

            @Override
            public void onClickCancel() {
                gameDialog.dismiss();
            }
        });


    }


    private void shareUser(List<BrandFriend> list, int position) {
        // Both beans are passed, and ShareDialog's type and title are driven by msgType for the
        // chosen friend.
        dialog.setType(msgType);
        dialog.setBrandMsgBean(brandMsgBean);
        dialog.setUserMsgBean(userMsgBean);
        dialog.setTitleInfo(msgType, list.get(position));
        accout_id = list.get(position).getAccount_id();
        dialog.show();
    }

    private void sendUser(List<BrandFriend> list, int position) {
        dialog.setType(msgType);
        dialog.setTitle(userMsgBean.getUserName());
        // accout_id is taken from the incoming user bean before that bean is replaced, overriding
        // the tapped friend's id set in the click handler. The message therefore goes to the
        // original user, and the card describes the tapped friend with fixed invite text.
        accout_id = userMsgBean.getUserId();
        UserMsgBean userMsgBean = new UserMsgBean();
        userMsgBean.setUserId(list.get(position).getAccount_id());
        userMsgBean.setUserHead(list.get(position).getPortrait_url());
        userMsgBean.setUserContent("快来围观和你品味相投的他吧~");
        userMsgBean.setUserName(list.get(position).getNickname());
        this.userMsgBean = userMsgBean;
        dialog.setUserMsgBean(userMsgBean);
        dialog.setTitleInfo(msgType, list.get(position));
    }

    private void sendVoucher(List<BrandFriend> list, int position) {
        dialog.setType(msgType);
        // The title is built from the friend's nickname and remark name. Confirming with type 5
        // then starts the coupon exchange.
        dialog.setTitle(ContentUtils.setNikeName(list.get(position).getNickname(), list.get(position).getRemarksname()));
        dialog.setVoucherMsgBean(mVoucherMsgBean);
        dialog.setTitleInfo(msgType, list.get(position));

        dialog.show();
    }

    private void sendBrand(String userName) {
        dialog.setTitle(msgType);
        dialog.setTitle(userName);
        dialog.show();
    }


    @Override
    public void setMemberUserSearch(List<BrandFriend> list) {

        // Example: with 50 friends cached and a search returning 2, the screen shows the 2 results
        // while mList is set back to the 50, so clearing the box restores them without a request.
        List<BrandFriend> fullList = mList;
        setMemberUser(list);
        this.mList = fullList;

    }

    @Override
    public void noData() {
        // Only the empty state is shown; the refresh indicator and adapter contents are left as
        // they were.
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);

    }

    @Override
    public void setError() {

    }

    @Override
    public void sendCoupontofriends() {
        // The presenter calls this after the coupon exchange. The voucher message then goes to
        // accout_id, and its success triggers the observer's EventBus post and dialog.
        VoucherAttachment attachment = new VoucherAttachment(mVoucherMsgBean);
        IMMessage message = MessageBuilder.createCustomMessage(accout_id, SessionTypeEnum.P2P, attachment);
        NIMClient.getService(MsgService.class).sendMessage(message, true);

    }

    private void sendPic(String account_id) {
        // The image is built from iamgeMsgBean's file with no display name, and on success the
        // observer shows only a toast.
        IMMessage message = MessageBuilder.createImageMessage(account_id, SessionTypeEnum.P2P, iamgeMsgBean.getmFile(), null);
        NIMClient.getService(MsgService.class).sendMessage(message, true);

    }

    @Override
    public void onRefresh() {
        // isRefresh and start are reset before the current requestBean is sent again, and the
        // reply arrives in setMemberUser, which stops the refresh indicator.
        isRefresh = true;
        start = 0;
        mPresenter.getMemberUser(requestBean);
    }


    @Override
    protected void onDestroy() {
        // Passing false removes the same observer instance that initObject registered, so it stops
        // receiving status events after the screen is gone.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit from this screen also closes all activities tracked by ActivityManager,
        // including the type 3 result path and the title bar's back button.
        ActivityManager.getInstance().finishAllActivity();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
