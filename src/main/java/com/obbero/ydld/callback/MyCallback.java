/*
 * One shared instance receives the result, and every getInstance call replaces the static handler,
 * so a result goes to whichever handler asked last. onResult posts a message rather than calling
 * the handler directly, so handleMessage runs on that handler's thread, not on the caller's.
 */
package com.obbero.ydld.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cfmmc.app.cfmmckh.common.ResultCallback;

/**
 * Hands the result of an opened account screen to the handler, as a message with what=10 and a
 * Bundle holding "code" and "jsonArray".
 */
public class MyCallback implements ResultCallback {
    private static MyCallback instance;
    // A Handler cannot be serialised, so it is kept out of the instance that travels in the intent.
    private static Handler handler;

    private MyCallback() {
    }

    public static MyCallback getInstance(Handler handler) {
        // Replaced on every call, even when the instance already exists.
        MyCallback.handler = handler;
        if (instance == null) {
            instance = new MyCallback();
        }
        return instance;
    }

    @Override
    public void onResult(int code, String jsonArray) {
        // Requires getInstance to have run first, because handler is otherwise null; obtainMessage
        // takes a pooled Message with what already set.
        Message message = handler.obtainMessage(10);
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("jsonArray", jsonArray);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
