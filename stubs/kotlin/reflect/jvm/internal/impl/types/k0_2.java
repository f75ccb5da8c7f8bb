package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeConstructor marker as the app names it (obfuscated name; plain). */
public interface k0_2 extends wg.g_2 {
}
