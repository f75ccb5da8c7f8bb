package kotlinx.coroutines.android;

/** Stand-in for kotlinx.coroutines' Android handler dispatcher (obfuscated name as the app calls it; plain). */
public class d_2 {
}
