package com.ixvovel.mobile;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric: Fresco's native loader runs in test mode, as there are no
 * native libraries to unpack.
 */
public class TestBhApplication extends BhApplication {

    @Override
    public void onCreate() {
        // Set before super.onCreate(), so test mode is already on when the application's own setup
        // runs.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
