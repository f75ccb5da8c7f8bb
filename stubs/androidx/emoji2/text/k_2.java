package androidx.emoji2.text;

/** Stand-in for emoji2's MetadataRepoLoader (obfuscated name as the app calls it). */
public interface k_2 {
    /** load: reports the loaded metadata (or the failure) to the callback. */
    void a(n_2 callback);
}
