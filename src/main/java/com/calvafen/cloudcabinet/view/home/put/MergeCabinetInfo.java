/*
 * Holds a single private boolean, vfStatus, and has no accessors.
 */
package com.calvafen.cloudcabinet.view.home.put;

public class MergeCabinetInfo {
    private boolean vfStatus;

}
