package com.bumptech.glide;

/** Stand-in for an R8-merged static helper class under Glide's package (plain: hands the type back as its projection). */
public final class d_2 {
    private d_2() {
    }

    public static Object f(Object type) {
        return type;
    }

    /** CEA-608/708 SEI consumption (plain: captions in SEI messages are not extracted here). */
    public static void j(long presentationTimeUs, Object seiBuffer, Object[] outputs) {
    }

    /** findKotlinClass(finder, classId, metadataVersion): no Kotlin binary classes are found here. */
    public static kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2 q(Object finder,
            kotlin.reflect.jvm.internal.impl.name.b_2 classId, mg.f_2 metadataVersion) {
        return null;
    }
}
