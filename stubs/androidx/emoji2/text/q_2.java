package androidx.emoji2.text;

/** Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (obfuscated name as the app calls it). */
public interface q_2 {
    /** getResult. */
    Object e();

    /** handleEmoji: answers whether to go on. */
    boolean g(CharSequence text, int start, int end, d0_2 rasterizer);
}
