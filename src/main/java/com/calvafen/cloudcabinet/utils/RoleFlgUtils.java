package com.calvafen.cloudcabinet.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云柜角色解析
 */
public class RoleFlgUtils {

    /**
     * The account's cloudRoles value holds one role code ("0") or several joined by commas
     * ("0,1,8"). Only the roles this app has screens for are kept, in their stored order:
     * 0 递送员, 1 蛙站管理员, 8 建站人员. Null or empty gives an empty list. The list is an
     * ArrayList, because callers put it into a Bundle as Serializable.
     */
    public static List<String> roleFlg(String cloudRoles) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(cloudRoles)) {
            return list;
        }
        for (String role : cloudRoles.split(",")) {
            role = role.trim();
            if (("0".equals(role) || "1".equals(role) || "8".equals(role)) && !list.contains(role)) {
                list.add(role);
            }
        }
        return list;
    }
}
