package wg;

/** Stand-in for kotlin-reflect's TypeArgumentMarker (repackaged obfuscated name as the app calls it). */
public interface f_2 {
}
