package com.lorvevan.wukongim.manager;

/**
 * Stand-in for the WuKongIM SDK's connection manager: there is no IM connection here; connecting syncs the
 * conversations and the reminders, as the SDK does once it is connected.
 */
public class ConnectionManager extends BaseManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public interface IRequestIP {
        void onResult(String ip, int port);
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    private volatile boolean connected;

    /** Connects to the IM node (no IM connection here: the state is kept) and syncs conversations and reminders. */
    public void connection() {
        connected = true;
        ConversationManager.getInstance().syncChat(null);
        ReminderManager.getInstance().sync();
    }

    /** Disconnects; isLogout also ends the session. */
    public void disconnect(boolean isLogout) {
        connected = false;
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
