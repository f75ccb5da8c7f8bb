package header;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

/** Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor state. */
public final class ClassHeaderBuilder {
    public static boolean lenient;
    public static final Map<Object, Object> headerKinds = new HashMap<>();

    public int[] metadataVersion;
    public String extraString;
    public int extraInt;
    public String[] data;
    public String[] strings;
    public String[] incompatibleData;
    public KotlinClassHeader.Kind kind;
    public String[] serializedParts;
}
