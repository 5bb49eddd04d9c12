/*
 * Turns Retrofit's callback into onSuccess, onFailure(code, message) and an optional onFinish
 * hook. onResponse branches on the raw HTTP status: 200 checks the BaseRes success flag, 500 shows
 * a toast, 401 posts LoginOutEvent, and any other status is reported as a failure. onFailure(Call,
 * Throwable) maps transport errors to the fixed messages held in the static strings.
 */
package com.calvafen.cloudcabinet.http;

import android.text.TextUtils;

import com.calvafen.cloudcabinet.event.LoginOutEvent;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit2 省去onStart 方法,  默认转成<code>BaseRes</code>返回
 */

public abstract class BaseCallback<T extends BaseRes> implements Callback<T> {

    public static String CONNECT_EXCEPTION = "无法连接到网络";
    public static String SOCKET_EXCEPTION = "网络连接出错，请重试";
    public static String SOCKET_TIMEOUT_EXCEPTION = "连接超时，请重试";
    public static String UNKNOWN_HOST_EXCEPTION = "连接远程地址失败";
    public static String NULL_POINTER_EXCEPTION = "抱歉，远程服务出错了";
    public static String NULL_MESSAGE_EXCEPTION = "抱歉，程序出错了";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // A 200 counts as success only if the body exists and its success field is exactly the
        // string "true"; a 200 with success "false" goes to onFailure with the body's errorCode
        // and errorMsg.
        if (response.raw().code() == 200) {
            if (response != null && response.body() != null) {
                if (TextUtils.equals(response.body().getSuccess(), "true") ) {
                    onSuccess(response.body());
                } else {
                    onFailure(response.body().getErrorCode(), response.body().getErrorMsg());
                }

            } else {
                onFailure(String.valueOf(response.raw().code()), NULL_POINTER_EXCEPTION);
            }
        } else {
            try {
                // For 500 and 401 the abstract onFailure is never called, so subclasses see only
                // onFinish.
                if (response.raw().code() == 500) {
                    BToast.showText("服务繁忙中，请稍后再试");
                } else if (response.raw().code() == 401) {
                    EventBus.getDefault().post(new LoginOutEvent());
                } else {
                    onFailure(String.valueOf(response.raw().code()), response.raw().code() + " error");
                    if (response.errorBody() != null) {
                        LogCat.e("RetrofitLog", response.errorBody().string());
                    }
                }
            } catch (Exception e) {
                onFailure(call, e);
            }
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Cancelled calls return here with no onFinish or onFailure.
        if (call.isCanceled()) {
            return;
        }
        onFinish();
        // Tests run in order and the first match wins, so a ConnectException, though also a
        // SocketException, gives CONNECT_EXCEPTION; an unlisted error uses its own message, or
        // NULL_MESSAGE_EXCEPTION when that message is empty. errCode is always empty here.
        onFailure("",
                t instanceof ConnectException ? CONNECT_EXCEPTION :
                        t instanceof ConnectTimeoutException ? CONNECT_EXCEPTION :
                                t instanceof UnknownHostException ? UNKNOWN_HOST_EXCEPTION :
                                        t instanceof SocketException ? SOCKET_EXCEPTION :
                                                t instanceof SocketTimeoutException ? SOCKET_TIMEOUT_EXCEPTION :
                                                        t instanceof NullPointerException ? NULL_POINTER_EXCEPTION :
                                                                t != null && !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() :
                                                                        NULL_MESSAGE_EXCEPTION);
    }

    /**
     * Called only for a 200 whose body reports success "true".
     */
    public abstract void onSuccess(T t);

    /**
     * errCode is the body's errorCode, the HTTP status as text, or empty for transport errors.
     */
    public abstract void onFailure(String errCode, String errMsg);

    public void onFinish() {
    }

}
