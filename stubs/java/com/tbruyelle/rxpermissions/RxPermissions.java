// Stand-in for tbruyelle's RxPermissions (RxJava 1): reports whether the Activity holds the permissions, asking the user when it does not.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks through a headless fragment added to the Activity, and the answer goes out on a
 * PublishSubject, so a subscriber added after the answer misses it.
 */
public class RxPermissions {
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(mContext instanceof Activity)) {
            return Observable.just(granted);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        ((Activity) mContext).getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        return fragment.mSubject;
    }

    /** Asks the user for the permissions and reports the answer. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> mSubject = PublishSubject.create();
        String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(mPermissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mSubject.onNext(granted);
            mSubject.onCompleted();
        }
    }
}
