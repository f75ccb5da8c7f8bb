package app.util;

import java.util.concurrent.atomic.AtomicReference;

/** Byte buffer helpers: a shared scratch buffer for copies. */
public final class BufferUtils {
    public static final AtomicReference<byte[]> SHARED_BUFFER = new AtomicReference<>();

    private BufferUtils() {
    }
}
