package app.ui;

/** Converts a long value (e.g. a timestamp between time bases). */
public interface ValueConverter {
    long convert(long value);
}
