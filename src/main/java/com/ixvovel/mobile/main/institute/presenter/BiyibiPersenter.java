/*
 * A presenter whose one request method does nothing, so the view is never updated.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.main.institute.contract.BiyibiContract;

public class BiyibiPersenter extends BiyibiContract.Persenter {


    @Override
    public void getBiyibiData() {
    }

}
