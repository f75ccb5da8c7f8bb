package zoom;

import android.view.ViewGroup;

/** Stand-in for Material's ExtendedFloatingActionButton.Size (name as the app calls it). */
public interface Attacher {
    int getAvailableWidth();

    int getHeight();

    int getOffsetX();

    int getOffsetY();

    ViewGroup.LayoutParams createLayoutParams();
}
