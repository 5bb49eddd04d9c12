/*
 * Holds the header fields shared by every message-server frame and turns the bean into bytes for
 * sending. Subclasses only add fields. Because parse() serializes the runtime object through
 * fastjson, the getters a subclass adds end up in the same JSON body.
 */
package com.calvafen.cloudcabinet.socket.bean;

import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Fields every message-server frame carries; type picks the handler (MessageTypeDefine).
 * parse() gives this message as a frame: a 4-byte big-endian body length, then the JSON body.
 */
public class TioMessageBean {

    private int type;
    private String messageId;
    private String time;
    private String pushTime;
    private Integer noticeType;
    private String to;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(Integer noticeType) {
        this.noticeType = noticeType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public byte[] parse() {
        // Uses the platform default charset, so the receiver must decode with the same one. The
        // length prefix counts bytes, not characters.
        byte[] body = JSONObject.toJSONString(this).getBytes(Charset.defaultCharset());
        // Example: a 30-byte body gives a 34-byte buffer whose first four bytes are 00 00 00 1E.
        ByteBuffer bb = ByteBuffer.allocate(4 + body.length);
        // A new ByteBuffer is already big-endian; this call only makes the byte order explicit.
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(body.length);
        bb.put(body);
        // The buffer was sized exactly to prefix plus body, so the backing array is the whole
        // frame with no spare bytes.
        return bb.array();
    }
}
