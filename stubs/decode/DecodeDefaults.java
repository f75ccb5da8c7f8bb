package decode;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;

/** Stand-in for the QR scanner's default ZXing decode hints (none set). */
public final class DecodeDefaults {
    public static final EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private DecodeDefaults() {
    }
}
