package font;

import android.graphics.Typeface;

/** Stand-in for material's TextAppearanceFontCallback (R8-renamed). */
public interface FontCallback {
    void applyTypeface(Typeface typeface);
}
