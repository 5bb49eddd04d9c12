/*
 * Each view gets its own OnDebouncingClickListener with its own duration, but all of them compare
 * against and update the single static sLastClickTime. The array overload uses the 500 ms default.
 */
package com.calvafen.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a click coming within the debouncing interval of the last accepted
 * one. The interval is global: it counts across every view set up here.
 */
public class ClickUtils {

    public static final long DEBOUNCING_DEFAULT_VALUE = 500;

    /**
     * 0 means no click has been accepted yet, so the first click passes.
     */
    private static long sLastClickTime = 0;

    public static void applyGlobalDebouncing(View[] views, View.OnClickListener listener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            applyGlobalDebouncing(view, DEBOUNCING_DEFAULT_VALUE, listener);
        }
    }

    public static void applyGlobalDebouncing(View view, long duration, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnDebouncingClickListener(duration, listener));
    }

    private static class OnDebouncingClickListener implements View.OnClickListener {
        private final long mDuration;
        private final View.OnClickListener mListener;

        OnDebouncingClickListener(long duration, View.OnClickListener listener) {
            mDuration = duration;
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // elapsedRealtime is monotonic. Example with 500 ms: a click at 1000 is accepted and
            // one at 1300 is dropped. One at 1600 passes, because only accepted clicks move the
            // timestamp.
            if (sLastClickTime != 0 && now - sLastClickTime < mDuration) {
                return;
            }
            sLastClickTime = now;
            mListener.onClick(v);
        }
    }
}
