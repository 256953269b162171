package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.main.user.contract.UserContract;

/**
 * Supplies the concrete presenter for UserContract, overriding its getUserInfo.
 */
public class UserPresenter extends UserContract.Presenter {
    @Override
    public void getUserInfo() {
    }
}
