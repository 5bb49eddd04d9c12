/*
 * Collects request parameters in a ConcurrentHashMap and renders them as a URL-encoded query
 * string that begins with "?".
 */
package com.calvafen.cloudcabinet.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestParams {

    protected static String ENCODING = "UTF-8";
    public ConcurrentHashMap<String, Object> urlParams;

    public RequestParams() {
        this.urlParams = new ConcurrentHashMap<>();
    }

    /**
     * Null values are skipped, so putting null neither stores nor removes a key; a null key still
     * throws from ConcurrentHashMap.
     */
    public void put(String key, Object value) {
        if (value != null) {
            urlParams.put(key, value);
        }
    }

    public String getUrlParamString() {
        return encodeParameters(urlParams, ENCODING);
    }

    /**
     * Each entry becomes key=value& with both parts encoded by URLEncoder and the value taken from
     * toString; the trailing & is then dropped and a leading ? is added. For example, {a: "1 2"}
     * gives "?a=1+2", while an empty map gives "" with no "?". Entry order follows the map's
     * iteration order.
     */
    private String encodeParameters(Map<String, Object> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue().toString(), paramsEncoding));
                encodedParams.append('&');
            }
            if (encodedParams.toString().endsWith("&")){
                return "?" + encodedParams.toString().substring(0, encodedParams.toString().length() - 1);
            }else {
                return encodedParams.toString();
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

}
