/*
 * Checks that an entry stored with a lifetime of 1 comes back until that lifetime passes, that an
 * entry stored with no lifetime survives the wait, and that remove makes a read return null.
 */
package com.selredex.lcommon.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACacheTest {

    @Test
    public void keepsValuesUntilTheirTimeRunsOut() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("list", new ArrayList<>(Arrays.asList("a", "b")), 1);
        cache.put("token", "t1");

        assertEquals(Arrays.asList("a", "b"), cache.getAsObject("list"));
        // The 1200 ms sleep has to outlast the list's lifetime of 1, so the next read finds it
        // expired; a shorter sleep could still see the list.
        Thread.sleep(1200);
        assertNull(cache.getAsObject("list"));
        // A fresh ACache.get for the same context must still see the token, since it was stored
        // with no lifetime and the sleep cannot expire it.
        assertEquals("t1", ACache.get(RuntimeEnvironment.getApplication()).getAsString("token"));

        cache.remove("token");
        assertNull(cache.getAsString("token"));
    }
}
