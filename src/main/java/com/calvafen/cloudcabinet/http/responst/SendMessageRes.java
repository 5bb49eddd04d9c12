/*
 * BaseRes answer mapping string keys to Long values in messageIds; the getter returns the stored
 * map itself, not a copy.
 */
package com.calvafen.cloudcabinet.http.responst;

import java.util.Map;

public class SendMessageRes extends BaseRes {

    private Map<String, Long> messageIds;

    public Map<String, Long> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(Map<String, Long> messageIds) {
        this.messageIds = messageIds;
    }
}
