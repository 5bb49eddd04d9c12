/*
 * An Android service that keeps an OkSocket connection to the IM server open for the life of the
 * service. onCreate opens the connection and then registers the service with EventBus. The shared
 * socketActionAdapter starts the heartbeat with a PulseData packet once connected, sends a login
 * request and passes every incoming frame to RegisterMessageHandler. The callbacks share the
 * isSocketLogin flag, which gates the automatic login. Failure, disconnection, IO-thread shutdown
 * and each completed write clear the flag. A LoginSocketEvent triggers a login on the main thread,
 * and onDestroy sends a logout before it unregisters and disconnects.
 */
package com.calvafen.cloudcabinet.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.event.LoginSocketEvent;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.socket.bean.LoginOutReqTioBean;
import com.calvafen.cloudcabinet.socket.bean.LoginReqTioBean;
import com.calvafen.cloudcabinet.socket.handler.RegisterMessageHandler;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.impl.client.PulseManager;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GdxService extends Service {
    private String TAG = "SocketService";
    private IConnectionManager mManager;
    private boolean isSocketLogin=false;
    /**
     * One heartbeat object is reused for the service's lifetime and is handed to the pulse manager
     * on every successful connection.
     */
    private PulseData headPacket=new PulseData();
    @Override
    public void onCreate() {
        super.onCreate();
        LogCat.d(TAG,"onCreate");
        if (mManager!=null&&mManager.isConnect()){
            mManager.disconnect();
        }
        // connect() runs before EventBus registration, so mManager is already set when a
        // LoginSocketEvent reaches login(), which dereferences it.
        connect();
        EventBus.getDefault().register(this);
    }

    private void connect() {
        // 连接参数设置(IP,端口号),这也是必填项目,如果你是长连接,那你就可以设置心跳了
        mManager = OkSocket.open(new ConnectionInfo(HttpConstant.IM_IP,HttpConstant.PORT));
        // 调用OkSocketOptions.Builder 设置参数

        //如果你想当前参数单独对当前链接有效,那么你可以 mManager.option(OkSocketOptions);
        OkSocketOptions okSocketOptions = mManager.getOption();
        // The builder is seeded from the manager's current options, so the other defaults stay and
        // only the pulse-loss count is overridden. The library tolerates up to 1000 missed
        // heartbeat feeds before it treats the link as lost.
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder(okSocketOptions);
        builder.setPulseFeedLoseTimes(1000);
        mManager.option(builder.build());

        // The receiver is registered before connect(), so the success callback that starts the
        // heartbeat and the login cannot be missed.
        mManager.registerReceiver(socketActionAdapter);
        mManager.connect();

    }
    /**
     * Builds a login frame with type CTOS_MSG_LOGIN (1), the stored account, the AppConfig token
     * and the system id. MsgJsonBean frames it with a length prefix. It needs mManager to be
     * non-null and is called from the connection-success callback and from onEvent.
     */
    public void login(){
        LogCat.d("jjjjjjjjjjjjjjjjaaaa ", SPUtils.getAccount()+"   a"+HttpConstant.PORT+"  "+HttpConstant.IM_IP);
        LoginReqTioBean tioMessageBean=new LoginReqTioBean();
        tioMessageBean.setLoginname(SPUtils.getAccount());
        tioMessageBean.setPassword(SPUtils.getAccount());
        tioMessageBean.setType(MessageTypeDefine.CTOS_MSG_LOGIN.getType());
        tioMessageBean.setLoginToken(AppConfig.reqToken);
        tioMessageBean.setSysId(AppConfig.sysId);
        MsgJsonBean sendData = new MsgJsonBean(tioMessageBean);
        mManager.send(sendData);
    }
    /**
     * Sends a frame that carries only the type CTOS_MSG_LOGINOUT_REQ (11). It is called only from
     * onDestroy, while the manager still exists.
     */
    private void loginOut(){
        LoginOutReqTioBean tioMessageBean=new LoginOutReqTioBean();
        tioMessageBean.setType(MessageTypeDefine.CTOS_MSG_LOGINOUT_REQ.getType());
        MsgJsonBean sendData = new MsgJsonBean(tioMessageBean);
        mManager.send(sendData);
    }
    /**
     * A single callback instance receives every connection event. The same instance is
     * unregistered in onDestroy.
     */
    SocketActionAdapter socketActionAdapter=new SocketActionAdapter(){
        @Override
        public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
            LogCat.d("msg","onSocketConnectionSuccess"+ JSON.toJSONString(info));
            LogCat.d("msg","action:"+ action);
            if (mManager != null) {
                PulseManager pulseManager = mManager.getPulseManager();
                // The pulse payload is set before pulse(), so the first heartbeat already carries
                // the ping type 3.
                pulseManager.setPulseSendable(headPacket);
                pulseManager.pulse();
            }
            // The automatic login runs only while the flag is false.
            if (!isSocketLogin){
                login();
            }
        }

        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            super.onSocketConnectionFailed(info, action, e);
            LogCat.d("msg","onSocketConnectionFailed");
            LogCat.d("msg","onSocketConnectionFailed"+ JSON.toJSONString(info));
            LogCat.d("msg","onSocketConnectionFailed action:"+ action);
            // Clearing the flag lets the next successful connection send a login again. Shutdown
            // and disconnection below do the same.
            isSocketLogin=false;
        }

        @Override
        public void onSocketIOThreadStart(String action) {
            super.onSocketIOThreadStart(action);
            LogCat.d("msg","onSocketIOThreadStart");
            LogCat.d("msg","onSocketIOThreadStart action:"+ action);
        }

        @Override
        public void onSocketIOThreadShutdown(String action, Exception e) {
            super.onSocketIOThreadShutdown(action, e);
            LogCat.d("msg","onSocketIOThreadShutdown");
            LogCat.d("msg","onSocketIOThreadShutdown action:"+ action);
            isSocketLogin=false;
        }

        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            super.onSocketDisconnection(info, action, e);
            LogCat.d("msg","onSocketDisconnection");
            isSocketLogin=false;
        }

        @Override
        public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
            super.onSocketReadResponse(info, action, data);

            // No parsing happens here. The raw frame and the manager go to RegisterMessageHandler,
            // so the handlers can reply on the same connection.
            RegisterMessageHandler.registHandler(mManager,info, action, data);

        }
        @Override
        public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
            super.onSocketWriteResponse(info, action, data);
            LogCat.d("msg","onSocketWriteResponse"+JSON.toJSONString(data));
            // Every completed write clears the flag, including the login request itself.
            isSocketLogin=false;
        }
        @Override
        public void onPulseSend(ConnectionInfo info, IPulseSendable data){
            super.onPulseSend(info,data);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogCat.d(TAG,"onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogCat.d(TAG,"onBind");
        // Returning null means clients cannot bind to this service.
        return null;
    }
    /**
     * This runs on the main thread and sends a login over the current connection whatever the
     * flag's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSocketEvent event) {
        login();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogCat.d(TAG,"onDestroy");
        EventBus.getDefault().unregister(this);
        // If the connection was never opened, the method returns early and sends no logout.
        if (mManager==null){
            return;
        }
        // The logout is handed to the manager before the receiver is removed and the link is
        // closed.
        loginOut();
        mManager.unRegisterReceiver(socketActionAdapter);
        mManager.disconnect();
        mManager=null;
    }



}
