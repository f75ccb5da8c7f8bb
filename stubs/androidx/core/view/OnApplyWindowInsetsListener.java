/*
 * Maps a view and its insets to the insets it answers.
 */
package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core.view.OnApplyWindowInsetsListener. */
public interface OnApplyWindowInsetsListener {
    s2_2 onApplyWindowInsets(View view, s2_2 insets);
}
