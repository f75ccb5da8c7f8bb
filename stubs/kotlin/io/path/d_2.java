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
}
