package com.calvafen.cloudcabinet.http.request;

/**
 * No accessors are declared, so only tools that read private fields directly can fill or read
 * these values.
 */
public class SaveRoleReq {

    /**
     * roleCode : admin
     * roleName : 超级管理员
     * roleType : SYS_USER
     * roleLevel : SYS_USER
     * roleDesc : 超级管理员
     */

    private String roleCode;
    private String roleName;
    private String roleType;
    private String roleLevel;
    private String roleDesc;

}
