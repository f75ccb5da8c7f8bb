package app.scroll;

import androidx.core.widget.NestedScrollView;

/** Told when a scroll view scrolled. */
public interface ScrollListener {
    void onScrollChanged(NestedScrollView view);
}
