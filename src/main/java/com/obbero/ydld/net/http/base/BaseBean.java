/*
 * Gson fills code, message and result; result's type comes from the BaseBean<T> that the Retrofit
 * method declares, and it is null when the answer has none.
 */
package com.obbero.ydld.net.http.base;

/**
 * The envelope of every answer from the server.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
