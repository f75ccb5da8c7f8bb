package androidx.emoji2.text;

/** Stand-in for an obfuscated emoji2 callback type (name as the app calls it). */
public class a0_2 {
}
