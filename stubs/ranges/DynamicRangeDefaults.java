package ranges;

import app.chat.util.ChatCallbackAdapter;

/** Stand-in for CameraX's DynamicRangesCompat fallback (no dynamic range profiles). */
public final class DynamicRangeDefaults {
    public static final ChatCallbackAdapter fallback = null;

    private DynamicRangeDefaults() {
    }
}
