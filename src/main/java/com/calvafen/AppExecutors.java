/*
 * Lazily creates one shared holder on the first getInstance call, with a fixed pool of three
 * network threads. getInstance is synchronized so that two threads making the first call at the
 * same time cannot build two pools.
 */
package com.calvafen;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: network IO on a small pool.
 */
public class AppExecutors {

    private static AppExecutors INSTANCE;

    private final Executor mNetworkIO;

    private AppExecutors(Executor networkIO) {
        this.mNetworkIO = networkIO;
    }

    public static synchronized AppExecutors getInstance() {
        if (INSTANCE == null) {
            ExecutorService networkIO = Executors.newFixedThreadPool(3);
            INSTANCE = new AppExecutors(networkIO);
        }
        return INSTANCE;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }
}
