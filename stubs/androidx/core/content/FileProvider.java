package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.compat2.SimplePathStrategy;

/**
 * Stand-in for androidx.core.content.FileProvider: hands the app's own files (its files folder, as
 * {@code content://<authority>/files/<path>}) to other apps read-only, the app's SimplePathStrategy mapping a uri
 * back to its file; and the path helper that strategy uses.
 */
public class FileProvider extends ContentProvider {
    private static final String ROOT = "files";

    /** removeTrailingSlash (the synthetic accessor name the decompiled code calls). */
    public static String _access$000(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** The content uri of a file in the app's files folder. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String root = context.getFilesDir().getCanonicalPath();
            String path = file.getCanonicalPath();
            if (!SimplePathStrategy.isSubpath(path, root)) {
                throw new IllegalArgumentException("Not in the files folder: " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(ROOT + "/" + Uri.encode(path.substring(root.length() + 1), "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + file, e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File fileFor(Uri uri) {
        SimplePathStrategy strategy = new SimplePathStrategy(uri.getAuthority());
        strategy.roots.put(ROOT, getContext().getFilesDir());
        return strategy.getFileForUri(uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode argument is ignored and the file always opens read-only in this stub, unlike
        // androidx's FileProvider, which opens it in the requested mode.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        File file = fileFor(uri);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // The projection is ignored here, so both columns always come back, whereas androidx's
        // FileProvider returns only the columns asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // androidx's FileProvider deletes the file and returns 1 or 0, whereas this stub throws
        // instead.
        throw new UnsupportedOperationException("No external deletes");
    }
}
