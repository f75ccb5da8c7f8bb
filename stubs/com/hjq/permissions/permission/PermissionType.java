package com.hjq.permissions.permission;

/** Stand-in for XXPermissions' permission type. */
public enum PermissionType {
    SPECIAL, DANGEROUS
}
