package bf;

/** Stand-in for an R8-named library listener role (obfuscated name as the app calls it; plain). */
public interface i_2 {
}
