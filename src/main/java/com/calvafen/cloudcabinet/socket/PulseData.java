/*
 * The heartbeat frame, using the same length-prefixed JSON framing as MsgJsonBean. Its body is a
 * PingReqTioBean typed CTOS_MSG_PING (3).
 */
package com.calvafen.cloudcabinet.socket;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.socket.bean.PingReqTioBean;
import com.calvafen.cloudcabinet.socket.bean.TioMessageBean;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class PulseData  extends TioMessageBean implements IPulseSendable{
    /**
     * The ping bean is built once and typed in the constructor, so each pulse re-serialises the
     * same bean.
     */
    private PingReqTioBean content=new PingReqTioBean();

    public PulseData(){
        content.setType(MessageTypeDefine.CTOS_MSG_PING.getType());
    }

    @Override
    public byte[] parse() {
        byte[] body = bodyByte(content);
        ByteBuffer bb = ByteBuffer.allocate(4 + body.length);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(body.length);
        bb.put(body);
        return bb.array();
    }
    /**
     * Unlike MsgJsonBean.bodyByte, this does not log the JSON, so repeated heartbeats add nothing
     * to the log.
     */
    public byte[] bodyByte(PingReqTioBean content) {
        String dataJson = JSONObject.toJSONString(content);
        return dataJson.getBytes(Charset.defaultCharset());
    }
}
