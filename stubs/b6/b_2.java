package b6;

/** Stand-in for an R8-named library marker role (obfuscated name as the app calls it; plain). */
public interface b_2 {
}
