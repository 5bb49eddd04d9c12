/*
 * Adds a fixed set of headers to every outgoing OkHttp request and then passes the request down
 * the chain. The values come from the clock, a fresh UUID, static AppConfig values and the stored
 * authorization.
 */
package com.calvafen.cloudcabinet.http.interceptor;

import android.text.TextUtils;

import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.utils.SPUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // newBuilder starts from the original request, so its URL, method, body and existing
        // headers are kept. addHeader appends rather than replaces, so a header already present
        // would be sent twice.
        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("timestamp", String.valueOf(System.currentTimeMillis()));
        builder.addHeader("clientType", AppConfig.clientType);
        builder.addHeader("reqId", String.valueOf(UUID.randomUUID()));
        builder.addHeader("reqSign", AppConfig.reqSign);
        builder.addHeader("sysId", AppConfig.sysId);
        // TextUtils.isEmpty is true for both null and "", so a call made with no stored
        // authorization goes out without the Authorization header.
        if(!TextUtils.isEmpty(SPUtils.getAuthorization())) {
            builder.addHeader("Authorization", SPUtils.getAuthorization());
        }

        return chain.proceed(builder.build());
    }
}
