/*
 * Response bean describing one template record: id, templateCode, templateType and three quantity
 * levels, maxQty, normalQty and minQty, all strings.
 */
package com.calvafen.cloudcabinet.http.responst;

public class SingleCabinetRes {

    private String templateCode;
    private String id;
    /**
     * The three quantities are text, so an ordering such as minQty below normalQty below maxQty is
     * not enforced here, and comparing them numerically needs parsing first.
     */
    private String maxQty;
    private String normalQty;
    private String minQty;
    /**
     * templateType has the same name and type as the field in SingleCabinetReq.
     */
    private String templateType;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public String getNormalQty() {
        return normalQty;
    }

    public void setNormalQty(String normalQty) {
        this.normalQty = normalQty;
    }

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
