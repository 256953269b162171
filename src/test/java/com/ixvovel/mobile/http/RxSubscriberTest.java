/*
 * Checks that each kind of server reply reaches the matching callback of RxSubscriber. reply()
 * subscribes an anonymous RxSubscriber whose four callbacks write a tag, such as "next 3" or
 * "status 904", into a one-element array. It then polls until a tag is set. The tests compare
 * those tags, using the AppTest server both for seeded data and to stop the connection.
 */
package com.ixvovel.mobile.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.AppRun;
import com.ixvovel.mobile.AppTest;
import com.ixvovel.mobile.main.guide.GuideBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;

public class RxSubscriberTest extends AppTest {

    /** Sends the request and returns which branch of RxSubscriber it reached, with what. */
    private String reply(Observable request, Type type) throws Exception {
        // A one-element array lets the inner class record which callback ran, since a captured
        // local variable must be effectively final.
        final String[] branch = new String[1];
        request.compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<Object>(RuntimeEnvironment.getApplication(), type) {
            @Override
            protected void _onNext(Object o) {
                branch[0] = "next " + ((List<?>) o).size();
            }

            @Override
            protected void _onNextNoData() {
                branch[0] = "noData";
            }

            @Override
            protected void _onError(String message) {
                branch[0] = "error " + message;
            }

            @Override
            protected void _NoData(int code) {
                branch[0] = "status " + code;
            }
        });
        // The result of until is not checked, so reply returns null if no callback runs.
        AppRun.until(() -> branch[0] != null);
        return branch[0];
    }

    @Test
    public void eachReplyReachesItsBranch() throws Exception {
        Type guides = new TypeToken<List<GuideBean>>() {
        }.getType();
        // The expected count is read from the server's seeded "welcome" array, so the check holds
        // whatever the seed contains.
        int seeded = server.getData().getAsJsonArray("welcome").size();
        assertEquals("next " + seeded, reply(Api.getDefault().getApi(HttpParms.getGuide()), guides));
        Map<String, String> wrongPassword = HttpParms.login("13800000001", "1", "bad", "1", "d", "d", "p");
        // A login with the wrong password must end in _NoData with code 904, not in _onError.
        assertEquals("status 904", reply(Api.getDefault().getApi(wrongPassword), guides));
        server.stop();
        // Only the first word is compared, because the text of the error message depends on the
        // failed connection.
        assertEquals("error", reply(Api.getDefault().getApi(HttpParms.getGuide()), guides).split(" ")[0]);
        // The server is started again and reassigned, so the server field refers to a running
        // server once more.
        server = AppRun.server();
    }

    @Test
    public void requestCarriesItsFieldsAndToken() throws Exception {
        logIn("1");
        Map<String, String> feedback = HttpParms.feedback("太慢了", "1", "phone", "13800000001", "1");
        // The feedback request is sent with the cached token and expects the reply without data.
        assertEquals("noData", reply(Api.getDefault().getApi(CacheConfig.getInst().getToken(), feedback), Object.class));
        JsonArray stored = server.getData().getAsJsonArray("feedbacks");
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("太慢了", last.get("content").getAsString());
        assertEquals("13800000001", last.get("mobile").getAsString());
        // The nickname is not among the request's fields, so the stored 小明 comes from the server's
        // record for the logged-in user.
        assertEquals("小明", last.get("nickname").getAsString());
    }
}
