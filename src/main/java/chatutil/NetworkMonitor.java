package chatutil;

/** Whether the device is online, as the connectivity receiver last saw it. */
public final class NetworkMonitor {
    public volatile boolean connected = true;
}
