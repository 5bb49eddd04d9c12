/*
 * Declares an empty class with no state; instances carry nothing beyond their identity.
 */
package com.calvafen.cloudcabinet.http.request;

public class CheckVerifyCodeReq {

}
