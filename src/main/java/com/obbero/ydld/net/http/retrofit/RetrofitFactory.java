/*
 * getInstance builds the Retrofit client on first use and keeps it for the life of the process,
 * and API() hands out the same ApiService every time. Answers are parsed with Gson and calls come
 * back as RxJava 2 Observables.
 */
package com.obbero.ydld.net.http.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, for the server that FeedbackActivity names.
 */
public class RetrofitFactory {
    /**
     * Ends in '/', which Retrofit requires of a base URL, so the relative paths in ApiService
     * resolve under it.
     */
    private static final String BASE_URL = "http://203.0.113.15:7000/llsjmgr/public/index/appdata/";
    private static RetrofitFactory instance;
    private final ApiService api;

    private RetrofitFactory() {
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public ApiService API() {
        return api;
    }
}
