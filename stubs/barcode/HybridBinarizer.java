package barcode;

import com.google.zxing.c_2;

/** Stand-in for ZXing's HybridBinarizer: holds the luminance source (com.google.zxing.d_2 hands it to the jar's). */
public final class HybridBinarizer extends Binarizer {
    public HybridBinarizer(c_2 source) {
        super(source);
    }
}
