// Stand-in for the NetEase NIM SDK's entry point and IM server: in-memory sign-in, message store with observers and the custom attachment parser, and blacklist.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the NIM services in process memory with no server: login accepts any token and only records
 * the account, and a sent message is stored under its session id and handed straight back to this
 * process's own status and receive observers.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> sServices = new HashMap<>();
    private static String sAccount;
    private static boolean sNotification;
    private static StatusBarNotificationConfig sStatusBarConfig;
    private static MsgAttachmentParser sParser;
    private static final Map<String, List<IMMessage>> sMessages = new HashMap<>();
    private static final List<Observer<List<IMMessage>>> sReceiveObservers = new ArrayList<>();
    private static final List<Observer<IMMessage>> sStatusObservers = new ArrayList<>();
    private static final List<String> sBlackList = new ArrayList<>();

    static {
        sServices.put(AuthService.class, new AuthService() {
            public AbortableFuture<LoginInfo> login(LoginInfo info) {
                sAccount = info.getAccount();
                return new AbortableFuture<>(info);
            }

            public void logout() {
                sAccount = null;
            }
        });
        sServices.put(MsgService.class, new MsgService() {
            public void sendMessage(IMMessage message, boolean resend) {
                MsgAttachment attachment = message.getAttachment();
                if (message.getMsgType() == MsgTypeEnum.custom && attachment != null && sParser != null) {
                    // Custom attachments go through the registered parser on send, so the stored
                    // and observed copies hold the parser's object.
                    attachment = sParser.parse(attachment.toJson(false));
                }
                IMMessageImpl stored = new IMMessageImpl(message.getSessionId(), message.getSessionType(),
                        message.getFromAccount(), message.getMsgType(), message.getContent(), attachment);
                stored.setStatus(MsgStatusEnum.success);
                ((IMMessageImpl) message).setStatus(MsgStatusEnum.success);
                List<IMMessage> list = sMessages.get(message.getSessionId());
                if (list == null) {
                    list = new ArrayList<>();
                    sMessages.put(message.getSessionId(), list);
                }
                list.add(stored);
                for (Observer<IMMessage> observer : new ArrayList<>(sStatusObservers)) {
                    observer.onEvent(message);
                }
                for (Observer<List<IMMessage>> observer : new ArrayList<>(sReceiveObservers)) {
                    observer.onEvent(Collections.<IMMessage>singletonList(stored));
                }
            }

            public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
                sParser = parser;
            }

            public List<IMMessage> queryMessageList(String sessionId, SessionTypeEnum sessionType) {
                List<IMMessage> list = sMessages.get(sessionId);
                return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
            }
        });
        sServices.put(MsgServiceObserve.class, new MsgServiceObserve() {
            public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
                observe(sReceiveObservers, observer, register);
            }

            public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
                observe(sStatusObservers, observer, register);
            }
        });
        sServices.put(FriendService.class, new FriendService() {
            public AbortableFuture<Void> addToBlackList(String account) {
                if (!sBlackList.contains(account)) {
                    sBlackList.add(account);
                }
                return new AbortableFuture<>(null);
            }

            public AbortableFuture<Void> removeFromBlackList(String account) {
                sBlackList.remove(account);
                return new AbortableFuture<>(null);
            }

            public List<String> getBlackList() {
                return new ArrayList<>(sBlackList);
            }

            public boolean isInBlackList(String account) {
                return sBlackList.contains(account);
            }
        });
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (register && !observers.contains(observer)) {
            observers.add(observer);
        } else if (!register) {
            observers.remove(observer);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) sServices.get(clazz);
    }

    public static String getCurrentAccount() {
        return sAccount;
    }

    /**
     * Only records the flag, and the next method only keeps the config; unlike the real SDK, no
     * notification is ever shown.
     */
    public static void toggleNotification(boolean on) {
        sNotification = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        sStatusBarConfig = config;
    }
}
