package app;

import android.os.Handler;
import android.os.Looper;

/** Holder of the application's main-thread handler (DisplayUtils posts UI work through it). */
public final class AppVersion2 {
    public static volatile Handler handler = new Handler(Looper.getMainLooper());

    private AppVersion2() {
    }
}
