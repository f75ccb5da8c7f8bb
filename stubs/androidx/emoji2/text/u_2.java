package androidx.emoji2.text;

/** Stand-in for emoji2's EmojiSpan (obfuscated name as the app calls it); no text holds one here. */
public class u_2 {
}
