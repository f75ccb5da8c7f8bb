package l3;

/** Stand-in for Glide's Options (obfuscated name as the app calls it). */
public final class h_2 {
}
