package kotlinx.coroutines.selects;

/** Stand-in for kotlinx.coroutines' select instance (obfuscated name as the app calls it; plain). */
public class f_2 {
    /** trySelect: selects the clause with the result. */
    public boolean d(a_2 clause, Object result) {
        return false;
    }
}
