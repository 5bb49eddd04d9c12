/*
 * Routes each incoming socket packet to its handler. registHandler decodes the body as UTF-8 and
 * reads its type through TioMessageBean. getMessageCompent then finds the MessageTypeDefine
 * constant with that type, and the handler object held on that constant processes the body.
 * Unknown types are logged and dropped.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.socket.bean.TioMessageBean;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * 注册socket消息处理流
 */

public class RegisterMessageHandler {
    /**
     * Shared log tag for the error and info lines; the raw-body debug line uses a separate tag.
     */
    private static String TAG = "msg";

    /*
    默认处理流程，不用管
     */
    public static void registHandler(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData) {
        BaseMessageComponent messageComponent;
        TioMessageBean tioMessageBean;
        // Starts empty so that, if UTF-8 decoding throws, dispatch continues with an empty body.
        String messageBody = "";
        try {
            messageBody = new String(originalData.getBodyBytes(), 0, originalData.getBodyBytes().length, "utf-8");
        } catch (Exception e) {
            LogCat.i(TAG, "不识别的消息" + e.getMessage());
        }
        LogCat.d("msgaaaaaaaaa", messageBody);
        // Only the type field matters here; each handler parses the same body again into its own
        // bean.
        tioMessageBean = JSONObject.parseObject(messageBody, TioMessageBean.class);
        MessageTypeDefine messageTypeDefine = getMessageCompent(tioMessageBean.getType());
        if (messageTypeDefine == null) {
            LogCat.e(TAG, "没有注册正确的消息适配器," + "消息类型=" + tioMessageBean.getType());
            return;
        }
        // A matched constant with no handler object is dropped without logging.
        if (messageTypeDefine.getBeanName() == null) return;
        // getBeanName holds the handler instance itself, not a class name, so it is cast directly.
        messageComponent = (BaseMessageComponent) messageTypeDefine.getBeanName();
        // The constant's isIsoline flag becomes the handlers' isResMsg, which decides whether they
        // acknowledge receipt.
        messageComponent.processMessage(connectionManager, info, action, originalData, messageBody, tioMessageBean.getType(), messageTypeDefine.isIsoline());
    }

    /**
     * Scans every enum constant in declaration order and returns the first whose type equals the
     * argument, or null when none match. If two constants share a type, the later one is never
     * returned.
     */
    public static MessageTypeDefine getMessageCompent(int type) {
        MessageTypeDefine[] messageTypeDefines = MessageTypeDefine.values();
        MessageTypeDefine singleMessageTypeDefine = null;
        for (MessageTypeDefine messageTypeDefine : messageTypeDefines) {
            if (messageTypeDefine.getType() == type) {
                singleMessageTypeDefine = messageTypeDefine;
                break;
            }
        }
        return singleMessageTypeDefine;
    }
}
