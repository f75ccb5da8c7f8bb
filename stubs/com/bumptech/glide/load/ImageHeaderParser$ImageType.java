package com.bumptech.glide.load;

/** Stand-in for Glide's ImageHeaderParser.ImageType under its binary name as the app calls it. */
public enum ImageHeaderParser$ImageType {
    GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN
}
