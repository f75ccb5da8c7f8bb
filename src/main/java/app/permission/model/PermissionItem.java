/*
 * Contract for one requestable permission: whether it can be requested and is granted in a
 * context, its type and group, and whether it is a background permission.
 */
package app.permission.model;

import android.content.Context;

import com.hjq.permissions.permission.PermissionType;

/** A permission that can be requested. */
public interface PermissionItem {
    boolean isSupportRequestPermission(Context context);

    boolean isGrantedPermission(Context context);

    PermissionType getPermissionType();

    String getPermissionGroup();

    boolean isBackgroundPermission(Context context);
}
