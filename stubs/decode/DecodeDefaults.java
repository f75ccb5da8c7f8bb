package decode;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the QR scanner's default ZXing decode hints (none set). */
public final class DecodeDefaults {
    public static final Map<Object, Object> hints = new HashMap<>();

    private DecodeDefaults() {
    }
}
