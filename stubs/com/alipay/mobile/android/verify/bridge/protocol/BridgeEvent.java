package com.alipay.mobile.android.verify.bridge.protocol;

/**
 * Stand-in for BridgeEvent of the Alipay identity verification SDK: the bridge call a face verification answers.
 * Plain: nothing here starts that verification.
 */
public class BridgeEvent {
}
