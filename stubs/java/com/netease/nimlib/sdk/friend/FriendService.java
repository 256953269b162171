// Stand-in for the NetEase NIM SDK's friend service: the blacklist (implemented in memory by NIMClient).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.AbortableFuture;

import java.util.List;

public interface FriendService {
    AbortableFuture<Void> addToBlackList(String account);

    AbortableFuture<Void> removeFromBlackList(String account);

    List<String> getBlackList();

    boolean isInBlackList(String account);
}
