package o5;

/** Stand-in for an R8-named library source of a list action (obfuscated name as the app calls it; plain). */
public class s_2 {
}
