package com.selredex.lcommon.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.baseBean.BaseRespose;

/**
 * Reads a raw reply into the envelope; its data stays a JSON tree, so data.toString() is JSON text.
 */
public class JsonUtils {

    /**
     * The result is a raw BaseRespose, so callers read data without a type check.
     */
    public static BaseRespose parseJsonToAes(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseRespose<JsonElement>>() {
        }.getType());
    }
}
