package og;

/** Stand-in for kotlin-reflect's CapturedTypeMarker (repackaged obfuscated name as the app calls it). */
public interface b_2 extends wg.c_2 {
}
