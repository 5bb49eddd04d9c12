package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.impl.client.ConnectionManagerImpl;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * Stand-in for OkSocket (com.tonystark.android:socket), which no registry here serves: the entry point that makes a
 * connection manager for an address.
 */
public class OkSocket {

    public static IConnectionManager open(ConnectionInfo connectInfo) {
        return new ConnectionManagerImpl(connectInfo);
    }
}
