/*
 * BaseRes answer describing a version with four strings: versionCode, version, upgradeDesc and
 * filePath.
 */
package com.calvafen.cloudcabinet.http.responst;

public class QueryVersionRes extends BaseRes {

    /**
     * versionCode and version are both strings, so comparing them needs parsing first; compared as
     * text, "10" sorts before "9".
     */
    private String versionCode;
    private String upgradeDesc;
    private String version;
    /**
     * filePath is returned as given, with no check of its form.
     */
    private String filePath;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
