package com.tencent.thumbplayer.tcmedia.utils;

import java.util.Collection;

/** Stand-in for ThumbPlayer's CollectionUtils. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
