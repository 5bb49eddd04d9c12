package com.xuhao.didi.core.iocore.interfaces;

/**
 * Stand-in for IPulseSendable of OkSocket: a heartbeat frame sent by the PulseManager.
 */
public interface IPulseSendable extends ISendable {
}
