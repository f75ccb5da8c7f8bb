/* Part of the stand-in server (stubs/standin): the IM server's message calls under /api/ (send, read, recall, delete, pins). */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The IM server's message calls of the logged-in user, on the {@link Wallet}'s channel messages:
 * <ul>
 * <li>{@code message/send}: a message to a person (any user) or a group the sender is a member of; it gets the
 * channel's next sequence, so both sides see the channel's messages in one order;</li>
 * <li>{@code message/channel/sync}: the channel's messages as the caller sees them, in the channel's order;</li>
 * <li>{@code message/readed}: the caller read these messages of others; {@code channels/<id>/<type>}: the channel's
 * info, its {@code max_message_seq} the highest sequence of the caller's own messages someone read, {@code receipt}
 * on for a person, the caller's read receipt setting for a group;</li>
 * <li>{@code message/revoke}: the sender recalls a message (both sides see it recalled); {@code message/delete}: the
 * caller deletes messages for themselves.</li>
 * <li>{@code message/extra/action}: the caller pins a message of the channel, or unpins a pinned one (pins are the
 * channel's: every member sees them); {@code message/pinned/sync}: the channel's pinned messages.</li>
 * <li>{@code message/reminder/sync}: the caller's reminders, one (type 1) for each group message of another that
 * mentions the caller, its id the message's; {@code message/reminder/done} (a list of ids): the caller is done with
 * those.</li>
 * </ul>
 */
final class MessageApi {
    private final Wallet wallet;
    /** Ids of the pinned messages, in pin order. */
    private final java.util.Set<Long> pinned = new java.util.LinkedHashSet<>();
    /** Ids of the reminders each user is done with. */
    private final java.util.Map<String, java.util.Set<Long>> remindersDone = new java.util.HashMap<>();

    MessageApi(Wallet wallet) {
        this.wallet = wallet;
    }

    /** The answer of a message call ({@link AccountApi#NONE} when the call is none of them). */
    JsonElement route(HttpExchange exchange, String call) throws IOException {
        if (!call.startsWith("message/") && !call.startsWith("channels/")) {
            return AccountApi.NONE;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        if (call.startsWith("channels/")) {
            String[] parts = call.split("/");
            if (parts.length != 3) {
                return AccountApi.NONE;
            }
            long read = 0;
            for (Wallet.Message message : channel(caller, parts[1], Integer.parseInt(parts[2]))) {
                if (message.fromUid.equals(caller.uid) && !message.readers.isEmpty()) {
                    read = Math.max(read, message.seq);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("channel_id", parts[1]);
            info.addProperty("channel_type", Integer.parseInt(parts[2]));
            info.addProperty("name", parts[2].equals("1") ? wallet.nameOf(parts[1])
                    : wallet.groups.containsKey(parts[1]) ? wallet.groups.get(parts[1]).name : parts[1]);
            info.addProperty("max_message_seq", read);
            info.addProperty("min_message_seq", 0);
            // a person chat has read receipts; a group's is the caller's setting
            info.addProperty("receipt", parts[2].equals("1") ? 1 : caller.channelSettings.getOrDefault(parts[1],
                    java.util.Map.of()).getOrDefault("receipt", 0));
            // whether the caller locked the channel with the chat password
            JsonObject extra = new JsonObject();
            extra.addProperty("chat_pwd_on", caller.chatPwdOn.contains(parts[1]) ? 1 : 0);
            info.add("extra", extra);
            return info;
        }
        switch (call) {
            case "message/send":
                return send(caller, WalletApi.body(exchange));
            case "message/channel/sync": {
                JsonObject body = WalletApi.body(exchange);
                java.util.List<Wallet.Message> list = channel(caller, WalletApi.text(body, "channel_id"),
                        (int) WalletApi.number(body, "channel_type"));
                JsonObject answer = new JsonObject();
                answer.addProperty("start_message_seq", list.isEmpty() ? 0 : list.get(0).seq);
                answer.addProperty("end_message_seq", list.isEmpty() ? 0 : list.get(list.size() - 1).seq);
                answer.addProperty("more", 0);
                answer.add("messages", WalletJson.messages(wallet, list, caller.uid).get("messages"));
                return answer;
            }
            case "message/readed": {
                JsonObject body = WalletApi.body(exchange);
                java.util.Set<String> ids = new java.util.HashSet<>();
                body.getAsJsonArray("message_ids").forEach(id -> ids.add(id.getAsString()));
                for (Wallet.Message message : channel(caller, WalletApi.text(body, "channel_id"),
                        (int) WalletApi.number(body, "channel_type"))) {
                    if (ids.contains(String.valueOf(message.id)) && !message.fromUid.equals(caller.uid)) {
                        message.readers.add(caller.uid);
                    }
                }
                return WalletJson.status(200, "read");
            }
            case "message/revoke": {
                Wallet.Message message = find(caller, WalletApi.body(exchange));
                if (!message.fromUid.equals(caller.uid)) {
                    throw new Wallet.Refusal(403, "only the sender recalls a message");
                }
                message.revoked = true;
                return WalletJson.status(200, "recalled");
            }
            case "message/delete":
                find(caller, WalletApi.body(exchange)).deletedFor.add(caller.uid);
                return WalletJson.status(200, "deleted");
            case "message/extra/action": {
                Wallet.Message message = find(caller, WalletApi.body(exchange));
                synchronized (pinned) {
                    if (pinned.remove(message.id)) {
                        return WalletJson.status(200, "unpinned");
                    }
                    pinned.add(message.id);
                }
                return WalletJson.status(200, "pinned");
            }
            case "message/pinned/sync":
                return pins(caller, WalletApi.body(exchange));
            case "message/reminder/sync":
                return reminders(caller);
            case "message/reminder/done": {
                com.google.gson.JsonArray ids = com.google.gson.JsonParser.parseString(new String(
                        exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
                synchronized (remindersDone) {
                    ids.forEach(id -> remindersDone.computeIfAbsent(caller.uid, uid -> new java.util.HashSet<>())
                            .add(id.getAsLong()));
                }
                return WalletJson.status(200, "done");
            }
            default:
                return AccountApi.NONE;
        }
    }

    /** The reminders of the group messages of others that mention the caller. */
    private JsonElement reminders(Wallet.User caller) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (Wallet.Message message : wallet.messagesFor(caller, null, 2)) {
            JsonObject payload = message.payload == null ? null
                    : com.google.gson.JsonParser.parseString(message.payload).getAsJsonObject();
            JsonElement uids = payload != null && payload.has("mention")
                    ? payload.getAsJsonObject("mention").get("uids") : null;
            if (message.fromUid.equals(caller.uid) || uids == null || !uids.isJsonArray()
                    || !uids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(caller.uid))) {
                continue;
            }
            JsonObject reminder = new JsonObject();
            reminder.addProperty("id", message.id);
            reminder.addProperty("message_id", String.valueOf(message.id));
            reminder.addProperty("message_seq", message.seq);
            reminder.addProperty("channel_id", message.channelId);
            reminder.addProperty("channel_type", 2);
            reminder.addProperty("reminder_type", 1);
            reminder.addProperty("uid", caller.uid);
            reminder.addProperty("text", "[Someone mentioned you]");
            reminder.addProperty("version", message.id);
            synchronized (remindersDone) {
                reminder.addProperty("done", remindersDone.getOrDefault(caller.uid, java.util.Set.of())
                        .contains(message.id) ? 1 : 0);
            }
            reminder.addProperty("publisher", message.fromUid);
            list.add(reminder);
        }
        return list;
    }

    private JsonElement send(Wallet.User caller, JsonObject body) {
        String channelId = WalletApi.text(body, "channel_id");
        int channelType = (int) WalletApi.number(body, "channel_type");
        if (channelId == null || (channelType == 1 ? !wallet.users.containsKey(channelId)
                : !wallet.sees(caller.uid, channelId, channelType, caller.uid))) {
            throw new Wallet.Refusal(403, "not a channel of yours: " + channelId);
        }
        if (!body.has("payload") || !body.get("payload").isJsonObject()) {
            throw new Wallet.Refusal(400, "payload missing");
        }
        Wallet.Message message = wallet.post(caller.uid, channelId, channelType, WalletApi.text(body, "client_msg_no"),
                wallet.now());
        message.payload = body.get("payload").toString();
        JsonElement setting = body.get("setting");
        message.receipt = setting != null && setting.isJsonObject() && setting.getAsJsonObject().has("receipt")
                ? setting.getAsJsonObject().get("receipt").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("message_id", String.valueOf(message.id));
        answer.addProperty("message_seq", message.seq);
        answer.addProperty("client_msg_no", message.clientMsgNo);
        answer.addProperty("timestamp", message.time);
        return answer;
    }

    /**
     * The channel's pinned messages the caller sees, in pin order: {@code pinned_messages} (one record each) and
     * {@code messages} (the message with its payload and {@code message_extra.is_pinned}).
     */
    private JsonObject pins(Wallet.User caller, JsonObject body) {
        java.util.Map<Long, Wallet.Message> byId = new java.util.HashMap<>();
        for (Wallet.Message message : channel(caller, WalletApi.text(body, "channel_id"),
                (int) WalletApi.number(body, "channel_type"))) {
            byId.put(message.id, message);
        }
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        java.util.List<Long> ids;
        synchronized (pinned) {
            ids = new java.util.ArrayList<>(pinned);
        }
        for (Long id : ids) {
            Wallet.Message message = byId.get(id);
            if (message == null || message.revoked) {
                continue;
            }
            JsonObject item = WalletJson.messages(wallet, java.util.List.of(message), caller.uid)
                    .getAsJsonArray("messages").get(0).getAsJsonObject();
            item.getAsJsonObject("message_extra").addProperty("is_pinned", 1);
            item.addProperty("is_deleted", 0);
            messages.add(item);
            JsonObject record = new JsonObject();
            record.addProperty("message_id", String.valueOf(message.id));
            record.addProperty("message_seq", message.seq);
            record.addProperty("channel_id", item.get("channel_id").getAsString());
            record.addProperty("channel_type", message.channelType);
            records.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("pinned_messages", records);
        answer.add("messages", messages);
        return answer;
    }

    /** The caller's messages of the channel as the caller names it. */
    private java.util.List<Wallet.Message> channel(Wallet.User caller, String channelId, int channelType) {
        return wallet.messagesFor(caller, channelId, channelType);
    }

    /** The message of the body ({@code message_id} or {@code client_msg_no}) among the caller's. */
    private Wallet.Message find(Wallet.User caller, JsonObject body) {
        String id = WalletApi.text(body, "message_id");
        String clientMsgNo = WalletApi.text(body, "client_msg_no");
        for (Wallet.Message message : wallet.messagesFor(caller, null, null)) {
            if (String.valueOf(message.id).equals(id) || (clientMsgNo != null && clientMsgNo.equals(message.clientMsgNo))) {
                return message;
            }
        }
        throw new Wallet.Refusal(404, "no such message");
    }
}
