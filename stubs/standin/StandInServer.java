/* Part of the stand-in server (stubs/standin): its main class, the server-id lookup, the API node and the TCP node. */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers, on this machine: the server-id lookup service, the HTTP API node and the TCP
 * (IM) node of the boot path. It keeps a set of server ids, each with its OssInfo: whether it is banned
 * and which HTTP and TCP nodes it has ("self" names this stand-in's own node, anything else is given as it is), and
 * answers from what it holds:
 * <ul>
 * <li>{@code GET /serverid/<id>}: the OssInfo JSON of the id ({@code "idExist": false} for an unknown id);</li>
 * <li>{@code GET /api/}: the API node answers (what the app's endpoint probe asks);</li>
 * <li>{@code /api/<call>}: the account calls ({@link AccountApi}: login, register, codes, profile, PC and
 * third-party login, files) and the wallet and envelope API (/work/tools/WALLET-API.md), answered by
 * {@link WalletApi} from the {@link Wallet}'s state, seeded from a JSON file (default stubs/standin/wallet.json, next
 * to the ids file) that is read again when it changes; tests seed their own through {@link #addUser},
 * {@link #addGroup}, {@link #setBalance} and replace the clock through {@link #setClock};</li>
 * <li>TCP node: accepts connections (what the app's TCP probe opens) and closes them.</li>
 * </ul>
 * The ids come from a JSON file ({@code {"ids": {"<id>": {"ban": false, "http": ["self"], "tcp": ["self"]}}}}) that
 * is read again whenever it changes, so an id can be changed while the app runs; tests change them through
 * {@link #putServerId}.
 * <p>Run: {@code mvn -B compile exec:java@standin} (ports 18080 and 18081, ids from stubs/standin/server-ids.json,
 * wallet seed from stubs/standin/wallet.json, {@code -Dstandin.wallet} to change it);
 * the app's lookup setting ({@code app.serverid.urls}) defaults to this machine's port 18080.
 */
public final class StandInServer {
    public static final String SELF = "self";

    private final HttpServer http;
    private final ServerSocket tcp;
    private final Path idsFile;
    private long idsFileModified = -1;
    private final Map<String, JsonObject> ids = new LinkedHashMap<>();
    private final Wallet wallet = new Wallet();
    private final WalletApi walletApi;
    private volatile boolean running;

    /** Ids from the file (none if null), wallet seed from wallet.json next to it (an empty wallet if none). */
    public StandInServer(int httpPort, int tcpPort, Path idsFile) throws IOException {
        this(httpPort, tcpPort, idsFile, idsFile == null ? null : idsFile.resolveSibling("wallet.json"));
    }

    public StandInServer(int httpPort, int tcpPort, Path idsFile, Path walletFile) throws IOException {
        this.walletApi = new WalletApi(wallet, walletFile);
        wallet.reloadIfChanged(walletFile);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        this.tcp = new ServerSocket(tcpPort, 50, loopback);
        this.idsFile = idsFile;
        http.createContext("/serverid/", this::lookup);
        http.createContext("/api/", this::api);
    }

    public static void main(String[] args) throws IOException {
        int httpPort = Integer.parseInt(System.getProperty("standin.http.port", "18080"));
        int tcpPort = Integer.parseInt(System.getProperty("standin.tcp.port", "18081"));
        Path file = Paths.get(System.getProperty("standin.ids", "stubs/standin/server-ids.json"));
        Path walletFile = Paths.get(System.getProperty("standin.wallet", "stubs/standin/wallet.json"));
        StandInServer server = new StandInServer(httpPort, tcpPort, file, walletFile);
        server.start();
        System.out.println("stand-in server: lookup " + server.lookupUrl() + ", API node " + server.apiUrl()
                + ", TCP node " + server.tcpAddress() + ", ids from " + file.toAbsolutePath() + ", wallet from "
                + walletFile.toAbsolutePath());
    }

    public void start() {
        running = true;
        http.start();
        Thread acceptor = new Thread(this::acceptLoop, "stand-in tcp node");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        running = false;
        http.stop(0);
        try {
            tcp.close();
        } catch (IOException ignored) {
            // closing
        }
    }

    /** The lookup url template the app's setting takes ({@code %s} is the server id). */
    public String lookupUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/serverid/%s";
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String tcpAddress() {
        return "127.0.0.1:" + tcp.getLocalPort();
    }

    /** Adds or changes a server id: banned or not, with or without this stand-in's API node and TCP node. */
    public synchronized void putServerId(String id, boolean ban, boolean apiNode, boolean tcpNode) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ban", ban);
        JsonArray httpNodes = new JsonArray();
        if (apiNode) {
            httpNodes.add(SELF);
        }
        JsonArray tcpNodes = new JsonArray();
        if (tcpNode) {
            tcpNodes.add(SELF);
        }
        entry.add("http", httpNodes);
        entry.add("tcp", tcpNodes);
        ids.put(id, entry);
    }

    public synchronized void removeServerId(String id) {
        ids.remove(id);
    }

    /** Adds a user who can log in (no pay password yet), or changes the one with that uid; balance in cents. */
    public void addUser(String uid, String username, String password, String name, long balanceCents) {
        wallet.addUser(uid, username, password, name, balanceCents);
    }

    /** Adds or replaces a group channel (channel type 2) with its members' uids. */
    public void addGroup(String groupNo, String name, String... memberUids) {
        wallet.addGroup(groupNo, name, Arrays.asList(memberUids));
    }

    /** Sets a user's balance (cents); written as an {@code adjustment} bill. */
    public void setBalance(String uid, long cents) {
        wallet.setBalance(uid, cents);
    }

    /** The last code the stand-in's SMS sent to the phone for the purpose (register, forgetpwd, login). */
    public String smsCode(String purpose, String zone, String phone) {
        return walletApi.accounts.codeSent(purpose, zone, phone);
    }

    /** Replaces the clock that stamps envelopes, claims and bills and decides the 24 h expiry. */
    public void setClock(Clock clock) {
        wallet.setClock(clock);
    }

    private synchronized void reloadIds() throws IOException {
        if (idsFile == null || !Files.exists(idsFile)) {
            return;
        }
        long modified = Files.getLastModifiedTime(idsFile).toMillis();
        if (modified == idsFileModified) {
            return;
        }
        idsFileModified = modified;
        JsonObject root = JsonParser.parseString(Files.readString(idsFile)).getAsJsonObject();
        ids.clear();
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("ids").entrySet()) {
            ids.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
    }

    /** The OssInfo of an id, computed from what the stand-in holds. */
    synchronized JsonObject ossInfo(String id) throws IOException {
        reloadIds();
        JsonObject info = new JsonObject();
        JsonObject entry = ids.get(id);
        info.addProperty("idExist", entry != null);
        if (entry == null) {
            return info;
        }
        info.addProperty("appKey", id);
        info.addProperty("ban", entry.has("ban") && entry.get("ban").getAsBoolean());
        info.addProperty("version", "1");
        JsonObject endpoints = new JsonObject();
        endpoints.add("http", nodes(entry.getAsJsonArray("http"), apiUrl()));
        endpoints.add("tcp", nodes(entry.getAsJsonArray("tcp"), tcpAddress()));
        endpoints.add("ws", new JsonArray());
        info.add("endpoints", endpoints);
        return info;
    }

    private static JsonArray nodes(JsonArray names, String self) {
        JsonArray nodes = new JsonArray();
        if (names == null) {
            return nodes;
        }
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i).getAsString();
            JsonObject node = new JsonObject();
            node.addProperty("ip", SELF.equals(name) ? self : name);
            node.addProperty("sort", i + 1);
            nodes.add(node);
        }
        return nodes;
    }

    private void lookup(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = URLDecoder.decode(path.substring("/serverid/".length()), StandardCharsets.UTF_8);
        if (id.isEmpty()) {
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.startsWith("id=")) {
                id = URLDecoder.decode(query.substring(3), StandardCharsets.UTF_8);
            }
        }
        send(exchange, 200, ossInfo(id));
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if ("/api/".equals(path)) {
            JsonObject ok = new JsonObject();
            ok.addProperty("status", 200);
            send(exchange, 200, ok);
            return;
        }
        walletApi.handle(exchange, path.substring("/api/".length()));
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void acceptLoop() {
        while (running) {
            try (Socket socket = tcp.accept()) {
                socket.getOutputStream().flush();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }
}
