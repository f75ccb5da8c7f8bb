package decoding;

import com.google.zxing.DecodeHintType;

import decode.DecodeDefaults;

import java.util.EnumMap;

/** Stand-in for the QR scanner library's DecodeConfig (R8-renamed): hints, second pass, centre crop ratio. */
public class DecodeConfig {
    public EnumMap<DecodeHintType, Object> hints = DecodeDefaults.hints;
    public boolean tryHarder = true;
    public float cropRatio = 0.8f;
}
