package net;

/** Uploads a file (avatar and similar) under a key; plain stand-in that does not upload. */
public final class Uploader {
    public static final Uploader instance = new Uploader();

    public void upload(String key, String path, String name, int type, Object tag, Object callback) {
    }
}
