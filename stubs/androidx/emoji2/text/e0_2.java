package androidx.emoji2.text;

/** Stand-in for emoji2's TypefaceEmojiSpan (obfuscated name as the app calls it): a is its rasterizer. */
public class e0_2 extends u_2 {
    public final d0_2 a;

    public e0_2(d0_2 rasterizer) {
        this.a = rasterizer;
    }
}
