/*
 * Relays a drop-into-cabinet abnormal notice to the UI. The body is parsed into a
 * CabinetAbnormalBean and posted on the default EventBus as a CabinetAbnormalEvent for any
 * subscriber.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.event.CabinetAbnormalEvent;
import com.calvafen.cloudcabinet.socket.bean.CabinetAbnormalBean;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 投件异常
 */

public class PutCabinetAbnormalHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        LogCat.i("msg", "投柜异常");
        // There is no try/catch here, so a parse exception propagates out of processMessage and
        // out of registHandler too.
        CabinetAbnormalBean cabinetAbnormalBean = JSONObject.parseObject(messageBody, CabinetAbnormalBean.class);
        EventBus.getDefault().post(new CabinetAbnormalEvent(cabinetAbnormalBean));
    }
}
