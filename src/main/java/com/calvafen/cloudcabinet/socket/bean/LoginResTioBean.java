package com.calvafen.cloudcabinet.socket.bean;

/**
 * Socket login answer; code is Code.SUCCESS when the login is accepted.
 */
public class LoginResTioBean extends TioMessageBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class Code {
        public static final int SUCCESS = 1;
    }
}
