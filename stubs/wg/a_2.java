package wg;

/** Stand-in for kotlin-reflect's FlexibleTypeMarker (repackaged obfuscated name as the app calls it). */
public interface a_2 extends b_2 {
}
