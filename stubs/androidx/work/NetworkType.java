package androidx.work;

/** Stand-in for androidx.work.NetworkType. */
public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED
}
