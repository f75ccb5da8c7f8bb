package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.engine.x_2;

/** Stand-in for Glide's BitmapEncoder (obfuscated name as the app calls it): writes the bitmap to the file. */
public class b_2 {
    /** encode(resource, file, options): PNG for bitmaps with alpha, JPEG otherwise. */
    public boolean u(x_2 resource, File file, Object options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
