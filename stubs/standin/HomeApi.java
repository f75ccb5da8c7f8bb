/* Part of the stand-in server (stubs/standin): the home screen's calls under /api/ (user limits, conversations). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen's calls of the logged-in user, computed from the {@link Wallet}'s users and channel messages:
 * <ul>
 * <li>{@code user/limit}: the seed's {@code user_limit} (the same for every user; none without it) with the user's
 * wallet state;</li>
 * <li>{@code conversation/sync}: the user's conversations, one per channel with messages, each with its unread count
 * (the others' messages after the user's read mark) and its recent messages; a deleted conversation shows again only
 * with messages sent after it was deleted; the channels with a call ringing or going on, and a command
 * ({@code rtc_call}) for each call ringing for the user;</li>
 * <li>{@code conversation/clearUnread} sets the read mark, {@code conversation/delete} the delete mark, of a
 * channel.</li>
 * </ul>
 */
final class HomeApi {
    private final Wallet wallet;
    private final CallApi calls;
    /** The message id up to which a user read a channel, and up to which the user deleted its conversation. */
    private final Map<String, Long> readMarks = new HashMap<>();
    private final Map<String, Long> deleteMarks = new HashMap<>();

    HomeApi(Wallet wallet, CallApi calls) {
        this.wallet = wallet;
        this.calls = calls;
    }

    /** The answer of a home call ({@link AccountApi#NONE} when the call is none of them). */
    JsonElement route(HttpExchange exchange, String call) throws IOException {
        if (!call.equals("user/limit") && !call.startsWith("conversation/")) {
            return AccountApi.NONE;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        switch (call) {
            case "user/limit": {
                JsonObject answer = new JsonObject();
                if (wallet.userLimit != null) {
                    answer.add("limit", wallet.userLimit);
                }
                answer.addProperty("account_count", caller.balance);
                answer.addProperty("password_new_set", caller.payPassword != null);
                return answer;
            }
            case "conversation/sync":
                return sync(caller);
            case "conversation/clearUnread":
            case "conversation/delete": {
                JsonObject body = WalletApi.body(exchange);
                String key = key(caller, WalletApi.text(body, "channel_id"), (int) WalletApi.number(body, "channel_type"));
                (call.endsWith("delete") ? deleteMarks : readMarks).put(key, lastMessageId(caller, key));
                return WalletJson.status(200, call.endsWith("delete") ? "conversation deleted" : "unread cleared");
            }
            default:
                throw new Wallet.Refusal(404, "no such call: " + call);
        }
    }

    private JsonObject sync(Wallet.User caller) {
        Map<String, JsonObject> conversations = new LinkedHashMap<>();
        List<Wallet.Message> messages = wallet.messagesFor(caller, null, null);
        JsonArray items = WalletJson.messages(wallet, messages, caller.uid).getAsJsonArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            Wallet.Message message = messages.get(i);
            JsonObject item = items.get(i).getAsJsonObject();
            String key = key(caller, item.get("channel_id").getAsString(), message.channelType);
            if (message.id <= deleteMarks.getOrDefault(key, 0L)) {
                continue;
            }
            JsonObject conversation = conversations.computeIfAbsent(key, k -> {
                JsonObject entry = new JsonObject();
                entry.add("channel_id", item.get("channel_id"));
                entry.addProperty("channel_type", message.channelType);
                entry.addProperty("unread", 0);
                entry.add("recents", new JsonArray());
                return entry;
            });
            if (!message.fromUid.equals(caller.uid) && message.id > readMarks.getOrDefault(key, 0L)) {
                conversation.addProperty("unread", conversation.get("unread").getAsInt() + 1);
            }
            conversation.addProperty("timestamp", message.time);
            conversation.addProperty("last_msg_seq", message.seq);
            conversation.getAsJsonArray("recents").add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", caller.uid);
        JsonArray list = new JsonArray();
        conversations.values().forEach(list::add);
        answer.add("conversations", list);
        answer.add("channel_status", calls.channelStates(caller));
        answer.add("cmds", calls.incoming(caller));
        return answer;
    }

    private static String key(Wallet.User caller, String channelId, int channelType) {
        return caller.uid + "|" + channelType + "|" + channelId;
    }

    private long lastMessageId(Wallet.User caller, String key) {
        long last = 0;
        for (Wallet.Message message : wallet.messagesFor(caller, null, null)) {
            String seen = Wallet.channelIdFor(caller.uid, message.channelId, message.channelType, message.fromUid);
            if (key.equals(key(caller, seen, message.channelType))) {
                last = Math.max(last, message.id);
            }
        }
        return last;
    }
}
