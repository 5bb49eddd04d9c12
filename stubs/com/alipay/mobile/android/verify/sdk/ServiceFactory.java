package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ServiceFactory of the Alipay identity verification SDK (com.alipay.mobile.android.verify), a local
 * AAR no registry serves. Face verification is a sign-in service: this plain stand-in answers as a user who left
 * the verification without finishing it (resultStatus 6001), so nobody is ever verified here.
 */
public class ServiceFactory {

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /** The biz code of face verification in the Alipay app. */
    public String getBizCode(Context context) {
        return "FACE";
    }

    public void startService(Activity activity, JSONObject params, final ICallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> results = new HashMap<>();
                results.put("resultStatus", "6001");
                callback.onResponse(results);
            }
        });
    }
}
