package com.hjq.permissions;

import java.util.List;

/**
 * Small replacement for XXPermissions (not served): the answer to a permission request.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
