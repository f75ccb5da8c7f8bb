package app.tunnel;

import java.util.concurrent.ConcurrentHashMap;

/** Tunnel sessions by local port. */
public class PortRegistry {
    public final ConcurrentHashMap<Integer, SessionInfo> sessionsByPort = new ConcurrentHashMap<>();
}
