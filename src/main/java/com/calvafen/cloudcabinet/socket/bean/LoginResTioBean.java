package com.calvafen.cloudcabinet.socket.bean;

/**
 * Socket login answer; code is Code.SUCCESS when the login is accepted (JSON "code":"SUCCESS").
 */
public class LoginResTioBean extends TioMessageBean {

    private Code code;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public enum Code {
        SUCCESS
    }
}
