package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

/** Stand-in for Glide's DefaultImageHeaderParser.Reader (obfuscated name as the app calls it). */
public interface l_2 {
    /** read(buffer, byteCount). */
    int H(byte[] buffer, int byteCount) throws IOException;

    /** getUInt8(). */
    short J() throws IOException;

    /** getUInt16(). */
    int o() throws IOException;

    /** skip(total). */
    long skip(long total) throws IOException;
}
