/*
 * Resolves a styled attribute to a ColorStateList. It prefers the referenced resource loaded
 * through the context and falls back to the TypedArray's own value when the attribute holds no
 * resource id, such as a literal colour, or when that load gives null.
 */
package app.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Reads colour state lists from styled attributes. */
public final class ThemeResources {
    private ThemeResources() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = context.getColorStateList(resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }
}
