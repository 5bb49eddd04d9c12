/*
 * Describes one stored file: a fileUrl to fetch it, a downFileName, a memo, and a createDatetime
 * kept as an unparsed String.
 */
package com.calvafen.cloudcabinet.http.bean;

public class ViewPhotoBean {

    /**
     * Held as text; the holder neither builds nor checks the URL, so it is used as given.
     */
    private String fileUrl;
    private String downFileName;
    private String memo;
    private String createDatetime;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }
}
