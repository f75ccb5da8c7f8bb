package com.google.zxing.qrcode.decoder;

/** Stand-in for ZXing's QR ErrorCorrectionLevel. */
public enum ErrorCorrectionLevel {
    L,
    M,
    Q,
    H
}
