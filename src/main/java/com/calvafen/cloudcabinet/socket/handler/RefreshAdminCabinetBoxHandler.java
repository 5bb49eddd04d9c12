/*
 * Relays a refresh notice for the admin mailbox cabinets. The body is logged, parsed into an
 * AdminCabinetBoxBean, and posted on the default EventBus as a RefreshCabinetBoxEvent, so
 * subscribers receive the parsed data.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.event.RefreshCabinetBoxEvent;
import com.calvafen.cloudcabinet.socket.bean.AdminCabinetBoxBean;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷新信件箱通知
 */

public class RefreshAdminCabinetBoxHandler implements BaseMessageComponent {
    @Override
    public void processMessage(IConnectionManager connectionManager, ConnectionInfo info, String action, OriginalData originalData, String messageBody, int msgType, boolean isResMsg) {
        // The whole raw body is written to the log before parsing, so a malformed payload can be
        // seen even when parsing throws.
        LogCat.i("msg", "刷新消息" + messageBody);
        AdminCabinetBoxBean adminCabinetBoxBean= JSONObject.parseObject(messageBody,AdminCabinetBoxBean.class);
        // Nothing is stored or acknowledged; an exception from parsing is not caught here.
        EventBus.getDefault().post(new RefreshCabinetBoxEvent(adminCabinetBoxBean));
    }
}
