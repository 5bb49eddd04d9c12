/*
 * Handles the socket login response: on success it saves the account under gdx_account and cancels
 * any pending retry; on failure it schedules one retry that posts a LoginSocketEvent after 5
 * seconds.
 */
package com.calvafen.cloudcabinet.socket.handler;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.event.LoginSocketEvent;
import com.calvafen.cloudcabinet.socket.bean.LoginResTioBean;
import com.calvafen.utils.HandlerUtil;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;

public class LoginMessageResHandler implements BaseMessageComponent {
    /**
     * One shared Runnable, so removeCallbacks cancels exactly the retry this handler instance
     * posted earlier.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new LoginSocketEvent());
        }
    };

    @Override
    public void processMessage(IConnectionManager manager, ConnectionInfo info, String action, OriginalData originalData, String textData, int messageType, boolean isNeedResult) {
        LogCat.i("msg", "登录成功响应" + textData);
        try {
            LoginResTioBean loginResTioBean = JSONObject.parseObject(textData, LoginResTioBean.class);
            // Compares against the SUCCESS constant; any other code, including an unknown one,
            // takes the retry branch.
            if (loginResTioBean.getCode() == LoginResTioBean.Code.SUCCESS) {
                SPUtils.putString("gdx_account", SPUtils.getAccount());
                HandlerUtil.removeCallbacks(run);
            } else {
                // 登录失败，5 秒后重新发起 socket 登录
                HandlerUtil.removeCallbacks(run);
                // Because the pending retry was removed just before, two failures 3 s apart
                // produce a single event, 5 s after the second.
                HandlerUtil.postDelayed(run, 5000L);
            }

        } catch (Exception e) {
            LogCat.e("msg", e.getMessage());
        }
    }
}
