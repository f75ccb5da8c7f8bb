package og;

/** Stand-in for kotlin-reflect's RawType marker (repackaged obfuscated name as the app calls it). */
public interface a_2 {
}
