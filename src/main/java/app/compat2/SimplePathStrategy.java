/*
 * Resolves content URIs of the form /root-name/relative-path to files under the root directories
 * stored in roots, and rejects any path that escapes its root.
 */
package app.compat2;

import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.core.util.Preconditions$zzc;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class SimplePathStrategy implements PathStrategy {

    public final String authority;

    public final HashMap roots = new HashMap();

    public SimplePathStrategy(String str) {
        this.authority = str;
    }

    public static boolean isSubpath(String str, String str2) {
        String childPath = FileProvider._access$000(str);
        String parentPath = FileProvider._access$000(str2);
        // Appending a slash keeps sibling prefixes from matching: /data/files2 is not inside
        // /data/files, but /data/files/a is.
        return childPath.equals(parentPath) || childPath.startsWith(parentPath + "/");
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Splits at the first '/' after the leading one, so /images/a%20b/c.png gives root key
        // images and, after decoding, path a b/c.png.
        int indexOf = encodedPath.indexOf(47, 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(decode);
        if (file != null) {
            File file2 = new File(file, decode2);
            try {
                // Canonicalizing resolves .. segments and symbolic links, so /images/../x lands
                // outside the root and fails the subpath check with SecurityException.
                File canonicalFile = file2.getCanonicalFile();
                if (!isSubpath(canonicalFile.getPath(), file.getPath())) {
                    throw new SecurityException(Preconditions$zzc.b(""));
                }
                return canonicalFile;
            } catch (IOException e) {
                throw new IllegalArgumentException(new StringBuilder(Preconditions$zzc.b("")).append(file2).toString());
            }
        }
        // An unknown root key, like an IOException during canonicalization, surfaces as
        // IllegalArgumentException.
        throw new IllegalArgumentException(new StringBuilder(Preconditions$zzc.b("")).append(uri).toString());
    }
}
