/*
 * Maps each socket message type number to a label, a handler object and an isoline flag. Entries
 * with a null handler are the ones the client sends (CTOS), plus the unhandled replies 7
 * (open-door test) and 0. Each handler instance is created once, when the enum class initialises,
 * and is shared by every message of that type. The type numbers are the values GdxService and
 * PulseData write into outgoing beans.
 */
package com.calvafen.cloudcabinet.socket;

import com.calvafen.cloudcabinet.socket.handler.CainetAutherAgreeMessageHandler;
import com.calvafen.cloudcabinet.socket.handler.KickResMessageHandler;
import com.calvafen.cloudcabinet.socket.handler.LoginMessageResHandler;
import com.calvafen.cloudcabinet.socket.handler.NoticeAuthorizHandler;
import com.calvafen.cloudcabinet.socket.handler.OverTimeMessageHandler;
import com.calvafen.cloudcabinet.socket.handler.PickupInfoMessageFailedHandler;
import com.calvafen.cloudcabinet.socket.handler.PickupInfoMessageRefuseHandler;
import com.calvafen.cloudcabinet.socket.handler.PickupInfoToDoorRefuseHandler;
import com.calvafen.cloudcabinet.socket.handler.PingMessageHandler;
import com.calvafen.cloudcabinet.socket.handler.PutCabinetAbnormalHandler;
import com.calvafen.cloudcabinet.socket.handler.PutCabinetFailHandler;
import com.calvafen.cloudcabinet.socket.handler.RefreshAdminCabinetBoxHandler;
import com.calvafen.cloudcabinet.socket.handler.RefreshResHandler;
import com.calvafen.cloudcabinet.socket.handler.SendNotificationMessageHandler;
import com.calvafen.cloudcabinet.socket.handler.WaitPayMissHandler;

public enum MessageTypeDefine {
    CTOS_MSG_C(0,"消息回执",null),
     CTOS_MSG_LOGIN(1,"登录",null),
    STOC_MSG_LOGIN(2,"登录响应",new LoginMessageResHandler()),
     CTOS_MSG_PING(3,"ping",null),
    STOC_MSG_PING(4,"ping响应",new PingMessageHandler()),
    STOC_MSG_KICK(5,"服务器发送互踢",new KickResMessageHandler()),
    CTOS_MSG_OPENDOOR_TEST(6,"测试开门",null),
    STOC_MSG_OPENDOOR_TEST(7,"开门响应",null),
    /**
     * Entries that pass true here set isoline. Every entry built with the three-argument
     * constructor keeps the field's default of false.
     */
    STOC_MSG_AUTHORIZATION_REQ(8,"云柜并柜授权请求通知",new NoticeAuthorizHandler(),true),
    STOC_MSG_AUTHORIZATION_AGREEN_REQ(9,"云柜并柜授权同意通知",new CainetAutherAgreeMessageHandler(),true),
    STOC_MSG_OVERTIME_REQ(10,"云柜超时时间",new OverTimeMessageHandler(),true),
    CTOS_MSG_LOGINOUT_REQ(11,"退出登录",null),
    SENd_MESSAGE_NOTIFICATION_REQ(13,"寄件消息通知",new SendNotificationMessageHandler(),true),
    I_PICKUP_MESSAGE_INFO_FAILED(14,"取件通知发送失败",new PickupInfoMessageFailedHandler(),true),
    I_PICKUP_MESSAGE_INFO_REFUSE(15,"待取件单用户拒收",new PickupInfoMessageRefuseHandler(),true),
    I_PICKUP_MESSAGE_TODOOR_REFUSE(16,"拒收要求上门取件",new PickupInfoToDoorRefuseHandler(),true),


    //柜子命令。
    I_COURIER_CANCEL_OPEN(103611,"快递员取消开锁",new RefreshResHandler()),
    /**
     * Cabinet command codes start at 103611. Several types share the RefreshResHandler class, but
     * each entry constructs its own instance.
     */
    I_COURIER_CHANGE_OPNE(103612,"快递员换格口开锁",new RefreshResHandler()),
    I_COURIER_COMPLETE_OPEN(103613,"快递员投柜开锁",new RefreshResHandler()),
    I_COURIER_OUT_OPEN(103614,"快递员取件开锁",new RefreshResHandler()),
    /**
     * 103631 is declared between 103614 and 103615, so declaration order does not follow the
     * numbers and ordinal() cannot stand in for the type.
     */
    I_COURIER_OUT_OPEN_ADMIN(103631,"管理员批量刷新格口",new RefreshAdminCabinetBoxHandler()),
    I_COURIER_ERR_OPEN(103615,"快递员误操作开锁",new RefreshResHandler()),
    I_COURIER_L_T_JJ_OPEN(103647,"快递员寄件取件开锁",new RefreshResHandler()),
    I_COURIER_L_T_BACK_OPEN(103648,"快递员退回寄件单开锁",new RefreshResHandler()),
    /**
     * 1036888 has seven digits, unlike the six-digit cabinet codes, so a lookup must match the
     * exact int value.
     */
    I_COURIER_DIALOG_MISS(1036888,"待支付弹窗消失",new WaitPayMissHandler()),
    /**
     * This entry and the next have the same label. They differ only by type, 1036110 versus
     * 1036111, and by handler.
     */
    I_PICKUP_MESSAGE_CABINET_REFUSE(1036110,"投柜异常订单",new PutCabinetAbnormalHandler(),true),
    I_PICKUP_MESSAGE_CABINET_FAIL(1036111,"投柜异常订单",new PutCabinetFailHandler(),true),
    ;
    private int type;
    private String text;
    /**
     * Despite its name, this field holds the handler instance. It is typed Object, so callers must
     * cast it.
     */
    private Object beanName;
    private boolean isoline=false;

    MessageTypeDefine(int type, String text, Object beanName) {
        this.type = type;
        this.text = text;
        this.beanName = beanName;
    }

    MessageTypeDefine(int type, String text, Object beanName,boolean isoline) {
        this.type = type;
        this.text = text;
        this.beanName = beanName;
        this.isoline=isoline;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters change the shared enum constant for the whole process. For example, setType on
     * CTOS_MSG_LOGIN changes the number every later login frame sends.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public boolean isIsoline() {
        return isoline;
    }

    public void setIsoline(boolean isoline) {
        this.isoline = isoline;
    }
}
