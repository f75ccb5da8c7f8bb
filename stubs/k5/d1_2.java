package k5;

/** Stand-in for an R8-named library role with an item lookup (obfuscated name as the app calls it). */
public interface d1_2 {
    Object getItem(Object tag);
}
