/*
 * Maps an upload failure to prompt text: timeouts, then other I/O errors, then the throwable's own
 * message, which can be null.
 */
package com.ixvovel.mobile.http.upload;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * A user-facing text for an upload failure.
 */
public class ErrorMessage {

    public static String getMessage(Throwable e) {
        // This check must come before the IOException one, because a socket timeout is itself an
        // IOException and would otherwise get the generic network text.
        if (e instanceof SocketTimeoutException) {
            return "连接超时，请重试";
        }
        if (e instanceof IOException) {
            return "网络异常，请重试";
        }
        return e.getMessage();
    }
}
