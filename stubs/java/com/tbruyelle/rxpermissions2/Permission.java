// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): a small working replacement written for this
// project; one permission's answer as RxPermissions.requestEach emits it.
package com.tbruyelle.rxpermissions2;

/**
 * 单个权限的申请结果。
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would still show the dialog again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
