package com.google.zxing;

/** Stand-in for ZXing's EncodeHintType (the hints the app names). */
public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION,
    MARGIN
}
