package kotlinx.coroutines;

/** Stand-in for kotlinx.coroutines' cancellable continuation (obfuscated name as the app calls it; plain). */
public class g_2 {
    /** resumeUndispatched on the given dispatcher. */
    public void z(kotlinx.coroutines.android.d_2 dispatcher) {
    }
}
