/*
 * Resolves URIs with java.net.URI instead of the RFC 3986 code in ExoPlayer's UriUtil; a base that
 * java.net.URI rejects leaves the reference unresolved.
 */
package support;

import android.net.Uri;
import android.util.Log;

/** Stand-in for ExoPlayer's UriUtil.resolveToUri and Log.w (obfuscated name as the app calls it). */
public final class Assertions {

    private Assertions() {
    }

    public static Uri resolveUri(String baseUri, String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) {
            return Uri.parse(referenceUri == null ? "" : referenceUri);
        }
        try {
            return Uri.parse(java.net.URI.create(baseUri).resolve(referenceUri == null ? "" : referenceUri).toString());
        } catch (IllegalArgumentException e) {
            return Uri.parse(referenceUri == null ? "" : referenceUri);
        }
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
