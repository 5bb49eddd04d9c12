/*
 * Carries one boolean flag, onclick, given at construction and changeable through setOnclick.
 */
package com.calvafen.cloudcabinet.event;

public class SendOnclickEvent {

    private boolean onclick;

    public SendOnclickEvent(boolean onclick) {
        this.onclick = onclick;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }
}
