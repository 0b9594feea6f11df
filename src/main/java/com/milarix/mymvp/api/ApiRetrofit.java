/*
 * Builds one Retrofit client whose OkHttp stack attaches the stored token to every request, and
 * hands out service proxies from it through getService. getInstance compares the cached client's
 * address with BaseContent.baseUrl on each call and rebuilds the client when they differ, so
 * changing the address at runtime takes effect on the next call.
 */
package com.milarix.mymvp.api;

import com.milarix.mymvp.base.BaseContent;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例。地址取自 BaseContent.baseUrl；地址改变后下一次 getInstance() 重新创建。
 * 每个请求都在 header "token" 中带上已保存的 userToken。
 */
public class ApiRetrofit {

    private static ApiRetrofit instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private ApiRetrofit(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read inside the interceptor, so each request sends the value
                    // stored at that moment, and a token saved after login applies without
                    // rebuilding the client.
                    Request request = chain.request().newBuilder()
                            .header("token", PreferenceHelper.getString("userToken", ""))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads cannot each build a client for the same address and overwrite
     * each other's instance.
     */
    public static synchronized ApiRetrofit getInstance() {
        String url = BaseContent.baseUrl;
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiRetrofit(url);
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
