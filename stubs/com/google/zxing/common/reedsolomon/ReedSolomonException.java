package com.google.zxing.common.reedsolomon;

/** Stand-in for ZXing's ReedSolomonException (too many errors to correct). */
public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
