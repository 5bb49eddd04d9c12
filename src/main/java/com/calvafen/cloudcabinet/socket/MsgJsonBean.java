/*
 * Turns any bean into an OkSocket sendable frame: a 4-byte big-endian length followed by the
 * bean's JSON text.
 */
package com.calvafen.cloudcabinet.socket;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.utils.LogCat;
import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class MsgJsonBean<T> implements ISendable {
    private  T content;

    public MsgJsonBean(T content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        byte[] body = bodyByte(content);
        ByteBuffer bb = ByteBuffer.allocate(4 + body.length);
        bb.order(ByteOrder.BIG_ENDIAN);
        // The prefix counts bytes in the default charset, not characters. A 20-byte JSON body
        // gives the prefix 00 00 00 14 and a 24-byte frame.
        bb.putInt(body.length);
        bb.put(body);
        return bb.array();
    }
    public byte[] bodyByte(Object content) {
        String dataJson = JSONObject.toJSONString(content);
        LogCat.d("msg",dataJson);
        return dataJson.getBytes(Charset.defaultCharset());
    }
}
