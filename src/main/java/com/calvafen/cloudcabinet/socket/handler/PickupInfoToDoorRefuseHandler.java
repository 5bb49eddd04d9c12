/*
 * Stores a server notice about a refused pickup order as an unread system message for the current
 * account. The displayed text is taken as-is from the message's desc field rather than built
 * locally. The flow is otherwise the same as the other pickup notice handlers: parse, insert, and
 * then, only for types that require it, acknowledge by socket and by HTTP through receiveMessage.
 * A single catch turns any failure into a log entry and stops the remaining steps.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.socket.MsgJsonBean;
import com.calvafen.cloudcabinet.socket.bean.PickupInfoMessageResTioBean;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * 待取件单用户拒收通知
 */

public class PickupInfoToDoorRefuseHandler implements BaseMessageComponent {
    /**
     * Invoked by RegisterMessageHandler.registHandler, which passes the type definition's
     * isIsoline flag as isResMsg.
     */
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        LogCat.i("msg", "待取件单用户拒收");
        try {
            PickupInfoMessageResTioBean pickupInfoMessageResTioBean = JSONObject.parseObject(messageBody, PickupInfoMessageResTioBean.class);
            SystemMessageEntity entity = new SystemMessageEntity();
            entity.setMessageId(pickupInfoMessageResTioBean.getMessageId());
            entity.setType(pickupInfoMessageResTioBean.getType());
            entity.setTime(pickupInfoMessageResTioBean.getTime());
            entity.setPushTime(pickupInfoMessageResTioBean.getPushTime());
            entity.setNoticeType(pickupInfoMessageResTioBean.getNoticeType());
            entity.setIsRead(0);
            entity.setMessageBody(messageBody);
            // The description is whatever the server sent in desc; if that field is absent, the
            // stored entity has no description.
            entity.setDesc(pickupInfoMessageResTioBean.getDesc());
            entity.setAccount(SPUtils.getAccount());

            // A failed insert throws before the acknowledgement block, leaving the message
            // unacknowledged.
            AppDatabase.getInstance(MainApplication.getInstance()).systemMessage().insertItem(entity);
            if (isResMsg) {
                ReceveMessageReqBean receveMessageReqBean = new ReceveMessageReqBean();
                // The socket receipt is tagged CTOS_MSG_C and names the received message in
                // receveMsgId.
                receveMessageReqBean.setType(MessageTypeDefine.CTOS_MSG_C.getType());
                receveMessageReqBean.setReceveMsgId(entity.getMessageId());
                receveMessageReqBean.setTo(pickupInfoMessageResTioBean.getTo());
                MsgJsonBean<ReceveMessageReqBean> body = new MsgJsonBean<ReceveMessageReqBean>(receveMessageReqBean);
                // connectionManager.send serialises and writes the wrapped receipt on the current
                // connection; the HTTP receipt is issued right after.
                connectionManager.send(body);
                receiveMessage(entity.getMessageId(), pickupInfoMessageResTioBean.getTo());
            }
        } catch (Exception e) {
            // The failure is logged under the msg tag without the stack trace.
            LogCat.e("msg", e.getMessage());
        }

    }

    /**
     * HTTP version of the receipt, keyed by messageId and to. It runs asynchronously and reports
     * only failures.
     */
    private void receiveMessage(String messageId, String messageTo) {
        ReceveMessageReqBean receveMessageReqBean = new ReceveMessageReqBean();
        receveMessageReqBean.setMessageId(messageId);
        receveMessageReqBean.setTo(messageTo);
        RetrofitUtil.getInstance().create(ApiService.class).receiveMessage(receveMessageReqBean).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure text is shown to the user as a toast.
                BToast.showText(msg);
            }
        });
    }
}
