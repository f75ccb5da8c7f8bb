package fab;

import android.view.ViewGroup;

/** Stand-in for ExtendedFloatingActionButton's Size (R8-renamed). */
public interface FabSize {
    int getAvailableWidth();

    int getHeight();

    int getExtendedPaddingTop();

    int getExtendedPaddingBottom();

    ViewGroup.LayoutParams createLayoutParams();
}
