package com.raldera.shop.okhttps;

/**
 * activity、fragment权限回调
 */
public interface PermissionListener {

    /**
     * 权限申请成功
     *
     * @param permissionCommand
     */
    void permissionSuccess(int permissionCommand);


    /**
     * 权限申请失败
     *
     * @param permissionCommand
     */
    void permissionFail(int permissionCommand);

}
