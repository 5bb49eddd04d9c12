/*
 * Declares a public class with no fields or methods, so instances carry no data.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CabinetTemplateInfo {
}
