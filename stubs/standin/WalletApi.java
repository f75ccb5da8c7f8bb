/* Part of the stand-in server (stubs/standin): the HTTP calls of the wallet and envelope API under /api/. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the calls of /work/tools/WALLET-API.md (paths relative to /api/) from the {@link Wallet}, the account calls
 * through {@link AccountApi}, the home screen's through {@link HomeApi}, the web pages and the HTTP-DNS service
 * through {@link WebApi}: the caller is the user whose token is in the {@code token} header (401 when unknown);
 * errors are {@code {"status", "msg"}} bodies with the same HTTP status. The seed file is read again before a call
 * when it changed.
 */
final class WalletApi {
    private static final int DEFAULT_LIMIT = 20;

    private final Wallet wallet;
    private final Path seedFile;
    private final SliderCaptcha captcha = new SliderCaptcha();
    final AccountApi accounts;
    private final HomeApi home;
    private final MessageApi messages;
    private final CallApi calls;
    private final WebApi web;
    private final MemberListApi members;
    private final FileApi files;
    private final ContactsApi contacts;

    WalletApi(Wallet wallet, Path seedFile) {
        this.wallet = wallet;
        this.seedFile = seedFile;
        this.accounts = new AccountApi(wallet, captcha);
        this.calls = new CallApi(wallet);
        this.home = new HomeApi(wallet, calls);
        this.contacts = new ContactsApi(wallet);
        this.messages = new MessageApi(wallet);
        this.web = new WebApi(wallet);
        this.members = new MemberListApi(wallet);
        this.files = new FileApi(wallet, seedFile);
    }

    void handle(HttpExchange exchange, String call) throws IOException {
        JsonElement answer;
        int status = 200;
        try {
            wallet.reloadIfChanged(seedFile);
        } catch (IOException | RuntimeException e) {
            StandInServer.send(exchange, 500, WalletJson.status(500, "seed file unreadable: " + e));
            return;
        }
        try {
            synchronized (wallet) {
                answer = route(exchange, call);
            }
        } catch (Wallet.Refusal refusal) {
            status = refusal.status;
            answer = WalletJson.status(status, refusal.getMessage());
        } catch (AccountApi.Answer refusal) {
            status = refusal.status;
            answer = refusal.body;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            answer = WalletJson.status(400, "bad request body: " + e.getMessage());
        }
        if (answer != null) {
            StandInServer.send(exchange, status, answer);
        }
    }

