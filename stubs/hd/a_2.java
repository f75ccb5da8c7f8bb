package hd;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/** Stand-in for a library callback interface of the app's MediaHelper (obfuscated name as the app calls it). */
public interface a_2 {
    void d(Bitmap bitmap, Bitmap other);

    void e() throws IOException;

    void f(String message);

    boolean i(Context context, Bitmap bitmap, float value);

    void n();

    void o(String message);

    void release();

    void t();
}
