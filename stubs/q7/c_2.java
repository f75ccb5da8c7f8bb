package q7;

/** Stand-in for an R8-merged callback role of the voice-record and permission library (obfuscated name as the app calls it). */
public interface c_2 {
    /** The permission request was answered. */
    void onResult(boolean granted);

    /** A notification without arguments (plain). */
    void j0();
}
