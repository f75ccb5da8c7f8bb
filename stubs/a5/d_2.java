package a5;

/** Stand-in for an R8-named library role of the chat screen (obfuscated name as the app calls it; plain). */
public interface d_2 {
}
