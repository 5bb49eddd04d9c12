/*
 * Holds static settings for calls to the Alipay open-platform gateway: app and partner
 * identifiers, RSA and RSA2 key strings, request charset, signature type and order timeouts. The
 * key, charset and signature-type fields are not final, so any class can reassign them at runtime
 * and every later reader sees the change.
 */
package com.calvafen.cloudcabinet.config;

/**
 * 
 * 配置常量
 */

public class AlipayConfig {

	// 应用id
	public static final String APPID = "YOUR_ALIPAY_APP_ID";

	// 商户的私钥
	public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

	// 公钥
	public static String RSA_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgPPlZ6YASn8Tz23UJR5faPLmU02Dw7vOtDyl6ClHOmj/KN2ES4xT1viCf/A4YHBKuY7JJS7iynrTld8h8XO3qwEJoTs/xXC69mdqZgclrwqwoxyEatG8gtWY5LqpeM2NSjCghAk6Cc16/JffZCnPc6+KvfO/P9WveK4g9UOO2Zb/2VSXep+PmEaZYU+c+/5CbjSOx4tPAWgJMjn7wzS7Cts3FUvyk93AQBH1NaKl+t7rd+sDmYOkpxbBt3yk7oCTCxPytrLX0sO2VkU1VmlZweP20LC7SoA8wUPtSyFUeEzYlXvfybVbGahXaNYWNfPUz1BpGAW63wYt3Dfgicgx0wIDAQAB";

	/**
	 * Partner identifier; final like APPID, unlike the key fields beside it.
	 */
	public static final String PID = "YOUR_ALIPAY_PID";
	public static String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
	/**
	 * Holds the same public key text as RSA_PUBLIC, but as a separate field, so reassigning one
	 * does not update the other.
	 */
	public static String RSA2_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgPPlZ6YASn8Tz23UJR5faPLmU02Dw7vOtDyl6ClHOmj/KN2ES4xT1viCf/A4YHBKuY7JJS7iynrTld8h8XO3qwEJoTs/xXC69mdqZgclrwqwoxyEatG8gtWY5LqpeM2NSjCghAk6Cc16/JffZCnPc6+KvfO/P9WveK4g9UOO2Zb/2VSXep+PmEaZYU+c+/5CbjSOx4tPAWgJMjn7wzS7Cts3FUvyk93AQBH1NaKl+t7rd+sDmYOkpxbBt3yk7oCTCxPytrLX0sO2VkU1VmlZweP20LC7SoA8wUPtSyFUeEzYlXvfybVbGahXaNYWNfPUz1BpGAW63wYt3Dfgicgx0wIDAQAB";

	// 请求网关地址
	public static final String ALI_REQUEST_TRANSER_URL = "https://openapi.alipay.com/gateway.do";

	// 编码
	public static String charset = "UTF-8";

	// 签名类型
	public static String sigType = "RSA2";

	// 支付超时
	public static final String timeout_express = "10m";
	/**
	 * Uses the same number-plus-unit form as timeout_express, so this is 2 minutes against 10
	 * minutes there.
	 */
	public static final String timeout_qcode = "2m";
	public static final String TARGET_ID = "";

}
