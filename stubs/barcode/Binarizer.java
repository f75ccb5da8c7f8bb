package barcode;

import com.google.zxing.c_2;

/**
 * Stand-in for ZXing's global histogram Binarizer: holds the luminance source (com.google.zxing.d_2 hands it to the
 * jar's).
 */
public class Binarizer {
    public final c_2 source;

    public Binarizer(c_2 source) {
        this.source = source;
    }
}
