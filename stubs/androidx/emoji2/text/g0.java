package androidx.emoji2.text;

import android.text.SpannableStringBuilder;
import android.text.Spannable;

/** Stand-in for emoji2's UnprecomputeTextOnModificationSpannable (obfuscated name as the app calls it). */
public class g0 extends SpannableStringBuilder {
    public g0(Spannable text) {
        super(text);
    }
}
