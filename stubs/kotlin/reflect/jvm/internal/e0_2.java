package kotlin.reflect.jvm.internal;

/** Stand-in for kotlin-reflect's KDeclarationContainerImpl (obfuscated name as the app calls it; plain). */
public class e0_2 {
}
