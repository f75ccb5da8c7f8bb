package com.google.zxing;

/**
 * Stand-in for ZXing's MultiFormatReader (obfuscated name as the app calls it). No decoder is behind it:
 * {@link #b(a_2)} always reports that no barcode was found.
 */
public final class d_2 {
    /** The readers chosen by the hints (null until hints are set). */
    public Object b;
    private Object hints;

    /** setHints */
    public void c(Object hints) {
        this.hints = hints;
        this.b = new Object[0];
    }

    /** decodeWithState: this stand-in has no decoder. */
    public h_2 b(a_2 image) throws NotFoundException {
        throw NotFoundException.getNotFoundInstance();
    }

    public void reset() {
    }
}
