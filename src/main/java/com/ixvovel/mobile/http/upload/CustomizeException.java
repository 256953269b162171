/*
 * Unchecked exception that only passes a message string to its superclass.
 */
package com.ixvovel.mobile.http.upload;

/**
 * The custom exception
 *
 */
public class CustomizeException extends RuntimeException {
    public CustomizeException(String exception) {
        super(exception);
    }
}
