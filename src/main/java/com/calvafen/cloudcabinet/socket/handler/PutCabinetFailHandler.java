/*
 * Relays a drop-into-cabinet failure notice. The body is parsed into the same CabinetAbnormalBean
 * used for abnormal notices, then posted on the default EventBus wrapped in a CabinetFailEvent.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.event.CabinetFailEvent;
import com.calvafen.cloudcabinet.socket.bean.CabinetAbnormalBean;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 投件失败
 */

public class PutCabinetFailHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        // The log text matches PutCabinetAbnormalHandler's, so in the log only context tells the
        // two apart; subscribers use the event class.
        LogCat.i("msg", "投柜异常");
        CabinetAbnormalBean cabinetAbnormalBean = JSONObject.parseObject(messageBody, CabinetAbnormalBean.class);
        // Parse errors are not caught here and propagate to the caller.
        EventBus.getDefault().post(new CabinetFailEvent(cabinetAbnormalBean));
    }
}
