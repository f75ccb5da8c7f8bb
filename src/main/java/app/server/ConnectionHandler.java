package app.server;

import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.INonBlockingConnection;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TCP probe of one node ("host:port"): once the connection is up, the node's address goes into the answer queue
 * (the first one taken wins), its connect time into the map, and the probe connection is closed.
 */
public final class ConnectionHandler implements IConnectHandler {
    public final ConcurrentHashMap connected;
    public final String address;
    public final ArrayBlockingQueue answers;

    public ConnectionHandler(ConcurrentHashMap connected, String address, ArrayBlockingQueue answers) {
        this.connected = connected;
        this.address = address;
        this.answers = answers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onConnect(INonBlockingConnection connection) throws IOException {
        connected.put(address, System.currentTimeMillis());
        answers.offer(address);
        try {
            connection.close();
        } catch (IOException ignored) {
            // the probe only needed the connection to come up
        }
        return true;
    }
}
