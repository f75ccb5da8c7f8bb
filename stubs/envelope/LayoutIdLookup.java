package envelope;

import java.util.HashMap;

/** Stand-in for the data binding mapper's generated layout id lookup (no data-bound layouts: empty). */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>();

    private LayoutIdLookup() {
    }
}
