package androidx.core.content;

/** Stand-in for androidx.core.content.FileProvider: only its path helper is used here. */
public class FileProvider {
    /** removeTrailingSlash (the synthetic accessor name the decompiled code calls). */
    public static String _access$000(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
