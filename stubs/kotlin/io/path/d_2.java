package kotlin.io.path;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Stand-in for an obfuscated helper class: the typeface builder of the app's bold font (its asset path is hidden). */
public final class d_2 {
    private d_2() {
    }

    public static Typeface.Builder d(AssetManager assets) {
        return new Typeface.Builder(assets, "");
    }

    /** registerReceiver for system broadcasts (exported on Android 13 and later). */
    public static android.content.Intent t(android.content.Context context, android.content.BroadcastReceiver receiver,
                                           android.content.IntentFilter filter) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
