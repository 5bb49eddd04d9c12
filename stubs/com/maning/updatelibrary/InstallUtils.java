package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for InstallUtils of maning's updatelibrary (com.maning.updatelibrary), which no registry here serves:
 * downloads the APK over HTTP into the app's cache folder and reports start, progress, completion or failure on
 * the main thread. Installing a package is the device's part: installAPK only reports back (failure when the
 * file is not there).
 */
public class InstallUtils {

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context;
    }

    public static InstallUtils with(Activity activity) {
        return new InstallUtils(activity.getApplicationContext());
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final Handler handler = new Handler(Looper.getMainLooper());
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apkFile = new File(dir, "update.apk");
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    try {
                        if (connection.getResponseCode() >= 400) {
                            throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
                        }
                        final long total = connection.getContentLengthLong();
                        long current = 0;
                        long reported = 0;
                        try (InputStream in = connection.getInputStream();
                             OutputStream out = new FileOutputStream(apkFile)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                current += n;
                                // progress at most every 100 ms
                                if (SystemClock.uptimeMillis() - reported >= 100) {
                                    reported = SystemClock.uptimeMillis();
                                    postLoading(handler, total, current);
                                }
                            }
                        }
                        postLoading(handler, total, current);
                    } finally {
                        connection.disconnect();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onComplete(apkFile.getPath());
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFail(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void postLoading(Handler handler, final long total, final long current) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current);
            }
        });
    }

    /** The package installer is the device's part: this stand-in reports failure without the file, else success. */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        if (!new File(filePath).isFile()) {
            callBack.onFail(new FileNotFoundException(filePath));
            return;
        }
        callBack.onSuccess();
    }

    public interface DownloadCallBack {

        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {

        void onSuccess();

        void onFail(Exception e);
    }
}
