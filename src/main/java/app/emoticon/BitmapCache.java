package app.emoticon;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded emoticon bitmaps by asset path, limited to a number of entries. */
public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxEntries) {
        super(maxEntries);
    }
}
