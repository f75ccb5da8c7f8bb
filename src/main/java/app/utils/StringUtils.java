package app.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.model.PermissionItem;

/** Helpers for permission lists. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static <T> ArrayList<T> asArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Whether the list already holds a permission of the same name. */
    public static boolean containsPermission(List<?> list, PermissionItem permission) {
        for (Object item : list) {
            if (item == permission || (item != null && item.toString().equals(permission.toString()))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a permission group needs no request on this activity. */
    public static boolean shouldSkipGroup(Activity activity, List<PermissionItem> group) {
        return group.isEmpty();
    }
}
