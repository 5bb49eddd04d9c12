/*
 * Downloads an image over HTTP on the app's network executor with one shared OkHttp client,
 * decodes it into a Bitmap and hands it to the UI thread to set on an ImageView. An unsuccessful
 * response, a missing body or an undecodable stream returns without logging. Exceptions are logged
 * by message. In every failing case the view keeps what it showed.
 */
package com.calvafen.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.calvafen.AppExecutors;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture from a URL off the main thread and sets it on the ImageView.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil INSTANCE;
    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * This is a lazy singleton, and synchronized makes concurrent first calls create one instance,
     * so every load shares one OkHttpClient.
     */
    public static synchronized ImageLoaderUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ImageLoaderUtil();
        }
        return INSTANCE;
    }

    public void showImageView(final Activity activity, final String url, final ImageView imageView) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Try-with-resources closes the response on every path, including the early
                // returns below.
                try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    InputStream in = response.body().byteStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        return;
                    }
                    // An ImageView may only be changed on the main thread, so the decoded bitmap
                    // is posted back through the activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    LogCat.e("ImageLoaderUtil", e.getMessage());
                }
            }
        });
    }
}
