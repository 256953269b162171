package com.ixvovel.mobile.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpPostParms;

import okhttp3.ResponseBody;

/**
 * Asks the server (operation "AppVersion") for the newest app version. It blocks, so it runs off
 * the main thread; on any failure the bean comes back empty.
 */
public class AppVersionManager {

    public static AppVersionInfoBean getVersion() {
        HttpPostParms parms = new HttpPostParms();
        parms.getPostBody("InterfaceID", "AppVersion");
        try {
            // toBlocking().single() waits for the one reply, so calling this on the main thread
            // would freeze the UI.
            ResponseBody body = (ResponseBody) Api.getDefault().getApi(parms.params).toBlocking().single();
            JsonObject reply = new JsonParser().parse(body.string()).getAsJsonObject();
            JsonElement data = reply.get("data");
            // code is read as a string, so 200 sent as a number also matches. A missing code
            // throws and ends in the empty bean.
            if ("200".equals(reply.get("code").getAsString()) && data != null && data.isJsonObject()) {
                return new Gson().fromJson(data, AppVersionInfoBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AppVersionInfoBean();
    }
}
