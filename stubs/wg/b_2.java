package wg;

/** Stand-in for kotlin-reflect's KotlinTypeMarker (repackaged obfuscated name as the app calls it). */
public interface b_2 {
}
