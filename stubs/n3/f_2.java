package n3;

import java.security.MessageDigest;

/** Stand-in for an obfuscated holder of a message digest (Glide's key hashing). */
public final class f_2 {
    public final MessageDigest a;

    public f_2(MessageDigest digest) {
        this.a = digest;
    }
}
