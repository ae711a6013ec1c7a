/*
 * Checks Android runtime permissions and, when any are missing, asks for them through
 * RxPermissions, then reports to a PermissionListener with an int command chosen by the caller
 * (999 when none is given). The activity path and the fragment path work the same way. Each
 * reports success at once if checkPermission already passes. Otherwise it requests the permissions
 * and, on a true result, checks again before choosing success or failure. The other overloads only
 * fill in that default command, or take the activity or fragment from the listener itself, and
 * then delegate.
 */
package com.raldera.shop.okhttps;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ModelPermissionImpl {


    /**
     * activity申请权限
     *
     * @param permissionCommand 权限的标识
     * @param activity 当前的activity
     * @param permissionListener 权限回调
     * @param permission  权限，可多个
     */
    public void requestPermission(final int permissionCommand, final FragmentActivity activity,
                                  final PermissionListener permissionListener, final String... permission) {

        // Fast path: when every permission is already granted, the listener is called
        // synchronously and no RxPermissions is created. An empty permission list also lands here,
        // because checkPermission returns true for it.
        if (checkPermission(activity, permission)) {
            permissionListener.permissionSuccess(permissionCommand);
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // request emits a Boolean that is true only when all requested permissions were
            // granted, so the listener is called later, after the user answers the system dialog.
            rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {

                        // A true result is confirmed once more against checkSelfPermission before
                        // success is reported.
                        if (checkPermission(activity, permission)) {
                            permissionListener.permissionSuccess(permissionCommand);
                        } else {
                            permissionListener.permissionFail(permissionCommand);
                        }
                    } else {
                        permissionListener.permissionFail(permissionCommand);
                    }
                }
            });
        }
    }

    /**
     * 申请权限判断
     *
     * @param context
     * @param permissions
     * @return 全部权限都已授予时返回true
     */
    public boolean checkPermission(Context context, String... permissions) {
        // Stops at the first permission not granted: with CAMERA granted and RECORD_AUDIO denied,
        // index 0 passes and index 1 returns false.
        for (int i = 0; i < permissions.length; i++) {
            int checkcallPhonePermission = ActivityCompat.checkSelfPermission(context, permissions[i]);
            if (checkcallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * fragment申请权限
     *
     * @param permissionCommand
     * @param fragment
     * @param permissionListener
     * @param permission
     */
    public void requestPermission(final int permissionCommand, final Fragment fragment,
                                  final PermissionListener permissionListener, final String... permission) {

        if (checkPermission(fragment.getActivity(), permission)) {
            permissionListener.permissionSuccess(permissionCommand);
        } else {
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The host is read again when the result arrives. If the fragment has been
                    // detached by then, the method returns without calling the listener, so
                    // neither success nor failure is reported.
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity == null) {
                        return;
                    }
                    if (aBoolean) {

                        if (checkPermission(fragmentActivity, permission)) {
                            permissionListener.permissionSuccess(permissionCommand);
                        } else {
                            permissionListener.permissionFail(permissionCommand);
                        }
                    } else {
                        permissionListener.permissionFail(permissionCommand);
                    }
                }
            });
        }
    }

    /**** 其他方法 **/
    private final int REQUESTPERMISSIONDEFAULTCODE = 999;

    /**
     * Both of these overloads tag results with the default 999, so one listener cannot tell their
     * results apart by command.
     */
    public void requestPermission(Fragment fragment, PermissionListener listener, String... permission) {
        requestPermission(REQUESTPERMISSIONDEFAULTCODE, fragment, listener, permission);
    }

    public void requestPermission(FragmentActivity activity, PermissionListener listener, String... permission) {
        requestPermission(REQUESTPERMISSIONDEFAULTCODE, activity, listener, permission);
    }

    /**
     * The listener also serves as the host. A FragmentActivity is tried before a Fragment, and
     * anything else gets a NullPointerException instead of a request. That includes null, because
     * instanceof is false for null.
     */
    public void requestPermission(PermissionListener listener, String... permission) {
        if (listener instanceof FragmentActivity) {
            requestPermission(REQUESTPERMISSIONDEFAULTCODE, (FragmentActivity) listener, listener, permission);
        } else if (listener instanceof Fragment) {
            requestPermission(REQUESTPERMISSIONDEFAULTCODE, (Fragment) listener, listener, permission);
        } else {
            throw new NullPointerException("Activity or Fragment can not be null");
        }
    }

    /**
     * Same dispatch as above, but it keeps the caller's command, so one listener can tell several
     * requests apart.
     */
    public void requestPermission(int permissionCommand, PermissionListener listener, String... permission) {
        if (listener instanceof FragmentActivity) {
            requestPermission(permissionCommand, (FragmentActivity) listener, listener, permission);
        } else if (listener instanceof Fragment) {
            requestPermission(permissionCommand, (Fragment) listener, listener, permission);
        } else {
            throw new NullPointerException("Activity or Fragment can not be null");
        }
    }
}
