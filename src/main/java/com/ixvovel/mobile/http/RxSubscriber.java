package com.ixvovel.mobile.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixvovel.mobile.http.upload.ErrorMessage;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Reads the server's reply envelope {"code", "message", "data"}: code "200" with data goes to
 * _onNext (data parsed into the given class or type; a ResponseBody type gets the whole reply),
 * code "200" without data to _onNextNoData, any other code to _NoData(code), a transport or
 * parse failure to _onError.
 * rawError: a reply with another code goes to _onError as its text instead of _NoData.
 * rawNext: _onNext gets text: the data of a "200" reply, else the whole reply as it came.
 */
public abstract class RxSubscriber<T> extends Subscriber<ResponseBody> {
    private Context mContext;
    private boolean mShowDialog;
    private Type mType;
    private boolean mRawError;
    private boolean mRawNext;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context, Type type) {
        this(context, false, type, false, false);
    }

    public RxSubscriber(Context context, boolean showDialog, Type type) {
        this(context, showDialog, type, false, false);
    }

    public RxSubscriber(Context context, Type type, boolean rawError) {
        this(context, false, type, rawError, false);
    }

    public RxSubscriber(Context context, boolean showDialog, Type type, boolean rawError) {
        this(context, showDialog, type, rawError, false);
    }

    public RxSubscriber(Context context, Type type, boolean rawError, boolean rawNext) {
        this(context, false, type, rawError, rawNext);
    }

    public RxSubscriber(Context context, boolean showDialog, Type type, boolean rawError, boolean rawNext) {
        mContext = context;
        mShowDialog = showDialog;
        mType = type;
        mRawError = rawError;
        mRawNext = rawNext;
    }

    @Override
    public void onStart() {
        // Shown only for a live Activity, since a dialog needs an activity window. The back key
        // closes the dialog but not the request.
        if (mShowDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = ProgressDialog.show(mContext, null, "加载中...", true, true);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before the callback, so the error path also closes the dialog.
        dismiss();
        _onError(ErrorMessage.getMessage(e));
    }

    @Override
    public void onNext(ResponseBody body) {
        String text;
        try {
            // string() reads the body to the end and closes it. This is why a ResponseBody result
            // is rebuilt below.
            text = body.string();
        } catch (IOException e) {
            onError(e);
            return;
        }
        JsonObject reply = null;
        try {
            // A reply that is not JSON, or not an object, leaves reply null. Status is then null,
            // so the reply is not ok.
            JsonElement root = new JsonParser().parse(text);
            reply = root.isJsonObject() ? root.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            reply = null;
        }
        JsonElement code = reply == null ? null : reply.get("code");
        // A number 200, a string "200" and " 200 " all come out as "200".
        String status = code != null && code.isJsonPrimitive() ? code.getAsString().trim() : null;
        boolean ok = "200".equals(status);
        JsonElement data = ok ? reply.get("data") : null;
        JsonElement message = reply == null ? null : reply.get("message");
        // Runs before the data checks, so a "200" reply with no data still reports its message.
        if (ok && message != null && message.isJsonPrimitive()) {
            _onPublishOk(message.getAsString());
        }
        // Empty means missing, JSON null, "" or []. {} is not empty and goes on to parsing.
        if (ok && (data == null || data.isJsonNull()
                || data.isJsonPrimitive() && data.getAsString().isEmpty()
                || data.isJsonArray() && data.getAsJsonArray().size() == 0)) {
            _onNextNoData();
            return;
        }
        if (mRawNext) {
            // rawNext comes before rawError and the type, so T must be String here.
            _onNext((T) (ok ? text(data) : text));
            return;
        }
        if (!ok) {
            if (mRawError) {
                _onError(text);
            } else if (status != null && status.matches("-?\\d+")) {
                int c = Integer.parseInt(status);
                userNoRegister(c, text);
                onWithDrawError(c, message != null && message.isJsonPrimitive() ? message.getAsString() : null);
                _NoData(c);
            } else {
                _onError("数据解析错误");
            }
            return;
        }
        T result;
        try {
            // The original body has already been consumed, so the whole reply text is wrapped
            // again.
            if (mType == ResponseBody.class) {
                result = (T) ResponseBody.create(MediaType.parse("application/json"), text);
            } else if (mType == String.class) {
                result = (T) text(data);
            } else {
                // Gson reports a shape mismatch as JsonSyntaxException, a subclass of
                // JsonParseException, so it lands in the catch.
                result = new Gson().fromJson(data, mType);
            }
        } catch (JsonParseException e) {
            _onError("数据解析错误");
            return;
        }
        _onNext(result);
    }

    /**
     * A primitive comes out unquoted ("abc" gives abc). An object or array comes out as JSON text.
     */
    private static String text(JsonElement data) {
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when it was not showing, so a second dismiss does nothing.
        mDialog = null;
    }

    /**
     * A successful reply's message, before its data is handed on.
     */
    protected void _onPublishOk(String message) {
    }

    /**
     * A status reply with its whole text, for a screen that reads the data it carries.
     */
    protected void userNoRegister(int code, String json) {
    }

    /**
     * A status reply with the server's message.
     */
    protected void onWithDrawError(int code, String msg) {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onNextNoData();

    protected abstract void _onError(String message);

    protected abstract void _NoData(int code);
}
