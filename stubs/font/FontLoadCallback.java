package font;

import android.graphics.Typeface;

/** Stand-in for ResourcesCompat.FontCallback (R8-renamed). */
public interface FontLoadCallback {
    void onFontRetrieved(Typeface typeface);
}
