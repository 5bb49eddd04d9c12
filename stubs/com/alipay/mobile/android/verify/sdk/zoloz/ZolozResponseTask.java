package com.alipay.mobile.android.verify.sdk.zoloz;

import com.alipay.face.api.ZIMResponse;
import com.alipay.mobile.android.verify.sdk.log.Logger;

/**
 * Stand-in for ZolozResponseTask of the Alipay identity verification SDK: the task ZolozCallback posts with the
 * face SDK's response. Plain: it only logs, since no face verification runs here.
 */
class ZolozResponseTask implements Runnable {

    private final ZolozCallback callback;
    private final ZIMResponse response;

    ZolozResponseTask(ZolozCallback callback, ZIMResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.info("zolozResponse");
    }
}
