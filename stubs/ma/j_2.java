package ma;

/** Stand-in for an R8-named library factory (plain): k0() makes its product. */
public interface j_2 {
    k_2 k0();
}
