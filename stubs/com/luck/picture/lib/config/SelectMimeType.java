package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's SelectMimeType. */
public final class SelectMimeType {
    public static final int TYPE_ALL = 0;

    private SelectMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }
}
