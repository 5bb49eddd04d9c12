/*
 * Handler contract: one call per incoming socket message, given the connection manager and info,
 * action, raw and text payload, a type code and a flag for whether a receipt is expected.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

public interface BaseMessageComponent {
    void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData data,
                        String textData, int messageType, boolean isNeedResult);
}
