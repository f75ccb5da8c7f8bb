/*
 * Holds one cached SessionReport for RequestCache; toString joins a prefix string, the value and a
 * closing brace.
 */
package app.cache;

import androidx.core.util.Preconditions$zzc;

import report.SessionReport;

public final class CacheEntry {
    public SessionReport value;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(Preconditions$zzc.b(""));
        builder.append(this.value);
        builder.append('}');
        return builder.toString();
    }
}
