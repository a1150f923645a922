/*
 * Subclasses answer six hooks that onCreate calls in a fixed order, and onDestroy undoes the two
 * pieces of shared state, the Unbinder and the EventBus registration, before the framework's own
 * teardown runs. Because setUpView, setUpData and bindService run after binding, they can use
 * every bound view field. setThread is the transformer that subclasses compose into their Rx
 * chains, so answers arrive on the thread that may touch views.
 */
package com.obbero.ydld.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * The frame every screen stands on: sets the layout, binds its views, registers it with EventBus
 * when it asks to, then sets up its views, data and services in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and released in onDestroy, so onDestroy relies on onCreate having reached
     * the bind.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(setLayoutResourceID());
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // layout just set; the Unbinder it returns is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            // isRegisterEventBus is asked again in onDestroy, so a subclass must give the same
            // answer both times or register and unregister will not pair.
            EventBus.getDefault().register(this);
        }
        setUpView();
        setUpData();
        bindService();
    }

    @Override
    protected void onDestroy() {
        // Nulls the bound view fields; an Unbinder throws if unbind is called a second time.
        unbinder.unbind();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Requests run on the io scheduler and hand their results to the main thread.
     */
    protected <T> ObservableTransformer<T, T> setThread() {
        // subscribeOn moves the upstream work, such as a Retrofit call, onto the io pool, and
        // observeOn delivers onNext and onError on the main thread, so an observer may update
        // views directly.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected abstract boolean isFullScreen();

    protected abstract boolean isRegisterEventBus();

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    protected abstract void bindService();
}
