package app.accessibility;

import android.view.View;

/** An accessibility command on a view (page to the previous item), and quiet closing of what the delegate holds. */
public interface Collector {
    boolean onNavigate(View view);

    default void closeQuietly(Throwable error) {
    }
}
