package command;

import android.view.View;

/** Stand-in for a library view-tap role (R8-renamed). */
public interface Collector {
    boolean onViewTap(View view);
}
