package androidx.emoji2.text;

/** Stand-in for emoji2's TypefaceEmojiRasterizer (obfuscated name as the app calls it): c its cache flags. */
public class d0_2 {
    public int c;
}
