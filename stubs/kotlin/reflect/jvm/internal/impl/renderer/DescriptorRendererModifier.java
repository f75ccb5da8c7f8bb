package kotlin.reflect.jvm.internal.impl.renderer;

/** Stand-in for kotlin-reflect's DescriptorRendererModifier. */
public enum DescriptorRendererModifier {
    VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN,
    VALUE
}
