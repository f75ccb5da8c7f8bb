/*
 * Immutable holder for the parts of a class's Kotlin metadata header. It does no parsing or
 * validation: each field keeps exactly what the constructor received, in the constructor's
 * argument order.
 */
package app.image;

/** Kotlin class header data read from a class's metadata annotation (plain holder). */
public final class KotlinClassInfo {
    public final Object kind;
    public final Object metadataVersion;
    public final Object data;
    public final Object incompatibleData;
    public final Object strings;
    public final Object extraString;
    public final int extraInt;

    public KotlinClassInfo(Object kind, Object metadataVersion, Object data, Object incompatibleData, Object strings,
                           Object extraString, int extraInt) {
        this.kind = kind;
        this.metadataVersion = metadataVersion;
        this.data = data;
        this.incompatibleData = incompatibleData;
        this.strings = strings;
        this.extraString = extraString;
        this.extraInt = extraInt;
    }
}
