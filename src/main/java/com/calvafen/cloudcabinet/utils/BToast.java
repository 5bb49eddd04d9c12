package com.calvafen.cloudcabinet.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.calvafen.cloudcabinet.MainApplication;

/**
 * Short toasts from any thread: they are posted to the main thread.
 */
public class BToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showText(final String text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The same toast near the top of the screen.
     */
    public static void showTextTop(final String text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
                toast.show();
            }
        });
    }
}
