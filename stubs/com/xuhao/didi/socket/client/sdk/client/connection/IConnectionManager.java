package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.impl.client.PulseManager;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

/**
 * Stand-in for IConnectionManager of OkSocket: one TCP connection, its options, receivers and heartbeat.
 */
public interface IConnectionManager {

    /** Connects on a background thread; the receivers hear of success or failure. */
    void connect();

    boolean isConnect();

    /** Closes the connection once the frames already queued are written. */
    void disconnect();

    OkSocketOptions getOption();

    IConnectionManager option(OkSocketOptions okOptions);

    IConnectionManager registerReceiver(SocketActionAdapter receiver);

    IConnectionManager unRegisterReceiver(SocketActionAdapter receiver);

    /** Writes sendable.parse() as it is; dropped when not connected. */
    IConnectionManager send(ISendable sendable);

    PulseManager getPulseManager();
}
