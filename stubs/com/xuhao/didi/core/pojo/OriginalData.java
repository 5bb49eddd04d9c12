package com.xuhao.didi.core.pojo;

/**
 * Stand-in for OriginalData of OkSocket: one frame read from the socket, its 4-byte length header and its body.
 */
public class OriginalData {

    private byte[] mHeadBytes;
    private byte[] mBodyBytes;

    public byte[] getHeadBytes() {
        return mHeadBytes;
    }

    public void setHeadBytes(byte[] headBytes) {
        mHeadBytes = headBytes;
    }

    public byte[] getBodyBytes() {
        return mBodyBytes;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        mBodyBytes = bodyBytes;
    }
}
