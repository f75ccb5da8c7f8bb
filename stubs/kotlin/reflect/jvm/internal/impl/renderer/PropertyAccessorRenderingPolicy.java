package kotlin.reflect.jvm.internal.impl.renderer;

/** Stand-in for kotlin-reflect's PropertyAccessorRenderingPolicy. */
public enum PropertyAccessorRenderingPolicy {
    PRETTY, DEBUG, NONE
}
