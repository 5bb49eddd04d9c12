/*
 * Holds one telephone string, which is set through the constructor or the setter and is never
 * checked.
 */
package com.calvafen.cloudcabinet.http.request;

public class CheckTelephoneReq {

    private String telephone;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance is built
     * with a telephone value, which may be null.
     */
    public CheckTelephoneReq(String telephone) {
        this.telephone = telephone;
    }


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
