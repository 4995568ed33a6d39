package com.pritario.talmenex.utils;

/**
 * @描述 动态权限申请回调接口
 */

public interface PermissionCallback {

    /**
     * 权限申请回调
     * @param empower true为有授权，false则相反
     */
    void empowerCallback(boolean empower);

}
