package app.media;

import android.text.TextUtils;

/**
 * Pinyin of names for sorting contacts: Chinese characters become their latin spelling (ICU's Han-Latin
 * transliteration where the platform has it), the result in upper case without spaces; other text stays as it is.
 */
public final class PinyinHelper {
    private static Object transliterator;
    private static boolean initialized;

    private PinyinHelper() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (Throwable e) {
            transliterator = null;
        }
    }

    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        init();
        String latin = text;
        if (transliterator != null) {
            try {
                latin = ((android.icu.text.Transliterator) transliterator).transliterate(text);
            } catch (Throwable e) {
                latin = text;
            }
        }
        return latin.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
    }
}
