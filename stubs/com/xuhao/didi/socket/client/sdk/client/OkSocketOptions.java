package com.xuhao.didi.socket.client.sdk.client;

/**
 * Stand-in for OkSocketOptions of OkSocket: the connection's settings, with the library's defaults (connect
 * timeout 3 s, a pulse every 5 s, disconnect after 5 pulses that were not fed).
 */
public class OkSocketOptions {

    private int mConnectTimeoutSecond = 3;
    private long mPulseFrequency = 5 * 1000;
    private int mPulseFeedLoseTimes = 5;

    public static OkSocketOptions getDefault() {
        return new OkSocketOptions();
    }

    public int getConnectTimeoutSecond() {
        return mConnectTimeoutSecond;
    }

    public long getPulseFrequency() {
        return mPulseFrequency;
    }

    public int getPulseFeedLoseTimes() {
        return mPulseFeedLoseTimes;
    }

    public static class Builder {

        private final OkSocketOptions mOptions = new OkSocketOptions();

        public Builder(OkSocketOptions okOptions) {
            mOptions.mConnectTimeoutSecond = okOptions.mConnectTimeoutSecond;
            mOptions.mPulseFrequency = okOptions.mPulseFrequency;
            mOptions.mPulseFeedLoseTimes = okOptions.mPulseFeedLoseTimes;
        }

        /** How many pulses may go out unfed before the connection is dropped; -1 never drops it. */
        public Builder setPulseFeedLoseTimes(int lostTimes) {
            mOptions.mPulseFeedLoseTimes = lostTimes;
            return this;
        }

        public OkSocketOptions build() {
            return mOptions;
        }
    }
}
