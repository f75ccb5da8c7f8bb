package s5;

/** Stand-in for a Glide interface (obfuscated name as the app calls it). */
public interface b_2 {
}
