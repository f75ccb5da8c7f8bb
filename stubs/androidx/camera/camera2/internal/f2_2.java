package androidx.camera.camera2.internal;

import androidx.camera.core.v0_2;
import java.util.ArrayDeque;

/** Stand-in for CameraX's ZslControlImpl (obfuscated name as the app calls it): b is its image ring buffer. */
public class f2_2 {
    public final RingBuffer b = new RingBuffer();

    /** The ring buffer of recent images. */
    public static final class RingBuffer {
        private final ArrayDeque<v0_2> images = new ArrayDeque<>();

        /** enqueue. */
        public synchronized void b(v0_2 image) {
            images.addLast(image);
            while (images.size() > 3) {
                images.removeFirst();
            }
        }
    }
}
