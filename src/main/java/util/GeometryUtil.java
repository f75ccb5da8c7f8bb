package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.AppContext;

/** Network state of the device, read from the ConnectivityManager of the app's context. */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** Whether a network is connected; true when the app's context is not set yet (nothing to ask). */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Context context = AppContext.instance.getContext();
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
