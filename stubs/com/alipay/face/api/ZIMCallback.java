package com.alipay.face.api;

/**
 * Stand-in for ZIMCallback of the Alipay face SDK (com.alipay.face.api), a local AAR no registry serves: gets the
 * face verification's response.
 */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
