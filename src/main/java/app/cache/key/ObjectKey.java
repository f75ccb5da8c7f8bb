/*
 * Wraps any non-null object as a DigestKey: the digest receives the bytes of its toString in
 * DigestKey.CHARSET, while equals and hashCode defer to the wrapped object, so two keys match
 * exactly when their objects do.
 */
package app.cache.key;

import androidx.core.util.Preconditions$zzc;

import app.load.DigestKey;
import app.util.Checks;

import java.security.MessageDigest;

public final class ObjectKey implements DigestKey {
    public final Object key;

    public ObjectKey(Object obj) {
        Checks.checkNotNull(obj, Preconditions$zzc.b(""));
        this.key = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.key.toString().getBytes(DigestKey.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.key.equals(((ObjectKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        // Renders a prefix string, the wrapped object and a closing brace.
        StringBuilder builder = new StringBuilder(Preconditions$zzc.b(""));
        builder.append(this.key);
        builder.append('}');
        return builder.toString();
    }
}
