/*
 * Holds a token type and an access token as strings. The field names keep their underscores, so
 * name-based mapping uses token_type and access_token verbatim.
 */
package com.calvafen.cloudcabinet.http.bean;

public class AuthTokenInfo {

    private String token_type;
    private String access_token;

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
