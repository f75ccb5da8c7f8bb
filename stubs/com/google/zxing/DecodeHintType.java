package com.google.zxing;

/** Stand-in for ZXing's DecodeHintType (the hints the app names). */
public enum DecodeHintType {
    PURE_BARCODE
}
