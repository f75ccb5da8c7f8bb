package androidx.camera.core.impl.utils.executor;

import android.content.Context;

/** Stand-in for androidx.core's ContextCompat.getColor (obfuscated name as the app calls it). */
public final class j_2 {
    private j_2() {
    }

    public static int g(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
