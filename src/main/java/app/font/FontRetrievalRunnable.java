package app.font;

import android.graphics.Typeface;

/** Receives a retrieved font. */
public interface FontRetrievalRunnable {
    void onFontRetrieved(Typeface typeface);
}
