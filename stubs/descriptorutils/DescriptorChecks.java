package descriptorutils;

import kotlin.reflect.jvm.internal.impl.descriptors.e;

/** Stand-in for kotlin-reflect's DescriptorUtils (R8-renamed); plain. */
public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    /**
     * Always false; kotlin-reflect detects companions.
     */
    public static boolean isCompanionObject(Object descriptor) {
        return false;
    }

    public static e getSuperClassNotAny(Object descriptor) {
        return null;
    }
}
