package gg;

/** Stand-in for kotlin-reflect's IntegerLiteralType marker (repackaged obfuscated name as the app calls it). */
public interface f_2 {
}
