package com.alipay.face.api;

/**
 * Stand-in for ZIMResponse of the Alipay face SDK: a face verification's response. Plain: none is made here.
 */
public class ZIMResponse {
}
