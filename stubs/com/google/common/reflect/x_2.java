package com.google.common.reflect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.jspecify.annotations.Nullable;

/**
 * Stand-in for an R8-merged class the app reaches under this Guava name: it wraps one object in {@link #b}
 * (a listener, or the codec handed back as a codec adapter) and carries the file helpers the chat's media send uses.
 */
public class x_2 implements e9.k_2, app.chat.UploadCallback {
    public final @Nullable Object b;

    public x_2(@Nullable Object b) {
        this.b = b;
    }

    /** The form that carries a MIME type and a kind (a section payload reader as the TS extractor makes it). */
    public x_2(@Nullable String mimeType, int kind) {
        this.b = mimeType;
    }

    /** The form that carries a camera result handler (plain: keeps the first object). */
    public x_2(@Nullable Object b, @Nullable Object owner, @Nullable Object callback, int kind, boolean flag) {
        this.b = b;
    }

    /** Upload failed: passed on to the wrapped upload callback. */
    @Override
    public void onError(String msg) {
        if (b instanceof app.chat.UploadCallback) {
            ((app.chat.UploadCallback) b).onError(msg);
        }
    }

    /** Upload done: passed on to the wrapped upload callback. */
    @Override
    public void onResult2(String url) {
        if (b instanceof app.chat.UploadCallback) {
            ((app.chat.UploadCallback) b).onResult2(url);
        }
    }

    /** Visits one entry of a type mapping (nothing to record in this stand-in). */
    public void G(@Nullable Object typeContext, Map.@Nullable Entry entry) {
    }

    /** Size of the file at path in bytes (0 when it does not exist). */
    public static long N(@Nullable String path) {
        if (path == null) {
            return 0L;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    /** Whether the file at path is a GIF image (GIF87a / GIF89a header, else the .gif extension). */
    public static boolean U(@Nullable String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.isFile()) {
            byte[] header = new byte[6];
            try (InputStream in = new FileInputStream(file)) {
                int n = in.read(header);
                if (n >= 6) {
                    String magic = new String(header, 0, 6, java.nio.charset.StandardCharsets.US_ASCII);
                    return magic.equals("GIF87a") || magic.equals("GIF89a");
                }
            } catch (IOException ignored) {
            }
        }
        return path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
    }
}
