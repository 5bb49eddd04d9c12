/*
 * Receives a ZIMResponse and posts it, together with this callback, to TaskDispatcher as a
 * ZolozResponseTask, so the response is handled by that task rather than here.
 */
package com.alipay.mobile.android.verify.sdk.zoloz;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;
import com.alipay.mobile.android.verify.bridge.protocol.BridgeEvent;
import com.alipay.mobile.android.verify.sdk.TaskDispatcher;
import com.alipay.mobile.android.verify.sdk.log.Logger;

class ZolozCallback implements ZIMCallback {

    /**
     * Kept so the posted task can reach the handler and the originating bridge event through this
     * callback.
     */
    final ZolozHandler owner;
    final BridgeEvent event;
    ZolozCallback(ZolozHandler owner, BridgeEvent event) {
        this.owner = owner;
        this.event = event;
    }

    // Hands the response to the dispatcher, then logs the callback
    @Override
    public boolean response(ZIMResponse response) {
        TaskDispatcher.post(new ZolozResponseTask(this, response));
        Logger.info("zolozCallback");
        return true;
    }
}
