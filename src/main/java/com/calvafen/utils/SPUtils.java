/*
 * Wraps one private SharedPreferences file, reached through the application instance. It offers
 * generic string and boolean accessors plus named getters and setters for connection settings,
 * account, token and role data. Each write is committed with apply, so a later read sees the new
 * value at once while the disk write finishes in the background. Named string accessors go through
 * putString and getString, whereas the port is stored and read as an int.
 */
package com.calvafen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvafen.cloudcabinet.MainApplication;

/**
 * The app's one SharedPreferences store. Strings default to "", the port to 0.
 */
public class SPUtils {

    /**
     * Every accessor uses this one file name, so values saved under another name are not seen.
     */
    private static final String SP_NAME = "calvafen_sp";

    private static final String KEY_URL = "Url";
    private static final String KEY_IM_IP = "Im_Ip";
    private static final String KEY_PORT = "Port";
    private static final String KEY_ACCOUNT = "Account";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_AUTHORIZATION = "Authorization";
    private static final String KEY_LOGIN_CLOUD_ROLE = "LoginCloudRole";
    private static final String KEY_LOGIN_CLOUD_ROLES = "LoginCloudRoles";
    private static final String KEY_AUTH_STATUS = "AuthStatus";

    /**
     * The preferences are looked up on each call, which works only once
     * MainApplication.getInstance() returns the application.
     */
    private static SharedPreferences getSp() {
        return MainApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply queues the disk write and returns at once, and the value is visible to later reads
        // immediately.
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    /**
     * Removes every stored value.
     */
    public static void clearSPCache() {
        // Clears every key in this file, including any written through putString or putBoolean
        // with other keys, not just the named ones.
        getSp().edit().clear().apply();
    }

    public static void putUrl(String url) {
        putString(KEY_URL, url);
    }

    public static String getUrl() {
        return getString(KEY_URL, "");
    }

    public static void putIm_Ip(String imIp) {
        putString(KEY_IM_IP, imIp);
    }

    public static String getIm_Ip() {
        return getString(KEY_IM_IP, "");
    }

    /**
     * The port is stored with putInt, so it must be read with getInt. getPort returns 0 when no
     * port was saved.
     */
    public static void putPort(int port) {
        getSp().edit().putInt(KEY_PORT, port).apply();
    }

    public static int getPort() {
        return getSp().getInt(KEY_PORT, 0);
    }

    public static void putAccount(String account) {
        putString(KEY_ACCOUNT, account);
    }

    public static String getAccount() {
        return getString(KEY_ACCOUNT, "");
    }

    public static void putToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static String getToken() {
        return getString(KEY_TOKEN, "");
    }

    public static void putAuthorization(String authorization) {
        putString(KEY_AUTHORIZATION, authorization);
    }

    public static String getAuthorization() {
        return getString(KEY_AUTHORIZATION, "");
    }

    public static void putLoginCloudRole(String role) {
        putString(KEY_LOGIN_CLOUD_ROLE, role);
    }

    public static String getLoginCloudRole() {
        return getString(KEY_LOGIN_CLOUD_ROLE, "");
    }

    public static void putLoginCloudRoles(String roles) {
        putString(KEY_LOGIN_CLOUD_ROLES, roles);
    }

    public static String getLoginCloudRoles() {
        return getString(KEY_LOGIN_CLOUD_ROLES, "");
    }

    public static void putAuthStatus(String authStatus) {
        putString(KEY_AUTH_STATUS, authStatus);
    }

    public static String getAuthStatus() {
        return getString(KEY_AUTH_STATUS, "");
    }
}
