package androidx.emoji2.text;

/** Stand-in for emoji2's EmojiCompat.Config (obfuscated name as the app calls it): b is its metadata loader. */
public class h_2 {
    public k_2 b;

    public h_2(k_2 loader) {
        this.b = loader;
    }
}
