package app.media2;

import androidx.core.util.c_2;

/** The app's shared image engine (loads an url into an image view). */
public final class ImageLoaderHolder {
    public static final c_2 INSTANCE = new c_2(null, 0);

    private ImageLoaderHolder() {
    }
}
