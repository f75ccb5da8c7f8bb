/* Part of the stand-in server (stubs/standin): the web pages under /api/web/ and the HTTP-DNS service under /api/dns/. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web pages and its HTTP-DNS service, computed from what the stand-in keeps:
 * <ul>
 * <li>{@code web/find/}: the find page, a plain page listing the groups the stand-in keeps, each linking to its page
 * {@code web/find/group/<group_no>} (its name and its members' names; an unknown group is a 404);</li>
 * <li>{@code dns/resolve?name=&type=}: a DNS JSON answer ({@code Status}, {@code Answer} records of {@code name, type,
 * TTL, data}). The hosts it knows are this machine's (the loopback's name), answered with the loopback address for
 * type 1 (A records; other types get no record); any other name is {@code Status 3} (no such name) with the zone's
 * SOA record as {@code Authority}. Each query is printed on the console.</li>
 * </ul>
 */
final class WebApi {
    static final int TTL = 600;

    private final Wallet wallet;

    WebApi(Wallet wallet) {
        this.wallet = wallet;
    }

    /** The answer of a web or DNS call ({@link AccountApi#NONE} when the call is none of them, null when sent). */
    JsonElement route(HttpExchange exchange, String call) throws IOException {
        if (call.equals("dns/resolve")) {
            return resolve(query(exchange.getRequestURI().getRawQuery()));
        }
        if (call.equals("web/find/")) {
            StringBuilder body = new StringBuilder("<h1>Groups</h1>");
            for (Wallet.Group group : wallet.groups.values()) {
                body.append("<p><a href=\"group/").append(group.id).append("\">").append(escape(group.name))
                        .append("</a> (").append(group.members.size()).append(" members)</p>");
            }
            return page(exchange, "Discover", body);
        }
        if (call.startsWith("web/find/group/")) {
            Wallet.Group group = wallet.groups.get(call.substring("web/find/group/".length()));
            if (group == null) {
                throw new Wallet.Refusal(404, "no such group");
            }
            StringBuilder body = new StringBuilder("<h1>").append(escape(group.name)).append("</h1><p>Members: ");
            for (String uid : group.members) {
                body.append(uid.equals(group.members.get(0)) ? "" : ", ").append(escape(wallet.nameOf(uid)));
            }
            return page(exchange, group.name, body.append("</p><p><a href=\"../\">Discover</a></p>"));
        }
        return AccountApi.NONE;
    }

    private static JsonObject resolve(Map<String, String> query) {
        String name = query.getOrDefault("name", "");
        String type = query.getOrDefault("type", "1");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        JsonObject answer = new JsonObject();
        boolean known = name.equalsIgnoreCase(loopback.getHostName());
        answer.addProperty("Status", known ? 0 : 3);
        JsonArray records = new JsonArray();
        if (known && type.equals("1") && loopback instanceof Inet4Address) {
            records.add(record(name, 1, loopback.getHostAddress()));
        }
        if (!known) {
            records.add(record(".", 6, "standin. hostmaster.standin. 1 3600 600 86400 60"));
        }
        answer.add(known ? "Answer" : "Authority", records);
        System.out.println("dns: " + name + " type " + type + " -> " + (known ? records : "no such name"));
        return answer;
    }

    private static JsonObject record(String name, int type, String data) {
        JsonObject record = new JsonObject();
        record.addProperty("name", name);
        record.addProperty("type", type);
        record.addProperty("TTL", TTL);
        record.addProperty("data", data);
        return record;
    }

    static JsonElement page(HttpExchange exchange, String title, CharSequence body) throws IOException {
        byte[] page = ("<html><head><title>" + escape(title) + "</title></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
        return null;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
