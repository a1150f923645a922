/*
 * Subclasses put their handling in onSuccess and onFailure, which may throw: an exception from
 * onSuccess is sent on to onError, and one from onFailure is only logged, so neither escapes into
 * RxJava. onSubscribe and onComplete do nothing, so the Disposable is not kept here.
 */
package com.obbero.ydld.net.http.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Hands each answer to onSuccess, and an error to onFailure, telling whether the network failed.
 */
public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> t) {
        try {
            // onSuccess gets the whole envelope, so checking code is left to each subclass.
            onSuccess(t);
        } catch (Exception e) {
            // A failure inside the subclass's handler reaches onFailure like a request error.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only these three types count as network errors; an HTTP error status or a JSON parse
        // failure gives false.
        boolean isNetWorkError = e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException;
        try {
            onFailure(e, isNetWorkError);
        } catch (Exception failure) {
            // Logged instead of rethrown, because an exception thrown out of onError would go to
            // RxJava's global error handler.
            Log.e("BaseObserver", "onFailure", failure);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseBean<T> t) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
