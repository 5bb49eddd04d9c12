package com.xuhao.didi.socket.client.sdk.client;

import java.io.Serializable;

/**
 * Stand-in for ConnectionInfo of OkSocket: the address (ip and port) a connection goes to.
 */
public class ConnectionInfo implements Serializable {

    private final String mIp;
    private final int mPort;

    public ConnectionInfo(String ip, int port) {
        this.mIp = ip;
        this.mPort = port;
    }

    public String getIp() {
        return mIp;
    }

    public int getPort() {
        return mPort;
    }
}
