package bundleutil;

/** Stand-in for a library's release callback (R8-renamed). */
public interface ReleaseCallback {
    void release(Object value);
}
