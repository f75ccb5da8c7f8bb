package kotlin.reflect.jvm.internal.impl.load.kotlin.header;

/** Stand-in for kotlin-reflect's KotlinClassHeader (only its Kind is used). */
public final class KotlinClassHeader {
    public enum Kind {
        UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART
    }

    private KotlinClassHeader() {
    }
}
