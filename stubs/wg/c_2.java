package wg;

/** Stand-in for kotlin-reflect's SimpleTypeMarker (repackaged obfuscated name as the app calls it). */
public interface c_2 extends d_2, e {
}
