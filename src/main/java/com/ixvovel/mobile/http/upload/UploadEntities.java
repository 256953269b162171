package com.ixvovel.mobile.http.upload;

/**
 * The server's reply to an upload: data is the stored file's URL.
 */
public class UploadEntities {
    /**
     * The fields have no accessors here. toString prints all three, and null ones show as "null".
     */
    private String code;
    private String message;
    private String data;

    @Override
    public String toString() {
        return "UploadEntities{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
