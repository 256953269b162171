package com.ixvovel.mobile;

import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * A test of the app: a fresh backend stand-in for each test, and none of the app's static state (cache,
 * event bus) carried over from the test before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        // getInst then builds a new cache.
        CacheConfig.inst = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default bus cleared, the next getDefault builds a new one. No subscriber or
        // sticky event from the test before remains.
        bus.set(null, null);
        server = AppRun.server();
    }

    @After
    public void stopApp() {
        server.stop();
    }

    /**
     * The state a log-in leaves: the account and its token cached as LoginActivity1 caches them.
     */
    protected void logIn(String accountId) {
        // Only the cache is written. The token comes from the server, so its requests accept it.
        CacheConfig.getInst().saveAccount(accountId);
        CacheConfig.getInst().saveToken(server.tokenFor(accountId));
    }
}
