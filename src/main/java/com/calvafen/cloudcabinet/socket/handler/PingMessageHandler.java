/*
 * Heartbeat messages are routed here and deliberately ignored: nothing is parsed, stored, posted
 * or sent back.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * 心跳消息，不做处理
 */

public class PingMessageHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
    }
}
