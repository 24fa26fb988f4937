/*
 * Builds the app's networking stack: one OkHttp client with 20-second timeouts, connection retry
 * and a 50 MiB disk cache under the app cache path, wrapped in a Retrofit instance that uses the
 * shared Gson for conversion and RxJava call adapters. A lazily created singleton holds that
 * Retrofit and the ServiceApi and BaseServiceApi proxies built from it. For uploads, callers get a
 * separate proxy built on a fresh client with a 200-second write timeout, optionally with a
 * network interceptor that wraps request bodies so a ProgressCallBack can be reported to.
 */
package com.belsalin.hsl.utils.http.httpquest;

import com.belsalin.hsl.code.MyApplication;
import com.belsalin.hsl.mode.BaseServiceApi;
import com.belsalin.hsl.mode.ServiceApi;
import com.belsalin.hsl.utils.http.GsonHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Title : HttpManager.java
 */
@SuppressWarnings("unused")
public class HttpManager {

    /**
     * Read once at class load from the hsl.base.url system property, falling back to the default
     * given here.
     */
    public static final String BASE_URL = System.getProperty("hsl.base.url", "http://api.example");
    public static final String BASE_API = "";
    /**
     * Both timeouts are in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    private static final int LONG_TIMEOUT=200;

    public Retrofit retrofit;
    public ServiceApi serviceApi;
    public BaseServiceApi baseServiceApi;

    /**
     * Runs once through SingletonHolder, so both service proxies share one Retrofit and one OkHttp
     * client.
     */
    private HttpManager() {
        retrofit = getRetrofit(getOkHttpClientBuilder());
        serviceApi = retrofit.create(ServiceApi.class);
        baseServiceApi = retrofit.create(BaseServiceApi.class);
    }

    private Retrofit getRetrofit(OkHttpClient.Builder okHttpClientBuilder) {

        return getRetrofitBuilder(okHttpClientBuilder).build();
    }

    private Retrofit.Builder getRetrofitBuilder(OkHttpClient.Builder okHttpClientBuilder) {
        return new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL);
    }

    /**
     * Each call returns a new builder and a new Cache object on the same HttpCache directory, so
     * callers that change timeouts or add interceptors never alter the shared client.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        File cacheDirectory = new File(MyApplication.appSDCachePath, "HttpCache");
        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        Cache cache = new Cache(cacheDirectory, cacheSize);
        builder.cache(cache);
        return builder;
    }



    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * runs only once, so no explicit locking is needed.
     */
    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The cast holds because getRetrofitBuilder always passes an OkHttpClient to client(), which
     * Retrofit keeps as its call factory.
     */
    public OkHttpClient getOkHttpClient() {
        return (OkHttpClient) getRetrofit().callFactory();

    }

    /**
     * A null callback reuses the shared proxy; otherwise each call builds a new client and
     * Retrofit.
     */
    public ServiceApi getServiceApi(final ProgressCallBack progressCallBack) {
        if (progressCallBack == null) {
            return serviceApi;
        }
        OkHttpClient.Builder okHttpClientBuilder = getOkHttpClientBuilder();
        okHttpClientBuilder.writeTimeout(LONG_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Requests without a body, such as GETs, pass through untouched.
                if (original.body() == null) {
                    return chain.proceed(original);
                }
                // The original body is wrapped in ProgressRequestBody together with the callback,
                // and the rebuilt request is sent with POST.
                Request request = chain.request().newBuilder()
                        .post(new ProgressRequestBody(chain.request().body(), progressCallBack))
                        .build();
                return chain.proceed(request);
            }
        });
        Retrofit.Builder retrofitBuilder = getRetrofitBuilder(okHttpClientBuilder);
        return retrofitBuilder.build().create(ServiceApi.class);
    }

    /**
     * Same as the shared BaseServiceApi but on a fresh client whose write timeout is 200 seconds;
     * a new instance is built on every call.
     */
    public BaseServiceApi getLongBaseServiceApi() {
        OkHttpClient.Builder okHttpClientBuilder = getOkHttpClientBuilder();
        okHttpClientBuilder.writeTimeout(LONG_TIMEOUT, TimeUnit.SECONDS);
        Retrofit.Builder retrofitBuilder = getRetrofitBuilder(okHttpClientBuilder);
        return retrofitBuilder.build().create(BaseServiceApi.class);
    }

}
