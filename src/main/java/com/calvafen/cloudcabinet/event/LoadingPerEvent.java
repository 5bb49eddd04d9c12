/*
 * Carries one int, per, which is fixed at construction because there is no setter.
 */
package com.calvafen.cloudcabinet.event;

public class LoadingPerEvent {

    private int per  ;

    public LoadingPerEvent(int per) {
        this.per = per;
    }

    public int getPer() {
        return per;
    }


}
