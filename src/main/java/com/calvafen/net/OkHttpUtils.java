/*
 * Sends an asynchronous GET through one shared OkHttpClient and posts the outcome to the main
 * thread through a shared Handler. Network errors and non-2xx codes both end in
 * callback.onFailure. On success the whole body is read as a String and passed to onSuccess.
 */
package com.calvafen.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET with the answer body handed back as a String on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same failure path;
                    // for example, a 404 reaches onFailure as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String body = response.body().string();
                    HANDLER.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            // The cast is unchecked: whatever T is, the value handed over is
                            // always the body String.
                            callback.onSuccess((T) body);
                        }
                    });
                } catch (final IOException e) {
                    onFailure(call, e);
                } finally {
                    // The response is closed on both paths, and on success the body has already
                    // been read into a String before the post.
                    response.close();
                }
            }
        });
    }

    public interface ResultCallback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }
}
