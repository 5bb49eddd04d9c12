/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.calvafen.cloudcabinet.http.responst;

public class OrderExpressCompanyRes {

}
