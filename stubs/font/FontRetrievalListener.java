package font;

/** Stand-in for ResourcesCompat.FontCallback's failure side (R8-renamed). */
public interface FontRetrievalListener {
    void onFontRetrievalFailed(int reason);
}
