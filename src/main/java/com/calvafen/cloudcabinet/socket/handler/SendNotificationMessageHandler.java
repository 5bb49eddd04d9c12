/*
 * Handles a new shipping-order notice for the courier. processMessage parses the body into a
 * SendMessageResTioBean and builds an unread SystemMessageEntity. It chooses the description text
 * from openType and sendType, posts the bean to the UI as a SendMessageEvent, and stores the
 * entity. Then, only for types flagged for receipt, it acknowledges the message over the socket
 * and over HTTP through receiveMessage. One catch covers every step, so the first exception stops
 * the remaining ones and is only logged.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.SendMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.socket.MsgJsonBean;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;
import com.calvafen.cloudcabinet.socket.bean.SendMessageResTioBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 寄件消息通知
 */

public class SendNotificationMessageHandler implements BaseMessageComponent {
    /**
     * isResMsg is the isIsoline flag of the matched type definition from
     * RegisterMessageHandler.registHandler.
     */
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        LogCat.i("msg", "寄件消息通知");
        try{
            SendMessageResTioBean sendMessageResTioBean = JSONObject.parseObject(messageBody, SendMessageResTioBean.class);
            SystemMessageEntity entity = new SystemMessageEntity();
            entity.setMessageId(sendMessageResTioBean.getMessageId());
            entity.setType(sendMessageResTioBean.getType());
            entity.setTime(sendMessageResTioBean.getTime());
            entity.setPushTime(sendMessageResTioBean.getPushTime());
            entity.setNoticeType(sendMessageResTioBean.getNoticeType());
            // The entity starts unread, with the original JSON kept for later display.
            entity.setIsRead(0);
            entity.setMessageBody(messageBody);
            // Text choice: openType 45 with sendType 0 is a door pickup; 45 with sendType 1, or
            // openType 46, is a cabinet pickup. Any other combination leaves the description
            // unset.
            if(sendMessageResTioBean.getOpenType()==45){
                if(sendMessageResTioBean.getSendType()==0){
                    // Door pickup: shows the expected visit time and address. A memo that is null
                    // or empty becomes 无. Example: date 10:00, address X, memo "" give
                    // 你有新的待上门取件寄件订单。期望上门时间10:00,取件地址X,备注：无
                    entity.setDesc("你有新的待上门取件寄件订单。期望上门时间"+sendMessageResTioBean.getCollectDate()+",取件地址"+sendMessageResTioBean.getSendAddr()+",备注："+("".equals(sendMessageResTioBean.getMemo())||sendMessageResTioBean.getMemo()==null?"无":sendMessageResTioBean.getMemo()));
                }else if(sendMessageResTioBean.getSendType()==1){
                    // Cabinet pickup for openType 45: names the station, with the same memo
                    // fallback to 无.
                    entity.setDesc("你有新的待取件寄件订单。取件站点"+sendMessageResTioBean.getCabinetName()+",备注："+("".equals(sendMessageResTioBean.getMemo())||sendMessageResTioBean.getMemo()==null?"无":sendMessageResTioBean.getMemo()));
                }
            }else if(sendMessageResTioBean.getOpenType()==46){
                // openType 46 uses the same cabinet-station text, whatever its sendType.
                entity.setDesc("你有新的待取件寄件订单。取件站点"+sendMessageResTioBean.getCabinetName()+",备注："+("".equals(sendMessageResTioBean.getMemo())||sendMessageResTioBean.getMemo()==null?"无":sendMessageResTioBean.getMemo()));
            }

            entity.setAccount(SPUtils.getAccount());
            // The event is posted before the insert, so subscribers see the order even if storing
            // it then throws.
            EventBus.getDefault().post(new SendMessageEvent(sendMessageResTioBean));
            // The insert comes before the acknowledgements; if it fails, the server gets no
            // receipt.
            AppDatabase.getInstance(MainApplication.getInstance()).systemMessage().insertItem(entity);
            if(isResMsg){
                ReceveMessageReqBean receveMessageReqBean=new ReceveMessageReqBean();
                // Socket receipt: CTOS_MSG_C type, the received id as receveMsgId, addressed back
                // to the to field.
                receveMessageReqBean.setType(MessageTypeDefine.CTOS_MSG_C.getType());
                receveMessageReqBean.setReceveMsgId(entity.getMessageId());
                receveMessageReqBean.setTo(sendMessageResTioBean.getTo());
                MsgJsonBean<ReceveMessageReqBean> body = new MsgJsonBean<ReceveMessageReqBean>(receveMessageReqBean);
                connectionManager.send(body);
                // The HTTP receipt follows the socket send and is skipped if that send throws.
                receiveMessage(entity.getMessageId(),sendMessageResTioBean.getTo());
            }
        }catch (Exception e){
            // Logs only the exception message; nothing is shown to the user.
            LogCat.e("msg",e.getMessage());
        }

    }

    /**
     * Sends the receipt over HTTP, keyed by messageId and to. It is queued asynchronously, and
     * processMessage does not wait for the response.
     */
    private void receiveMessage(String messageId,String messageTo){
        ReceveMessageReqBean receveMessageReqBean=new ReceveMessageReqBean();
        receveMessageReqBean.setMessageId(messageId);
        receveMessageReqBean.setTo(messageTo);
        RetrofitUtil.getInstance().create(ApiService.class).receiveMessage(receveMessageReqBean).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                // Success is ignored; a failure shows the returned message as a toast.
                BToast.showText(msg);
            }
        });
    }
}
