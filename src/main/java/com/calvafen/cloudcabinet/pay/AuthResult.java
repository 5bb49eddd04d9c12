/*
 * The constructor copies resultStatus and result out of a raw map, then splits result on "&" and
 * keeps three prefixed values, optionally trimming one surrounding quote from each.
 */
package com.calvafen.cloudcabinet.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果。result 是 "&" 连接的 key=value，从中取 result_code、auth_code、alipay_open_id
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * removeBrackets strips the double quotes some SDK versions put around each value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            // A null map leaves every field null.
            return;
        }
        // Keys are matched by exact name, and any key other than resultStatus or result is
        // ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            // Without a result entry there is nothing to split, so the three parsed fields stay
            // null.
            return;
        }
        // For example, "result_code=a&auth_code=b" yields resultCode "a" and authCode "b"; a pair
        // with no known prefix is skipped, and a repeated prefix keeps its last value.
        for (String value : result.split("&")) {
            if (value.startsWith("alipay_open_id=")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
            } else if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            // Each end is checked on its own, so a lone leading or trailing quote is still
            // removed, and a value that is just one quote character becomes an empty string.
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private String getValue(String header, String data) {
        // Drops the prefix by its length only, because callers have already matched it with
        // startsWith; an entry such as "auth_code=" gives an empty string.
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
