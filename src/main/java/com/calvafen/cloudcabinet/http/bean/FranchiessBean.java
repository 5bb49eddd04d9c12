/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calvafen.cloudcabinet.http.bean;

public class FranchiessBean {

}
