package kotlinx.coroutines.selects;

/** Stand-in for a kotlinx.coroutines select clause (obfuscated name as the app calls it; plain). */
public class a_2 {
}
