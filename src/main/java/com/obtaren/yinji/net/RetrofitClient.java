/*
 * Builds and holds the app's Retrofit instances, with hosts chosen by the env_custom shared
 * preference, which is read once when the class loads. An empty value selects the default host,
 * and "t-" or "t-t" select other hosts. getInstance lazily creates one shared client.
 * createService then builds ServiceTest on mTestRetrofit and every other interface on
 * mAccountRetrofit. Each Retrofit gets its own OkHttpClient, which adds the current token header
 * to each request and logs request lines only.
 */
package com.obtaren.yinji.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.utils.HttpUtils;
import com.obtaren.yinji.utils.SharedUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static String MAIN_URL;

    //非空判断，线上
    private static String ENV = SharedUtil.getString(MyApplication.getInstance(), "env_custom", "");

    //需要自定义的环境
    static {
        // This block runs after ENV's initializer because it comes later in the class. If it were
        // moved above ENV, ENV would still be null here and every case would fall to the last
        // branch. MAIN_URL is set separately from the base URLs chosen in the constructor.
        if ("t-t".equals(ENV)) {
            MAIN_URL = "http://203.0.113.10:8765/api/";

        } else if ("t-".equals(ENV)) {
            MAIN_URL = "http://192.168.0.100:8765/api/";

        } else {
            MAIN_URL = "https://gate.hotelapp.example/api/";

        }

    }

    //默认超时时间
    private static final long DEFAULT_TIMEOUT = 10000;

    private Retrofit mTestRetrofit;
    private Retrofit mAccountRetrofit;

    /**
     * volatile together with the double check in getInstance ensures concurrent first callers
     * create only one instance, and later calls skip the lock.
     */
    private static volatile RetrofitClient instance;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * The environment is fixed once the singleton exists, because ENV is static and read only at
     * class load, so a later change to env_custom takes effect only in a new process.
     */
    private RetrofitClient() {
        if (TextUtils.isEmpty(ENV)) {
            mTestRetrofit = getRetrofit("https://gate.hotelapp.example/api/");
            mAccountRetrofit = getRetrofit("https://gate.hotelapp.example/api/");
        } else if ("t-".equals(ENV)) {
            mTestRetrofit = getRetrofit("http://gate.test.hotelapp.example/api/");
            mAccountRetrofit = getRetrofit("http://gate.test.hotelapp.example/api/");
        } else if ("t-t".equals(ENV)) {
            mTestRetrofit = getRetrofit("http://203.0.113.10:8765/api/");
            mAccountRetrofit = getRetrofit("http://203.0.113.10:8765/api/");
        }
    }

    /**
     * 获取头部信息
     */
    private Interceptor getHeaderInterceptor() {
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // HttpUtils.getToken() is called on every request, so a new token is picked up
                // without rebuilding the client.
                Request request = chain.request()
                        .newBuilder()
                        .header("token", HttpUtils.getToken())
                        .build();
                return chain.proceed(request);
            }
        };
        return headerInterceptor;
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // only request lines, so tokens and passwords stay out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return httpLoggingInterceptor;
    }

    public <T> T createService(final Class<T> service) {
        if (service == ServiceTest.class) {
            return mTestRetrofit.create(service);
        } else if (service == ServiceAccount.class) {
            return mAccountRetrofit.create(service);
        } else {
            return mAccountRetrofit.create(service);
        }
    }


    public Retrofit getRetrofit(String baseUrl) {

        // The header interceptor is added before the logger, so the logger sees the request with
        // the token already set. Read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .build();
        Retrofit retrofit = new Retrofit
                .Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        return retrofit;
    }
}
