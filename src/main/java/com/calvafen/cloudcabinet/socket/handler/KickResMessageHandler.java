/*
 * Handles a kick message: when the message's new login token differs from this client's current
 * request token, it logs the account and posts a LoginOutEvent; with a matching token nothing
 * happens.
 */
package com.calvafen.cloudcabinet.socket.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.event.LoginOutEvent;
import com.calvafen.cloudcabinet.socket.bean.KickResTioBean;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

public class KickResMessageHandler implements BaseMessageComponent {

    @Override
    public void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData originalData, String textData, int messageType, boolean isNeedResult) {
        LogCat.i("msg", "互踢消息");
        // There is no try/catch, so malformed JSON throws out to the caller.
        KickResTioBean kickResTioBean = JSONObject.parseObject(textData, KickResTioBean.class);
        // TextUtils.equals treats two nulls as equal, so a missing token with no local token
        // causes no logout.
        if (!TextUtils.equals(kickResTioBean.getLoginNewToken(), AppConfig.reqToken)) {
            LogCat.e("msg", "退出登录 accountId=" + AppConfig.account+"  sysId" +kickResTioBean.getSysId());
            EventBus.getDefault().post(new LoginOutEvent());
        }
    }
}
