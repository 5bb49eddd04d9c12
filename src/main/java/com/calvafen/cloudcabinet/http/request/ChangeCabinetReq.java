/*
 * Request body carrying a batch id, an in-cabinet id, a new cabinetDtl id and a new type.
 */
package com.calvafen.cloudcabinet.http.request;

public class ChangeCabinetReq {

    /**
     * batchId : br_2Ba39394

     * newcabinetDtlId : 4403400879949955072
     * newtype : 8

     * inCabinetId :4475890960051523584
     */

    private String batchId;

    /**
     * The field is spelled with a lowercase c, so its accessors are getNewcabinetDtlId and
     * setNewcabinetDtlId, and a name-based serializer emits the key newcabinetDtlId.
     */
    private String newcabinetDtlId;
    /**
     * newtype is a boxed Integer, so it stays null when unset instead of becoming 0, as it would
     * with the int used elsewhere.
     */
    private Integer newtype;

    private String inCabinetId;



    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }



    public String getInCabinetId() {
        return inCabinetId;
    }

    public void setInCabinetId(String inCabinetId) {
        this.inCabinetId = inCabinetId;
    }

    public String getNewcabinetDtlId() {
        return newcabinetDtlId;
    }

    public void setNewcabinetDtlId(String newcabinetDtlId) {
        this.newcabinetDtlId = newcabinetDtlId;
    }

    public Integer getNewtype() {
        return newtype;
    }

    public void setNewtype(Integer newtype) {
        this.newtype = newtype;
    }
}
