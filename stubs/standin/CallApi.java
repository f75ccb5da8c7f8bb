/* Part of the stand-in server (stubs/standin): the call service's config and signalling under /api/ (rtc/...). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The call service as the call SDK stand-in and the app reach it, computed from what it keeps:
 * <ul>
 * <li>{@code rtc/config}: the call service's app id and the caller's signature for it;</li>
 * <li>{@code rtc/call} starts a call from the caller to users (a person, or members of a group); a call rings until
 * it is accepted, rejected, cancelled, or after 60 seconds unanswered, and ends at once as busy when no callee can
 * ring and one is in a call (ringing or accepted), else as offline (no callee holds a login);
 * {@code rtc/call/<id>/accept|reject|hangup};
 * {@code rtc/call/<id>} its state;</li>
 * <li>{@code rtc/calls}: the caller's calls whose end the caller's app has not heard of yet, and the calls ringing
 * for the user (incoming), each once ({@code rtc/call/<id>/seen}).</li>
 * </ul>
 * A call ringing or going on in a channel is that channel's call state in the conversation sync.
 */
final class CallApi {
    static final long RING_SECONDS = 60;

    static final class Call {
        String id;
        String from;
        List<String> to = new ArrayList<>();
        String channelId;
        int channelType;
        String media;
        String status = "ringing";
        long started;
        long answered;
        long ended;
        boolean callerSeen;
        boolean calleeSeen;
    }

    private final Wallet wallet;
    final Map<String, Call> calls = new LinkedHashMap<>();

    CallApi(Wallet wallet) {
        this.wallet = wallet;
    }

    JsonElement route(HttpExchange exchange, String call) throws IOException {
        if (!call.startsWith("rtc/")) {
            return AccountApi.NONE;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        expire();
        if (call.equals("rtc/config")) {
            JsonObject config = new JsonObject();
            config.addProperty("appId", "1400000001");
            config.addProperty("sign", Integer.toHexString((caller.uid + ":rtc").hashCode()));
            return config;
        }
        if (call.equals("rtc/call")) {
            JsonObject body = WalletApi.body(exchange);
            Call started = new Call();
            started.id = UUID.randomUUID().toString().replace("-", "");
            started.from = caller.uid;
            started.channelType = (int) WalletApi.number(body, "channel_type");
            started.channelId = WalletApi.text(body, "channel_id");
            started.media = WalletApi.text(body, "media");
            body.getAsJsonArray("to").forEach(uid -> started.to.add(uid.getAsString()));
            if (started.to.isEmpty() || !started.to.stream().allMatch(wallet.users::containsKey)) {
                throw new Wallet.Refusal(400, "no such user to call");
            }
            started.started = wallet.now();
            // no callee can ring: one already in a call (ringing or accepted) is busy, one with no login offline
            boolean busy = started.to.stream().anyMatch(this::inCall);
            if (started.to.stream().allMatch(uid -> inCall(uid) || wallet.tokenOf(uid) == null)) {
                started.status = busy ? "busy" : "offline";
                started.ended = started.started;
            }
            calls.put(started.id, started);
            return json(started);
        }
        if (call.equals("rtc/calls")) {
            JsonArray list = new JsonArray();
            for (Call known : calls.values()) {
                boolean mine = known.from.equals(caller.uid) && !known.callerSeen && !known.status.equals("ringing")
                        && !known.status.equals("accepted");
                boolean incoming = known.to.contains(caller.uid) && known.status.equals("ringing") && !known.calleeSeen;
                if (mine || incoming) {
                    list.add(json(known));
                }
            }
            return list;
        }
        String[] parts = call.split("/");
        Call known = parts.length >= 3 ? calls.get(parts[2]) : null;
        if (known == null || (!known.from.equals(caller.uid) && !known.to.contains(caller.uid))) {
            throw new Wallet.Refusal(404, "no such call");
        }
        String action = parts.length == 4 ? parts[3] : "";
        switch (action) {
            case "":
                return json(known);
            case "accept":
            case "reject":
                if (!known.status.equals("ringing") || known.from.equals(caller.uid)) {
                    throw new Wallet.Refusal(400, "the call is not ringing for you");
                }
                known.status = action.equals("accept") ? "accepted" : "rejected";
                known.answered = wallet.now();
                known.ended = action.equals("reject") ? known.answered : 0;
                return json(known);
            case "hangup":
                if (known.status.equals("ringing") && known.from.equals(caller.uid)) {
                    known.status = "canceled";
                } else if (known.status.equals("accepted")) {
                    known.status = "ended";
                }
                known.ended = wallet.now();
                return json(known);
            case "seen":
                if (known.from.equals(caller.uid)) {
                    known.callerSeen = true;
                } else {
                    known.calleeSeen = true;
                }
                return json(known);
            default:
                throw new Wallet.Refusal(404, "no such call action");
        }
    }

    /** The channels with a call ringing or going on, as the user sees them (the conversation sync's call states). */
    JsonArray channelStates(Wallet.User user) {
        expire();
        JsonArray states = new JsonArray();
        for (Call known : calls.values()) {
            boolean live = known.status.equals("ringing") || known.status.equals("accepted");
            if (live && (known.from.equals(user.uid) || known.to.contains(user.uid))) {
                JsonObject state = new JsonObject();
                state.addProperty("channel_id", known.channelType == 1 && known.channelId.equals(user.uid)
                        ? known.from : known.channelId);
                state.addProperty("channel_type", known.channelType);
                state.addProperty("calling", 1);
                JsonObject info = new JsonObject();
                JsonArray participants = new JsonArray();
                participants.add(known.from);
                known.to.forEach(participants::add);
                info.add("calling_participants", participants);
                state.add("call_info", info);
                states.add(state);
            }
        }
        return states;
    }

    /** An {@code rtc_call} command for each call ringing for the user (what the IM server tells the callee). */
    JsonArray incoming(Wallet.User user) {
        expire();
        JsonArray cmds = new JsonArray();
        for (Call known : calls.values()) {
            if (known.status.equals("ringing") && known.to.contains(user.uid)) {
                JsonObject cmd = new JsonObject();
                cmd.addProperty("cmd", "rtc_call");
                cmd.add("param", json(known));
                cmds.add(cmd);
            }
        }
        return cmds;
    }

    private boolean inCall(String uid) {
        return calls.values().stream().anyMatch(known -> (known.status.equals("ringing")
                || known.status.equals("accepted")) && (known.from.equals(uid) || known.to.contains(uid)));
    }

    private void expire() {
        for (Call known : calls.values()) {
            if (known.status.equals("ringing") && wallet.now() - known.started >= RING_SECONDS) {
                known.status = "no_answer";
                known.ended = known.started + RING_SECONDS;
            }
        }
    }

    private static JsonObject json(Call known) {
        JsonObject body = new JsonObject();
        body.addProperty("call_id", known.id);
        body.addProperty("from_uid", known.from);
        JsonArray to = new JsonArray();
        known.to.forEach(to::add);
        body.add("to", to);
        body.addProperty("channel_id", known.channelId);
        body.addProperty("channel_type", known.channelType);
        body.addProperty("media", known.media);
        body.addProperty("status", known.status);
        body.addProperty("duration", known.status.equals("ended") ? known.ended - known.answered : 0);
        return body;
    }
}
