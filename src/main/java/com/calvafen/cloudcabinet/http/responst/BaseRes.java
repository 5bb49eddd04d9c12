package com.calvafen.cloudcabinet.http.responst;

/**
 * Envelope of every gateway answer: success is the text "true" when the call worked, otherwise
 * errorCode and errorMsg say why; count is the total of a list query.
 */
public class BaseRes {

    private String success;
    private String errorCode;
    private String errorMsg;
    private String count;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
