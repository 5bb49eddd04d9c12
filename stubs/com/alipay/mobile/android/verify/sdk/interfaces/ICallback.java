package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * Stand-in for ICallback of the Alipay identity verification SDK: gets the verification's result fields.
 */
public interface ICallback {
    void onResponse(Map<String, String> results);
}
