package app.fonts;

import app.font.FontRetrievalRunnable;

/** A pending font request and the callback to tell. */
public final class FontRequestHolder {
    public FontRetrievalRunnable callback;
}
