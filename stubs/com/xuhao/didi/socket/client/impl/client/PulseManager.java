package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for PulseManager of OkSocket: once pulse() is called, sends the pulse frame at once and then every
 * pulse frequency while connected. Every pulse counts as not fed (this stand-in has no feed()); after the
 * options' pulse feed lose times the connection is dropped, as OkSocket does.
 */
public class PulseManager {

    private final ConnectionManagerImpl mManager;
    private IPulseSendable mSendable;
    private ScheduledExecutorService mTimer;
    private int mLoseTimes;

    PulseManager(ConnectionManagerImpl manager) {
        this.mManager = manager;
    }

    public synchronized PulseManager setPulseSendable(IPulseSendable sendable) {
        this.mSendable = sendable;
        return this;
    }

    public synchronized void pulse() {
        if (mTimer != null || !mManager.isConnect()) {
            return;
        }
        mLoseTimes = 0;
        mTimer = Executors.newSingleThreadScheduledExecutor(ConnectionManagerImpl.THREADS);
        mTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                beat();
            }
        }, 0, mManager.getOption().getPulseFrequency(), TimeUnit.MILLISECONDS);
    }

    private void beat() {
        IPulseSendable sendable;
        boolean dead;
        int loseTimes = mManager.getOption().getPulseFeedLoseTimes();
        synchronized (this) {
            sendable = mSendable;
            if (sendable == null) {
                return;
            }
            dead = loseTimes != -1 && mLoseTimes++ >= loseTimes;
        }
        if (dead) {
            mManager.disconnect(new IOException("no answer to " + loseTimes + " pulses"));
        } else {
            mManager.send(sendable);
        }
    }

    /** Stops the pulses; called when the connection ends. */
    synchronized void dead() {
        if (mTimer != null) {
            mTimer.shutdown();
            mTimer = null;
        }
        mLoseTimes = 0;
    }
}
