package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Stand-in for Glide's video decoder data source initializer (obfuscated name as the app calls it). */
public interface f0_2 {
    void h(MediaExtractor extractor, Object source) throws IOException;

    void m(MediaMetadataRetriever retriever, Object source);
}
