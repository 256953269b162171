package com.ixvovel.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, in the order they were added; a null value is sent empty.
 */
public class HttpPostParms {
    public Map<String, String> params = new LinkedHashMap<>();

    public void getPostBody(String key, String value) {
        // Re-adding a key replaces its value but keeps its first position in the order.
        params.put(key, value == null ? "" : value);
    }
}
