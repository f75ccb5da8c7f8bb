package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core.view.OnReceiveContentListener (obfuscated name as the app calls it). */
public interface c0_2 {
    /** onReceiveContent: answers the part of the payload it did not consume. */
    i_2 a(View view, i_2 payload);
}
