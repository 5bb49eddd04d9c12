/*
 * Request body for a version query: a numeric build code and an OS name.
 */
package com.calvafen.cloudcabinet.http.request;

public class AppVersionReq {
    /**
     * buildCode : 版本号（用int表示）
     * osName : 类型（1：android,2:ios,3：鸿蒙）
     */

    private long buildCode;
    /**
     * osName is a String even though the codes listed above are digits, so callers pass "1" rather
     * than 1.
     */
    private String osName;

    public long getBuildCode() {
        return buildCode;
    }

    public void setBuildCode(long buildCode) {
        this.buildCode = buildCode;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }
}
