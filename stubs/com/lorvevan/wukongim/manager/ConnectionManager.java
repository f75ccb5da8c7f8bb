package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the WuKongIM SDK's connection manager: there is no IM connection here; connecting syncs the
 * conversations and the reminders, as the SDK does once it is connected, and while connected the conversations are
 * synced again every few seconds (what the SDK's connection would deliver as it comes).
 */
public class ConnectionManager extends BaseManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public interface IRequestIP {
        void onResult(String ip, int port);
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    private static final long SYNC_MILLIS = 3000L;

    private volatile boolean connected;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable resync = this::resync;

    /** Connects to the IM node (no IM connection here: the state is kept) and syncs conversations and reminders. */
    public void connection() {
        connected = true;
        CmdManager.getInstance().handled.clear();
        ConversationManager.getInstance().syncChat(null);
        ReminderManager.getInstance().sync();
        main.removeCallbacks(resync);
        main.postDelayed(resync, SYNC_MILLIS);
    }

    private void resync() {
        if (connected) {
            ConversationManager.getInstance().syncChat(null);
            main.postDelayed(resync, SYNC_MILLIS);
        }
    }

    /** Disconnects; isLogout also ends the session. */
    public void disconnect(boolean isLogout) {
        connected = false;
        main.removeCallbacks(resync);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Body of the SDK's node lookup callback: hands "host:port" to the requester. */
    public static void b(ConnectionManager manager, IRequestIP requestIP, String address) {
        if (requestIP == null || address == null) {
            return;
        }
        int colon = address.lastIndexOf(':');
        if (colon <= 0) {
            requestIP.onResult(address, 0);
            return;
        }
        int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            port = 0;
        }
        requestIP.onResult(address.substring(0, colon), port);
    }
}