    private JsonElement route(HttpExchange exchange, String call) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (call.equals("captcha/slider")) {
            expect(method, "GET");
            return captcha.next(wallet.captchaX);
        }
        if (call.equals("common/appconfig")) {
            expect(method, "GET");
            return WalletJson.appConfig();
        }
        if (call.equals("common/appversion/apk")) {
            // the offered version's APK, a file next to the seed
            byte[] apk = Files.readAllBytes(seedFile.resolveSibling(wallet.appVersion.get("apk").getAsString()));
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            return null;
        }
        if (call.startsWith("common/appversion/")) {
            expect(method, "GET");
            return WalletJson.appVersion(wallet.appVersion);
        }
        JsonElement account = accounts.route(exchange, call, method, query);
        if (account != AccountApi.NONE) {
            return account;
        }
        JsonElement homeCall = home.route(exchange, call);
        if (homeCall != AccountApi.NONE) {
            return homeCall;
        }
        JsonElement contactsCall = contacts.route(exchange, call);
        if (contactsCall != AccountApi.NONE) {
            return contactsCall;
        }
        JsonElement messageCall = messages.route(exchange, call);
        if (messageCall != AccountApi.NONE) {
            return messageCall;
        }
        JsonElement rtcCall = calls.route(exchange, call);
        if (rtcCall != AccountApi.NONE) {
            return rtcCall;
        }
        JsonElement webCall = web.route(exchange, call);
        if (webCall != AccountApi.NONE) {
            return webCall;
        }
        JsonElement memberList = members.route(exchange, call);
        if (memberList != AccountApi.NONE) {
            return memberList;
        }
        JsonElement fileCall = files.route(exchange, call, method, query);
        if (fileCall != AccountApi.NONE) {
            return fileCall;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        switch (call) {
            case "wallet/open": {
                expect(method, "GET");
                String uid = query.get("uid");
                if (uid != null && !uid.isEmpty() && !uid.equals(caller.uid)) {
                    throw new Wallet.Refusal(403, "not your wallet");
                }
                return WalletJson.open(caller);
            }
            case "wallet/bills":
                expect(method, "GET");
                return WalletJson.bills(wallet, wallet.billsOf(caller), page(query), limit(query));
            case "wallet/pay_password": {
                expect(method, "POST");
                JsonObject body = body(exchange);
                wallet.setPayPassword(caller, text(body, "login_password"), text(body, "pay_password"),
                        text(body, "pay_password_confirmation"));
                return WalletJson.status(200, "pay password set");
            }
            case "redpacket/send": {
                expect(method, "POST");
                JsonObject body = body(exchange);
                Wallet.Envelope envelope = wallet.send(caller, text(body, "channel_id"),
                        (int) number(body, "channel_type"), text(body, "type"), number(body, "total_amount"),
                        (int) number(body, "count"), text(body, "greeting"), text(body, "pay_password"));
                JsonObject answer = new JsonObject();
                answer.addProperty("packet_id", envelope.id);
                return answer;
            }
            case "redpacket/received":
                expect(method, "GET");
                return WalletJson.received(wallet, wallet.claimsOf(caller), page(query), limit(query), caller.uid);
            case "redpacket/sent":
                expect(method, "GET");
                return WalletJson.sent(wallet.sentBy(caller), page(query), limit(query));
            case "friend/sync": {
                expect(method, "GET");
                String version = query.get("version");
                long since = version == null || version.isEmpty() ? 0L : parse(version, "version");
                String max = query.get("limit");
                int count = max == null || max.isEmpty() ? 1000 : Math.max(1, parse(max, "limit"));
                return WalletJson.friends(wallet, wallet.friendsOf(caller), since, count);
            }
            case "group/my":
                expect(method, "GET");
                return WalletJson.groups(wallet.groupsOf(caller));
            default:
                break;
        }
        if (call.startsWith("redpacket/")) {
            String rest = call.substring("redpacket/".length());
            if (rest.endsWith("/claim") && rest.indexOf('/') == rest.length() - "/claim".length()) {
                expect(method, "POST");
                String packetId = decode(rest.substring(0, rest.length() - "/claim".length()));
                long amount = wallet.claim(caller, packetId);
                return WalletJson.claimed(wallet, amount, wallet.envelope(caller, packetId), caller.uid);
            }
            if (!rest.isEmpty() && rest.indexOf('/') < 0) {
                expect(method, "GET");
                return WalletJson.detail(wallet, wallet.envelope(caller, decode(rest)), caller.uid);
            }
        }
        throw new Wallet.Refusal(404, "no such call: " + call);
    }

    private static void expect(String method, String wanted) {
        if (!wanted.equalsIgnoreCase(method)) {
            throw new Wallet.Refusal(405, "use " + wanted);
        }
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) {
            throw new Wallet.Refusal(400, "the body must be a JSON object");
        }
        return element.getAsJsonObject();
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long number(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            throw new Wallet.Refusal(400, key + " missing");
        }
        try {
            return value.getAsJsonPrimitive().isNumber() ? value.getAsLong() : Long.parseLong(value.getAsString().trim());
        } catch (NumberFormatException | IllegalStateException e) {
            throw new Wallet.Refusal(400, key + " is not a whole number");
        }
    }

    private static int parse(String text, String key) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Wallet.Refusal(400, key + " is not a whole number");
        }
    }

    private static int page(Map<String, String> query) {
        String page = query.get("page");
        return page == null || page.isEmpty() ? 1 : Math.max(1, parse(page, "page"));
    }

    private static int limit(Map<String, String> query) {
        String limit = query.get("limit");
        int value = limit == null || limit.isEmpty() ? DEFAULT_LIMIT : parse(limit, "limit");
        return value < 1 ? DEFAULT_LIMIT : Math.min(value, 100);
    }

    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                params.put(decode(pair), "");
            }
        }
        return params;
    }
}
