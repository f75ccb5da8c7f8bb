package wg;

/** Stand-in for kotlin-reflect's RigidTypeMarker (repackaged obfuscated name as the app calls it). */
public interface d_2 extends b_2 {
}
