/*
 * Builds one Retrofit ApiManager per server address and caches it, so all callers that use the
 * same address share one OkHttp client with 15-second connect and read timeouts. The system
 * property server.url, when set, replaces the address passed in. An interceptor stamps every
 * request with the currently saved token.
 */
package com.uf1688.waterfilter.http;

import android.text.TextUtils;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.UF1688Application;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 每个服务器地址一个实例；设置了系统属性 server.url 时一律使用该地址。
 * 每个请求都带上保存的 token 请求头。
 */
public class HttpUtil {
    /**
     * Keyed by the effective URL after the server.url override, so different requested addresses
     * map to one instance whenever the property is set.
     */
    private static final Map<String, HttpUtil> INSTANCES = new HashMap<>();

    private final ApiManager apiManager;

    private HttpUtil(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request, not once at construction, so a token
                        // saved later is used on the next call without rebuilding the client.
                        String token = SharedPreferenceUtil.getSharedStringData(UF1688Application.getInstance(), "token");
                        Request request = chain.request();
                        // With no saved token, the request goes out unchanged and carries no empty
                        // token header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        apiManager = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiManager.class);
    }

    /**
     * synchronized guards the shared HashMap, so two threads asking for the same URL get the same
     * single instance.
     */
    public static synchronized HttpUtil getInstance(String baseUrl) {
        String url = System.getProperty("server.url", baseUrl);
        HttpUtil instance = INSTANCES.get(url);
        if (instance == null) {
            instance = new HttpUtil(url);
            INSTANCES.put(url, instance);
        }
        return instance;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }
}
