package androidx.core.util;

/** Stand-in for androidx.core.util.Consumer. */
public interface Consumer<T> {
    void accept(T t);
}
