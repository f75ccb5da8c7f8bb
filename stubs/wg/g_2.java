package wg;

/** Stand-in for kotlin-reflect's TypeConstructorMarker (repackaged obfuscated name as the app calls it). */
public interface g_2 {
}
