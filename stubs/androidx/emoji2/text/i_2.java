package androidx.emoji2.text;

/** Stand-in for emoji2's EmojiCompat.GlyphChecker (obfuscated name as the app calls it). */
public interface i_2 {
}
