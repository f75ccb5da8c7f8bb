package com.bumptech.glide.load;

/** Stand-in for Glide's EncodeStrategy. */
public enum EncodeStrategy {
    SOURCE, TRANSFORMED, NONE
}
