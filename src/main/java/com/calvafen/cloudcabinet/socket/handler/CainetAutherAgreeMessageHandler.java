/*
 * Handles a cloud-cabinet authorization-agreed notice: parses the JSON text into a bean, stores it
 * as a system message for the saved account, and posts an AgreeMessageEvent carrying the bean.
 * When isNeedResult is set, it acknowledges receipt both over the socket and through an HTTP call.
 * Any exception is caught and only logged, so a failed parse or insert skips every later step.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.AgreeMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.socket.MsgJsonBean;
import com.calvafen.cloudcabinet.socket.bean.CainetAutherAgreeResTioBean;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

public class CainetAutherAgreeMessageHandler implements BaseMessageComponent {

    @Override
    public void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData originalData, String textData, int messageType, boolean isNeedResult) {
        LogCat.i("msg", "云柜授权同意通知");
        try {
            CainetAutherAgreeResTioBean cainetAutherAgreeResTioBean;
            // Malformed JSON throws here, and the catch below logs it, so nothing is stored,
            // posted or acknowledged.
            cainetAutherAgreeResTioBean = JSONObject.parseObject(textData, CainetAutherAgreeResTioBean.class);
            SystemMessageEntity entity = new SystemMessageEntity();
            entity.setMessageId(cainetAutherAgreeResTioBean.getMessageId());
            entity.setType(cainetAutherAgreeResTioBean.getType());
            entity.setTime(cainetAutherAgreeResTioBean.getTime());
            entity.setPushTime(cainetAutherAgreeResTioBean.getPushTime());
            entity.setNoticeType(cainetAutherAgreeResTioBean.getNoticeType());
            // The new row starts with isRead 0, and the whole textData is kept as its message
            // body.
            entity.setIsRead(0);
            entity.setMessageBody(textData);
            entity.setDesc(cainetAutherAgreeResTioBean.getDesc());
            // Tags the row with the account read from preferences at insert time.
            entity.setAccount(SPUtils.getAccount());
            AppDatabase.getInstance(MainApplication.getInstance()).systemMessage()
                    .insertItem(entity);
            // Posted after the insert call; subscribers receive the parsed bean itself, not the
            // stored entity.
            EventBus.getDefault().post(new AgreeMessageEvent(cainetAutherAgreeResTioBean));

            if (isNeedResult) {
                ReceveMessageReqBean receveMessageBean = new ReceveMessageReqBean();
                // Socket acknowledgement: type CTOS_MSG_C with the received id in receveMsgId,
                // addressed to the bean's to value.
                receveMessageBean.setType(MessageTypeDefine.CTOS_MSG_C.getType());
                receveMessageBean.setReceveMsgId(entity.getMessageId());
                receveMessageBean.setTo(cainetAutherAgreeResTioBean.getTo());
                manager.send(new MsgJsonBean<>(receveMessageBean));
                // A second acknowledgement over HTTP, which puts the same id in messageId instead
                // of receveMsgId.
                receiveMessage(entity.getMessageId(), cainetAutherAgreeResTioBean.getTo());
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
