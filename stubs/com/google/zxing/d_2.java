package com.google.zxing;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Stand-in for ZXing's MultiFormatReader under its obfuscated name as the app calls it: hands on to the jar's
 * MultiFormatReader. The app's bitmap ({@link a_2}) holds a binarizer (barcode.Binarizer / barcode.HybridBinarizer,
 * wb.e / wb.f_2) over one of its luminance sources ({@link c_2}); the jar reads the same pixels through its own.
 */
public final class d_2 {
    /** The readers chosen by the hints (null until hints are set). */
    public Object b;
    private final MultiFormatReader reader = new MultiFormatReader();

    /** setHints */
    @SuppressWarnings("unchecked")
    public void c(Object hints) {
        reader.setHints((Map<DecodeHintType, ?>) hints);
        this.b = reader;
    }

    /** decodeWithState */
    public h_2 b(a_2 image) throws NotFoundException {
        Object binarizer = image.a;
        c_2 source;
        boolean hybrid;
        if (binarizer instanceof barcode.Binarizer) {
            source = ((barcode.Binarizer) binarizer).source;
            hybrid = binarizer instanceof barcode.HybridBinarizer;
        } else if (binarizer instanceof wb.f_2) {
            source = ((wb.f_2) binarizer).source;
            hybrid = true;
        } else {
            source = ((wb.e) binarizer).source;
            hybrid = false;
        }
        LuminanceSource luminance = source.luminance();
        Binarizer jarBinarizer = hybrid ? new HybridBinarizer(luminance) : new GlobalHistogramBinarizer(luminance);
        return new h_2(reader.decodeWithState(new BinaryBitmap(jarBinarizer)).getText());
    }

    public void reset() {
        reader.reset();
    }
}
