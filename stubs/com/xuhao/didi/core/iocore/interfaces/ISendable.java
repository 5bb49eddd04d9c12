package com.xuhao.didi.core.iocore.interfaces;

/**
 * Stand-in for ISendable of OkSocket (com.tonystark.android:socket), which no registry here serves: something the
 * connection can send; parse() gives the bytes written to the socket as they are.
 */
public interface ISendable {
    byte[] parse();
}
