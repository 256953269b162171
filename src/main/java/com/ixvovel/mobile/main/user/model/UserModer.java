/*
 * Implements the user contract's model with a getUserInfo that returns null rather than an
 * Observable.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.main.user.contract.UserContract;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserModer implements UserContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo() {
        return null;
    }
}
