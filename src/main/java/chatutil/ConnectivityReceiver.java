/*
 * Broadcast receiver that sets the shared NetworkMonitor's connected flag from the active network
 * each time it fires, and does nothing while ChatUtils.networkMonitor is null.
 */
package chatutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Follows connectivity changes into {@link ChatUtils#networkMonitor}. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor monitor = ChatUtils.networkMonitor;
        if (monitor == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline, so connected
        // becomes false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        monitor.connected = info != null && info.isConnected();
    }
}
