package barcode;

import com.google.zxing.c_2;

/** Stand-in for ZXing's global histogram Binarizer: holds the luminance source (plain stand-in). */
public class Binarizer {
    public final c_2 source;

    public Binarizer(c_2 source) {
        this.source = source;
    }
}
