/*
 * Runs a one-to-one chat against the NIM SDK. It loads the session's local history into a list
 * shared with the adapter, then appends incoming messages for this account through a receive
 * observer that is registered at setup and removed in onDestroy. The send button turns non-empty
 * text into a P2P text message. The "+" panel holds the brand, friend and voucher actions, and
 * each action's screen results are routed back to it by an index packed into the request code.
 */
package com.ixvovel.mobile.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.im.action.BrandAction;
import com.ixvovel.mobile.im.action.FriendsAction;
import com.ixvovel.mobile.im.action.VoucherAction;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * P2P chat with one account: the session's messages in their cells, a text input, and the "+"
 * panel of brand, friend-card and voucher actions.
 */
public class MessageActivity extends BaseActivity {
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TITLE = "title";
    private String mAccount;
    private RecyclerView rv_message;
    private EditText et_message;
    private TextView btn_more, btn_send;
    private LinearLayout ll_actions;
    /**
     * The adapter's own data list: the adapter reads this instance, so appending here and calling
     * notifyDataSetChanged is how new messages appear.
     */
    private final List<IMMessage> mMessages = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter mAdapter;
    /**
     * Panel order defines each action's index, which onActivityResult uses to find it again.
     */
    private final List<BaseAction> mActions = new ArrayList<>();

    /**
     * Opens the chat with account; a null title shows the name the IM user info gives, extras go
     * into the Intent as they are.
     */
    public static void start(Context context, String account, String title, Bundle extras) {
        // Extras go in first, so the account and title put after them win over any same-named keys
        // the caller passed.
        Intent intent = new Intent(context, MessageActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // An explicit title is kept; without one the NIM user info name is used, or the account
        // itself if no info is known. If no provider is set, the title stays null.
        if (title == null && NimUIKit.getUserInfoProvider() != null) {
            UserInfoProvider.UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(mAccount);
            title = info == null ? mAccount : info.getName();
        }
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_message = (RecyclerView) findViewById(R.id.rv_message);
        et_message = (EditText) findViewById(R.id.et_message);
        btn_more = (TextView) findViewById(R.id.btn_more);
        btn_send = (TextView) findViewById(R.id.btn_send);
        ll_actions = (LinearLayout) findViewById(R.id.ll_actions);
        rv_message.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
        btn_more.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // Toggles the actions panel; choosing an action also hides it.
                ll_actions.setVisibility(ll_actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_send:
                // Leading and trailing whitespace is removed, so blank input sends nothing and
                // keeps the field as it is.
                String text = et_message.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    IMMessage message = MessageBuilder.createTextMessage(mAccount, SessionTypeEnum.P2P, text);
                    // The sent message is not appended to mMessages here; the list changes only
                    // through mReceiveObserver.
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    et_message.setText("");
                }
                break;
        }
    }

    @Override
    public void initObject() {
        // Local history of this P2P session is copied in once, before the adapter is made.
        mMessages.addAll(NIMClient.getService(MsgService.class).queryMessageList(mAccount, SessionTypeEnum.P2P));
        mAdapter = new BaseMultiItemFetchLoadAdapter(mMessages);
        rv_message.setAdapter(mAdapter);
        scrollToLast();
        // true registers the observer; onDestroy passes false to remove the same instance.
        // mReceiveObserver is a field initializer, so it already exists when this runs.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mReceiveObserver, true);
        mActions.addAll(Arrays.asList(new BrandAction(), new FriendsAction(), new VoucherAction()));
        for (int i = 0; i < mActions.size(); i++) {
            final BaseAction action = mActions.get(i);
            // Each action gets this activity and the peer account, and its panel index; the index
            // is what lets results find their way back.
            action.setContainer(this, mAccount);
            action.setIndex(i);
            TextView item = new TextView(mContext);
            item.setGravity(Gravity.CENTER);
            item.setText(action.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_actions.setVisibility(View.GONE);
                    action.onClick();
                }
            });
            // Width 0 with weight 1 gives each action an equal share of the row, so three items
            // each take a third.
            ll_actions.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private final Observer<List<IMMessage>> mReceiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // The observer gets messages from every session, so only P2P messages from this
                // account are kept.
                if (message.getSessionType() == SessionTypeEnum.P2P && TextUtils.equals(mAccount, message.getSessionId())) {
                    mMessages.add(message);
                }
            }
            // Called even when nothing was added; the list is then redrawn unchanged.
            mAdapter.notifyDataSetChanged();
            scrollToLast();
        }
    };

    private void scrollToLast() {
        // With no messages, size - 1 would be -1, so there is nothing to scroll to.
        if (!mMessages.isEmpty()) {
            rv_message.scrollToPosition(mMessages.size() - 1);
        }
    }

    /**
     * An action's request code carries its panel index above the low 8 bits (BaseAction.makeRequestCode).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decodes the action index from the bits above the low 8. For request code 515, 515 >> 8
        // is 2, so the index is 1 and the action gets 515 & 0xff = 3. Codes below 256 give -1 and
        // reach no action.
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < mActions.size()) {
            mActions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity goes, so later messages no longer touch this adapter.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mReceiveObserver, false);
        super.onDestroy();
    }
}
