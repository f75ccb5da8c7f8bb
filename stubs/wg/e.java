package wg;

/** Stand-in for kotlin-reflect's TypeArgumentListMarker (repackaged obfuscated name as the app calls it). */
public interface e {
}
