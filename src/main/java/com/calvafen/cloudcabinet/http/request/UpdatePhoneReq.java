/*
 * Mutable bean of five String fields with getter/setter pairs and no logic.
 */
package com.calvafen.cloudcabinet.http.request;

public class UpdatePhoneReq {
    private String id;
    private String receiveTel;
    private String privateId;
    /**
     * oldTel, newTel and receiveTel are independent fields: nothing here checks that they differ,
     * that oldTel matches receiveTel, or that any of them is a well-formed number, so such checks
     * fall to whatever consumes the object.
     */
    private String oldTel;
    private String newTel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getPrivateId() {
        return privateId;
    }

    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public String getOldTel() {
        return oldTel;
    }

    public void setOldTel(String oldTel) {
        this.oldTel = oldTel;
    }

    public String getNewTel() {
        return newTel;
    }

    public void setNewTel(String newTel) {
        this.newTel = newTel;
    }
}
