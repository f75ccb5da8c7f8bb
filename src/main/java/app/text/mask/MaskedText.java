/*
 * Presents text as a masked CharSequence. Its length follows the wrapped text, but every character
 * reads as '●' (U+25CF), which hides the content while keeping its size.
 */
package app.text.mask;

import java.util.Arrays;

public final class MaskedText
        implements CharSequence {
    public final MaskOptions options;
    public final CharSequence text;

    public MaskedText(MaskOptions maskoptions,
            CharSequence charsequence) {
        options = maskoptions;
        text = charsequence;
    }

    @Override
    public final char charAt(int i) {
        // The index is ignored, so every position returns the mask character.
        return '\u25CF';
    }

    @Override
    public final int length() {
        return text.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // The wrapped text is sliced and re-wrapped with the same options, so slices stay masked.
        Object obj = text.subSequence(start, end);
        return new MaskedText(options, ((CharSequence) (obj)));
    }

    @Override
    public final String toString() {
        // Empty text returns "" before any array or span is built.
        int len = text.length();
        if (len == 0) {
            return "";
        }
        char[] ac = new char[len];
        Arrays.fill(ac, (char) 0x25cf);
        String s = new String(ac);
        // The mask string is wrapped in a Spannable with a 1.2× RelativeSizeSpan over all len
        // characters, and the result is returned through toString().
        Object spannable = android.text.Spannable.Factory.getInstance().newSpannable(s);
        ((android.text.Spannable) (spannable)).setSpan(new android.text.style.RelativeSizeSpan(1.2F), 0, len, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ((android.text.Spannable) (spannable)).toString();
    }
}
