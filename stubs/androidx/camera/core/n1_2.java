package androidx.camera.core;

import android.util.Size;

/** Stand-in for CameraX's SettableImageProxy (obfuscated name as the app calls it): an image with its own size and info. */
public class n1_2 implements v0_2 {
    private final v0_2 image;
    private final Size size;
    public final Object info;

    public n1_2(v0_2 image, Size size, Object info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int b() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public t0_2 L() {
        return info instanceof t0_2 ? (t0_2) info : image.L();
    }

    @Override
    public void close() {
        image.close();
    }
}
