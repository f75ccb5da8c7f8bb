package com.bumptech.glide.load.engine;

/** Stand-in for Glide's GlideException: a failed load. */
public class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
