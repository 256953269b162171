/*
 * Checked exception that carries only a message string.
 */
package com.selredex.lcommon.rxbase;

public class DataErrorException extends Exception {
    public DataErrorException(String msg) {
        super(msg);
    }
}
