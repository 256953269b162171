// Stand-in for the NetEase NIM SDK's request future: the in-memory services finish at once, so the callback gets the result when it is set.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {
    private final T mResult;

    public AbortableFuture(T result) {
        mResult = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) {
            callback.onSuccess(mResult);
        }
    }
}
