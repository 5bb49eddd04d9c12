/*
 * Declares an empty class with no fields or methods.
 */
package com.calvafen.cloudcabinet.view.home.put;

public class CabinetInfo {
}
