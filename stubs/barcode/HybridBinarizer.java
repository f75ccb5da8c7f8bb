package barcode;

import com.google.zxing.c_2;

/** Stand-in for ZXing's HybridBinarizer (plain stand-in). */
public final class HybridBinarizer extends Binarizer {
    public HybridBinarizer(c_2 source) {
        super(source);
    }
}
