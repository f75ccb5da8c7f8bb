package com.luck.picture.lib.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

/** Stand-in for PictureSelector's SortUtils comparators (obfuscated member names as the app calls them). */
public final class SortUtils {
    private SortUtils() {
    }

    /** Folders with more media first. */
    public static int a(LocalMediaFolder first, LocalMediaFolder second) {
        return Integer.compare(second.getFolderTotalNum(), first.getFolderTotalNum());
    }

    /** Newer media first. */
    public static int b(LocalMedia first, LocalMedia second) {
        return Long.compare(second.getDateAddedTime(), first.getDateAddedTime());
    }
}
