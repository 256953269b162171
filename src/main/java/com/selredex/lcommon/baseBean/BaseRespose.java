package com.selredex.lcommon.baseBean;

import java.io.Serializable;

/**
 * The server's reply envelope: status code, message and the data it carries.
 */
public class BaseRespose<T> implements Serializable {
    /**
     * Only data has an accessor. Code and message are held but not exposed here.
     */
    private String code;
    private String message;
    private T data;

    public T getData() {
        return data;
    }
}
