package com.google.zxing.datamatrix.decoder;

/** Stand-in for ZXing's Data Matrix DataBlock (obfuscated name as the app calls it). */
public final class d_2 {
}
