package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's SimpleType (obfuscated name as the app calls it; plain). */
public abstract class a0_2 extends x0 implements wg.c_2 {
}
