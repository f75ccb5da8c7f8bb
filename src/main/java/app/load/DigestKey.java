package app.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key that adds itself to a digest (Glide's Key). */
public interface DigestKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
