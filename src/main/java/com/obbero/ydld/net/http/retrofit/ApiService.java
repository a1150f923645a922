/*
 * Each method returns a cold Observable that makes its request only when subscribed, so nothing is
 * sent until a caller subscribes. POST bodies are RequestBody, so callers build the JSON
 * themselves. Paths are relative to RetrofitFactory's base URL, except postCustomerFeedback, whose
 * address the caller passes as @Url.
 */
package com.obbero.ydld.net.http.retrofit;

import com.obbero.ydld.module.home.bean.GetApkBean;
import com.obbero.ydld.module.manager.bean.ProductsHandsBean;
import com.obbero.ydld.module.manager.bean.RiskManageBean;
import com.obbero.ydld.net.http.base.BaseBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The server's calls that the screens make, each path named like its call.
 */
public interface ApiService {
    @POST("getHandNum")
    Observable<BaseBean<ProductsHandsBean>> getHandNum(@Body RequestBody body);

    @POST("setHandNum")
    Observable<BaseBean<Object>> setHandNum(@Body RequestBody body);

    @POST("getRiskManage")
    Observable<BaseBean<RiskManageBean>> getRiskManage(@Body RequestBody body);

    /**
     * Answers with the same envelope type as getRiskManage.
     */
    @POST("setRiskManage")
    Observable<BaseBean<RiskManageBean>> setRiskManage(@Body RequestBody body);

    @POST("getApkVersion")
    Observable<BaseBean<GetApkBean>> getApkVersion(@Body RequestBody body);

    /**
     * The only call without a request body.
     */
    @GET("getLastApkVersion")
    Observable<BaseBean<GetApkBean>> getLastApkVersion();

    @POST
    Observable<BaseBean<Object>> postCustomerFeedback(@Url String url, @Body RequestBody body);
}
