package encoding;

/** Stand-in for Glide's Options of an encoder. */
public final class EncodeOptions {
}
