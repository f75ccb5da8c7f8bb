package app.metadata;

/** Resolves the string and class-name table indexes of serialized Kotlin metadata. */
public interface NameResolver {
    String getString(int index);

    String getClassName(int index);

    boolean isLocalClass(int index);
}
