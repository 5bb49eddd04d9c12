package com.calvafen;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: disk IO on one thread, network IO on a small pool, and the main thread.
 */
public class AppExecutors {

    private static AppExecutors INSTANCE;

    private final Executor mDiskIO;
    private final Executor mNetworkIO;
    private final Executor mMainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.mDiskIO = diskIO;
        this.mNetworkIO = networkIO;
        this.mMainThread = mainThread;
    }

    public static synchronized AppExecutors getInstance() {
        if (INSTANCE == null) {
            ExecutorService diskIO = Executors.newSingleThreadExecutor();
            ExecutorService networkIO = Executors.newFixedThreadPool(3);
            INSTANCE = new AppExecutors(diskIO, networkIO, new MainThreadExecutor());
        }
        return INSTANCE;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
