/*
 * Handles a timeout notice: parses the JSON text into an OverTimeNoticeResTioBean and stores it as
 * a system message for the saved account. When isNeedResult is set, it acknowledges receipt over
 * the socket and by an HTTP call. Unlike the other notice handlers, it posts no event and does not
 * check for a saved account, so a notice arriving with no account is stored with whatever
 * getAccount() returns.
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
import com.calvafen.cloudcabinet.socket.bean.OverTimeNoticeResTioBean;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * 超时通知
 */

public class OverTimeMessageHandler implements BaseMessageComponent {

    @Override
    public void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData originalData, String textData, int messageType, boolean isNeedResult) {
        LogCat.i("msg", "收到消息超时aaaaaaaaaaaaaaaaaaa");
        try {
            OverTimeNoticeResTioBean overTimeNoticeResTioBean;
            // Malformed JSON throws here, and the catch below logs it, so nothing is stored or
            // acknowledged.
            overTimeNoticeResTioBean = JSONObject.parseObject(textData, OverTimeNoticeResTioBean.class);
            SystemMessageEntity entity = new SystemMessageEntity();
            entity.setMessageId(overTimeNoticeResTioBean.getMessageId());
            entity.setType(overTimeNoticeResTioBean.getType());
            entity.setTime(overTimeNoticeResTioBean.getTime());
            entity.setPushTime(overTimeNoticeResTioBean.getPushTime());
            entity.setNoticeType(overTimeNoticeResTioBean.getNoticeType());
            // The row starts with isRead 0, and the whole textData is kept as its message body.
            entity.setIsRead(0);
            entity.setMessageBody(textData);
            entity.setDesc(overTimeNoticeResTioBean.getDesc());
            entity.setAccount(SPUtils.getAccount());
            // No event is posted after this insert, so anything watching for new messages learns
            // of this one only by other means.
            AppDatabase.getInstance(MainApplication.getInstance()).systemMessage()
                    .insertItem(entity);

            if (isNeedResult) {
                ReceveMessageReqBean receveMessageBean = new ReceveMessageReqBean();
                // Socket acknowledgement: type CTOS_MSG_C with the received id in receveMsgId,
                // addressed to the bean's to value.
                receveMessageBean.setType(MessageTypeDefine.CTOS_MSG_C.getType());
                receveMessageBean.setReceveMsgId(entity.getMessageId());
                receveMessageBean.setTo(overTimeNoticeResTioBean.getTo());
                manager.send(new MsgJsonBean<>(receveMessageBean));
                // A second acknowledgement over HTTP, which puts the same id in messageId instead
                // of receveMsgId.
                receiveMessage(entity.getMessageId(), overTimeNoticeResTioBean.getTo());
            }
        } catch (Exception e) {
            // getMessage() can be null, for example for an exception thrown without a message.
            LogCat.e("msg", e.getMessage());
        }
    }


    /**
     * Enqueues an asynchronous HTTP receipt; success is ignored, and on failure only the server
     * message is shown as a toast.
     */
    private void receiveMessage(String messageId, String acceptorName) {
        ReceveMessageReqBean bean = new ReceveMessageReqBean();
        bean.setMessageId(messageId);
        bean.setTo(acceptorName);
        RetrofitUtil.getInstance().create(ApiService.class).receiveMessage(bean).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes loginRes) {

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }
}
