package com.google.zxing;

/** Stand-in for ZXing's BarcodeFormat (the formats the app names). */
public enum BarcodeFormat {
    DATA_MATRIX,
    QR_CODE
}
