package com.alipay.mobile.android.verify.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for TaskDispatcher of the Alipay identity verification SDK: runs a task later on the main thread.
 */
public class TaskDispatcher {

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
