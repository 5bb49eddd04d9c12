/*
 * Creates and caches Retrofit instances through a lazily built singleton. create builds a Retrofit
 * the first time a service type is requested, keyed by the type's simple name, using a client from
 * getClient. That client has a 10 MiB disk cache and two Cache-Control rewriting interceptors: one
 * on network responses, which decides what is stored, and one around the whole call, which forces
 * network or cache depending on connectivity. getInit drops the singleton so the next getInstance
 * starts with an empty map.
 */
package com.calvafen.cloudcabinet.http;

import android.text.TextUtils;

import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.http.factory.FastJsonConverterFactory;
import com.calvafen.cloudcabinet.http.interceptor.HeaderInterceptor;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.NetworkKit;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitUtil {

    private final String TAG = RetrofitUtil.class.getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RetrofitUtil INSTANCE;
    private Retrofit mRetrofit;

    /**
     * timeout unit: second
     */
    public static final long DEFAULT_TIMEOUT = 30;

    private HashMap<String, Retrofit> map = new HashMap<>();

    public static RetrofitUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton; the next getInstance builds a new one with an empty map, while anyone
     * holding the old one keeps it.
     */
    public static void getInit() {
        INSTANCE = null;
    }

    public OkHttpClient.Builder getClient() {

        File cacheFile = new File(MainApplication.getInstance().getCacheDir()
                .getAbsolutePath(), "HttpCache");
        // Holds at most 1024 * 1024 * 10 = 10,485,760 bytes, kept in HttpCache under the app cache
        // directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
        // Connect and read each time out after DEFAULT_TIMEOUT, 30 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(REWRITE_RESPONSE_INTERCEPTOR)
                .addInterceptor(REWRITE_RESPONSE_INTERCEPTOR_OFFLINE)
                .cache(cache)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);//错误重连

        // Application interceptors run in the order they are added, so the logger sees the request
        // after the offline rule and HeaderInterceptor have changed it.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                // Lines starting with "param=" are URL-decoded as UTF-8 before logging; other
                // lines are logged as they are.
                if (message.startsWith("param=")) {
                    try {
                        LogCat.i("RetrofitLog", "" + URLDecoder.decode(message, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogCat.i("RetrofitLog", "" + message);
                }
            }
        }));

        return builder;
    }

    /**
     * 服务端未允许缓存时，改写为缓存4天
     */
    private final Interceptor REWRITE_RESPONSE_INTERCEPTOR = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            //拦截
            Response originalResponse = chain.proceed(chain.request());
            String cacheControl = originalResponse.header("Cache-Control");
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + 4 * 24 * 60 * 60)
                        .build();
            } else {
                return originalResponse;
            }

        }
    };

    /**
     * 云端响应头拦截器，用来配置缓存策略
     * 有网络时强制走网络，无网络时强制读取缓存。
     */
    private final Interceptor REWRITE_RESPONSE_INTERCEPTOR_OFFLINE = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Connectivity is checked on every request: offline forces a cache read, while online
            // forces the request to go to the server.
            boolean isNetworkAvailable = NetworkKit.isNetworkAvailable(MainApplication.getInstance());
            if (!isNetworkAvailable) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }
            Response originalResponse = chain.proceed(request);

            // This rewrite reaches only the caller, not the stored cache entry; online responses
            // report max-age=60*60 = 3600 seconds.
            if (isNetworkAvailable) {
                //有网的时候统一缓存1小时
                String cacheControl = 60 * 60 + "";
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + cacheControl)
                        .build();
            } else {
                // Offline responses report only-if-cached with max-stale of 28*24*60*60 = 2419200
                // seconds.
                int maxStale = 28 * 24 * 60 * 60;
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    /**
     * @param service 存入map的 service
     **/
    public <T> T create(Class<T> service) {
        // Lookup is by simple name. Only ApiService has a builder here, so any other type leaves
        // serviceObj null and the NullPointerException below is thrown before anything is cached.
        Retrofit serviceObj = map.get(service.getSimpleName());
        if (serviceObj == null) {
            if (service == ApiService.class) {
                serviceObj = new Retrofit.Builder()
                        .baseUrl(HttpConstant.URL)
                        .client(getClient().build())
                        .addConverterFactory(FastJsonConverterFactory.create())
                        .build();
            }
            if (serviceObj == null) throw new NullPointerException(service.getSimpleName() + "服务器baseUrl 未做处理");
            map.put(service.getSimpleName(), serviceObj);
        }
        // Returns a new proxy from the cached Retrofit on every call.
        return serviceObj.create(service);
    }

    /**
     * 文件下载回调
     */
    public interface FileDownloadCallback {
        void onSuccess();

        void onProcess(long currentLength, long totalLength);

        void onFailure();
    }
}
