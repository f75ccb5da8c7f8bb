package com.google.zxing;

import java.util.EnumMap;

/** Stand-in for ZXing's Reader interface (as the app's Data Matrix reader implements it). */
public interface Reader {
    Result decode(BinaryBitmap image, EnumMap<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
