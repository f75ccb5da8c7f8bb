package com.google.zxing;

/** Stand-in for ZXing's FormatException (a code was found but could not be decoded). */
public final class FormatException extends Exception {
    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
        super(null, null, false, false);
    }

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
