/*
 * Request body carrying a config type and a toSysId. Both are Strings that stay null until set,
 * and the toSysId accessors sit above their field.
 */
package com.calvafen.cloudcabinet.http.request;

public class CabinetConfigReq {
    private String configType;

    public String getToSysId() {
        return toSysId;
    }

    public void setToSysId(String toSysId) {
        this.toSysId = toSysId;
    }

    private String toSysId;

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }
}
