/*
 * Relays a generic refresh notice to the UI without parsing its body. A RefreshEvent carrying only
 * the message type number is posted on the default EventBus.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷新通知
 */

public class RefreshResHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        LogCat.i("msg", "刷新消息" + messageBody);
        // Subscribers must tell refresh kinds apart by msgType alone, since the body is only
        // logged.
        EventBus.getDefault().post(new RefreshEvent(msgType));
    }
}
