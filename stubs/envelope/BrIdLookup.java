package envelope;

import android.util.SparseArray;

/** Stand-in for the data binding mapper's generated BR id lookup (no bindable ids: empty). */
public final class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<>();

    private BrIdLookup() {
    }
}
