package com.google.zxing;

/** Stand-in for ZXing's ResultMetadataType (the keys the app names). */
public enum ResultMetadataType {
    BYTE_SEGMENTS,
    ERROR_CORRECTION_LEVEL,
    ERRORS_CORRECTED,
    SYMBOLOGY_IDENTIFIER
}
