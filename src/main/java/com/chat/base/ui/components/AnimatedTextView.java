/*
 * Changes the shown text either at once or by fading out over 120 ms, setting the text, then
 * fading back in over 120 ms. While a fade runs, any request, animated or not, only overwrites the
 * pending slot, so just the latest waiting text survives; the fade-in's end action then replays
 * it.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view whose text can change with a fade; a change asked for while one runs waits in pendingText. */
public class AnimatedTextView extends TextView {
    public CharSequence pendingText;
    public boolean pendingAnimated;
    private boolean animating;

    public AnimatedTextView(Context context) {
        this(context, null);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyText(CharSequence text, boolean animated) {
        if (animating) {
            pendingText = text;
            pendingAnimated = animated;
            return;
        }
        if (!animated) {
            setText(text);
            return;
        }
        // Set before the fade starts, so calls during either half queue instead of starting a
        // second animation.
        animating = true;
        animate().alpha(0f).setDuration(120).withEndAction(() -> {
            setText(text);
            animate().alpha(1f).setDuration(120).withEndAction(() -> {
                animating = false;
                if (pendingText != null) {
                    CharSequence next = pendingText;
                    boolean nextAnimated = pendingAnimated;
                    // The slot is cleared before the recursive call so that call starts empty;
                    // e.g. A fading, then B and C asked for: only C is applied after A.
                    pendingText = null;
                    pendingAnimated = false;
                    applyText(next, nextAnimated);
                }
            }).start();
        }).start();
    }
}
