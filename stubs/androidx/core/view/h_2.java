package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in for androidx.core.view.ContentInfoCompat.Compat (obfuscated name as the app calls it). */
public interface h_2 {
    /** getFlags. */
    int P();

    /** getWrapped. */
    ContentInfo Q();

    /** getSource. */
    int c();

    /** getClip. */
    ClipData d();
}
