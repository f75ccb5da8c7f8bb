package ma;

/** Stand-in for an R8-named library factory product (plain). */
public interface k_2 {
}
