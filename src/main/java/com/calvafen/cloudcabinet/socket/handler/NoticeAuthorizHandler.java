/*
 * Handles a cloud-cabinet authorization notice. With no saved account the message is dropped;
 * otherwise the JSON is parsed into a NoticeAuthorizaResTioBean, stored as a system message for
 * that account, and an UpdateMessageEvent(1) is posted. When isNeedResult is set, receipt is
 * acknowledged over the socket and by an HTTP call. Exceptions are caught and logged.
 */
package com.calvafen.cloudcabinet.socket.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.UpdateMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.socket.MsgJsonBean;
import com.calvafen.cloudcabinet.socket.bean.NoticeAuthorizaResTioBean;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

public class NoticeAuthorizHandler implements BaseMessageComponent {

    @Override
    public void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData originalData, String textData, int messageType, boolean isNeedResult) {
        LogCat.i("msg ", "云柜授权通知");
        // Returns before parsing, so with no account the notice is neither stored nor
        // acknowledged, even when isNeedResult is true.
        if (TextUtils.isEmpty(SPUtils.getAccount())) {
            return;
        }
        try {
            // Malformed JSON throws here, and the catch below logs it, so nothing is stored,
            // posted or acknowledged.
            NoticeAuthorizaResTioBean noticeAuthorizaResTioBean = JSONObject.parseObject(textData, NoticeAuthorizaResTioBean.class);
            SystemMessageEntity entity = new SystemMessageEntity();
            entity.setMessageId(noticeAuthorizaResTioBean.getMessageId());
            entity.setType(noticeAuthorizaResTioBean.getType());
            entity.setTime(noticeAuthorizaResTioBean.getTime());
            entity.setPushTime(noticeAuthorizaResTioBean.getPushTime());
            entity.setNoticeType(noticeAuthorizaResTioBean.getNoticeType());
            entity.setAccount(SPUtils.getAccount());
            // The row starts with isRead 0, and the whole textData is kept as its message body.
            entity.setIsRead(0);
            entity.setMessageBody(textData);
            entity.setDesc(noticeAuthorizaResTioBean.getDesc());
            AppDatabase.getInstance(MainApplication.getInstance()).systemMessage()
                    .insertItem(entity);
            // Posts the constant 1 rather than the parsed bean, unlike the agreed-notice handler's
            // event.
            EventBus.getDefault().post(new UpdateMessageEvent(1));
            if (isNeedResult) {
                ReceveMessageReqBean receveMessageBean = new ReceveMessageReqBean();
                // Socket acknowledgement: type CTOS_MSG_C with the received id in receveMsgId,
                // addressed to the bean's to value.
                receveMessageBean.setType(MessageTypeDefine.CTOS_MSG_C.getType());
                receveMessageBean.setReceveMsgId(entity.getMessageId());
                receveMessageBean.setTo(noticeAuthorizaResTioBean.getTo());


                manager.send(new MsgJsonBean<>(receveMessageBean));
                // A second acknowledgement over HTTP, which puts the same id in messageId instead
                // of receveMsgId.
                receiveMessage(entity.getMessageId(), noticeAuthorizaResTioBean.getTo());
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
