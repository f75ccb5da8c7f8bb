package q7;

import kotlin.collections.k_2;

/** Stand-in for the voice recorder manager (obfuscated name as the app calls it): f holds the sampled amplitudes. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The amplitudes sampled while recording, one Integer per sample. */
    public final k_2 f = new k_2();

    private a_2() {
    }

    /** The single instance. */
    public static a_2 b() {
        return INSTANCE;
    }
}
