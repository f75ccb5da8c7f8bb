package gesture;

import android.view.GestureDetector;

/** Stand-in for a preview view's gesture listener (R8-merged, {@code kind} selects it; plain). */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public GestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
