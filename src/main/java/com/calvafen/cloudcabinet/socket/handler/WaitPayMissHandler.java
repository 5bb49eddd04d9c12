/*
 * Handles the message that closes the waiting-for-payment dialog. It logs the body and posts a
 * WaitPayMissEvent on the default EventBus, so subscribers do the actual dismissing.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.calvafen.cloudcabinet.event.WaitPayMissEvent;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 待支付弹窗消失
 */

public class WaitPayMissHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        LogCat.i("msg", "待支付弹窗消失" + messageBody);
        // The event carries no data; the message body is only logged.
        EventBus.getDefault().post(new WaitPayMissEvent());
    }
}
