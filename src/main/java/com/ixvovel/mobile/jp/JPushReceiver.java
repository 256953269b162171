package com.ixvovel.mobile.jp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixvovel.mobile.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The push service's custom message: its JSON extras are read into a JPushJson and posted as
 * EventMessage(2929), which the brand-coin pay screen waits for.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // When the extra is missing, Gson returns null, so the posted event can carry a null
            // JPushJson.
            JPushJson jPushJson = new Gson().fromJson(intent.getStringExtra("cn.jpush.android.EXTRA"), JPushJson.class);
            // 2929 must match the code the subscriber checks for.
            EventBus.getDefault().post(new EventMessage(2929, "", jPushJson));
        }
    }
}
