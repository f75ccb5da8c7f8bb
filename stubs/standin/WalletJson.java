/* Part of the stand-in server (stubs/standin): the JSON answers of the wallet API, built from the Wallet's state. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Turns the {@link Wallet}'s state into the JSON the app's models read (field names as in
 * com.chat.base.entity.UserInfoEntity, com.chat.velmetix.model.* and com.chat.redenvelop.model.*). Times are epoch
 * seconds except the bills' {@code created_at}, which the bill screens show as it is ({@code yyyy-MM-dd HH:mm:ss}).
 * Channel ids are given as the viewing user sees them (a person channel is named by the other user's uid).
 */
final class WalletJson {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private WalletJson() {
    }

    static JsonObject status(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        return body;
    }

    /**
     * friend/sync: the caller's friends as FriendEntity rows ({@code uid, name, username, remark, follow, status,
     * is_deleted, version}); only those whose version is above {@code since} are sent.
     */
    static JsonArray friends(Wallet wallet, List<Wallet.Friend> friends, long since, int limit) {
        JsonArray list = new JsonArray();
        for (Wallet.Friend friend : friends) {
            if (friend.version <= since || list.size() >= limit) {
                continue;
            }
            Wallet.User user = wallet.users.get(friend.uid);
            JsonObject item = new JsonObject();
            item.addProperty("uid", friend.uid);
            item.addProperty("name", user == null ? friend.uid : user.name);
            item.addProperty("username", user == null ? "" : user.username);
            item.addProperty("remark", friend.remark);
            item.addProperty("follow", 1);
            item.addProperty("status", 1);
            item.addProperty("is_deleted", 0);
            item.addProperty("version", friend.version);
            list.add(item);
        }
        return list;
    }

    /** group/my: the caller's groups ({@code group_no, name, member_count, status, save}). */
    static JsonArray groups(List<Wallet.Group> groups) {
        JsonArray list = new JsonArray();
        for (Wallet.Group group : groups) {
            JsonObject item = new JsonObject();
            item.addProperty("group_no", group.id);
            item.addProperty("name", group.name);
            item.addProperty("member_count", group.members.size());
            item.addProperty("status", 1);
            item.addProperty("save", 1);
            list.add(item);
        }
        return list;
    }

    /** common/appconfig: the app configuration. */
    static JsonObject appConfig() {
        JsonObject body = new JsonObject();
        body.addProperty("version", 1);
        body.addProperty("can_modify_api_url", 0);
        return body;
    }

    /**
     * common/appversion/android/{version}: the seed's {@code app_version} ({@code version, desc, force, apk}) with
     * the url its APK is served at; no newer version (no download url) without it.
     */
    static JsonObject appVersion(JsonObject seed) {
        JsonObject body = new JsonObject();
        boolean offered = seed != null && seed.has("version");
        body.addProperty("app_version", offered ? seed.get("version").getAsString() : "");
        body.addProperty("os", "android");
        body.addProperty("is_force", offered && seed.has("force") && seed.get("force").getAsBoolean() ? 1 : 0);
        body.addProperty("update_desc", offered && seed.has("desc") ? seed.get("desc").getAsString() : "");
        body.addProperty("download_url", offered ? "common/appversion/apk" : "");
        return body;
    }

    /** UserInfoEntity of a login. */
    static JsonObject login(Wallet wallet, Wallet.User user) {
        JsonObject body = new JsonObject();
        body.addProperty("uid", user.uid);
        body.addProperty("name", user.name);
        body.addProperty("username", user.username);
        body.addProperty("token", wallet.tokenOf(user.uid));
        body.addProperty("im_token", wallet.tokenOf(user.uid));
        body.addProperty("rsa_public_key", wallet.rsaPublicKey());
        body.addProperty("password_new_set", user.payPassword != null);
        body.addProperty("account_count", user.balance);
        body.addProperty("zone", user.zone);
        body.addProperty("phone", user.phone);
        body.addProperty("avatar", user.avatar);
        body.addProperty("lock_screen_pwd", user.lockScreenPwd);
        body.addProperty("lock_after_minute", user.lockAfterMinute);
        body.addProperty("chat_pwd", user.chatPwd);
        return body;
    }

    /**
     * velmetix UserInfo of wallet/open; it also carries {@code status} / {@code msg} (200 when a pay password is set,
     * 400 when not) for the callers that read the answer as a CommonResponse.
     */
    static JsonObject open(Wallet.User user) {
        boolean set = user.payPassword != null;
        JsonObject body = status(set ? 200 : 400, set ? "ok" : "pay password not set");
        body.addProperty("uid", user.uid);
        body.addProperty("name", user.name);
        body.addProperty("account_count", user.balance);
        body.addProperty("password_new_set", set);
        return body;
    }

    /** BillMultiItem: one page of the bills, newest first, grouped by month. */
    static JsonObject bills(Wallet wallet, List<Wallet.Bill> all, int page, int limit) {
        ZoneId zone = wallet.clock().getZone();
        JsonObject body = new JsonObject();
        body.addProperty("page_index", page);
        body.addProperty("page_size", limit);
        body.addProperty("total", all.size());
        body.addProperty("direction", 0);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (Wallet.Bill bill : page(all, page, limit)) {
            String month = MONTH.format(Instant.ofEpochSecond(bill.time).atZone(zone));
            if (group == null || !month.equals(group.get("month").getAsString())) {
                group = new JsonObject();
                group.addProperty("month", month);
                group.add("records", new JsonArray());
                groups.add(group);
            }
            JsonObject record = new JsonObject();
            record.addProperty("transaction_no", bill.transactionNo);
            record.addProperty("change_type", bill.changeType);
            record.addProperty("amount", bill.amount);
            record.addProperty("created_at", TIME.format(Instant.ofEpochSecond(bill.time).atZone(zone)));
            record.addProperty("create_time", bill.time);
            record.addProperty("related_uid", bill.relatedUid);
            record.addProperty("related_name", bill.relatedName);
            record.addProperty("remark", bill.remark);
            record.addProperty("reference_id", bill.referenceId);
            record.addProperty("packet_id", bill.referenceId);
            record.addProperty("balance_after", bill.balanceAfter);
            group.getAsJsonArray("records").add(record);
        }
        body.add("groups", groups);
        return body;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** EnvelopeDetail as the viewer sees it. */
    static JsonObject detail(Wallet wallet, Wallet.Envelope envelope, String viewer) {
        JsonObject body = new JsonObject();
        body.addProperty("packet_id", envelope.id);
        body.addProperty("type", envelope.type);
        body.addProperty("channel_id",
                Wallet.channelIdFor(viewer, envelope.channelId, envelope.channelType, envelope.senderUid));
        body.addProperty("channel_type", envelope.channelType);
        body.addProperty("sender_uid", envelope.senderUid);
        body.addProperty("receiver_uid", envelope.receiverUid);
        body.addProperty("total_amount", envelope.total);
        body.addProperty("total_count", envelope.count);
        body.addProperty("remain_amount", envelope.remainAmount());
        body.addProperty("remain_count", envelope.remainCount());
        body.addProperty("status", envelope.status);
        JsonArray claims = new JsonArray();
        for (Wallet.Claim claim : envelope.claims) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", claim.uid);
            item.addProperty("nickname", wallet.nameOf(claim.uid));
            item.addProperty("amount", claim.amount);
            item.addProperty("claim_time", claim.time);
            claims.add(item);
        }
        body.add("claims", claims);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("greeting", envelope.greeting);
        metadata.addProperty("created_at", envelope.createdAt);
        metadata.addProperty("expires_at", envelope.expiresAt);
        body.add("metadata", metadata);
        JsonObject ext = new JsonObject();
        ext.addProperty("remark", envelope.greeting);
        body.add("ext", ext);
        return body;
    }

    /** ClaimedResult. */
    static JsonObject claimed(Wallet wallet, long amount, Wallet.Envelope envelope, String viewer) {
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount);
        body.add("packet", detail(wallet, envelope, viewer));
        return body;
    }

    /** EnvelopeReceivedList: totals over all the caller's claims, one page of them newest first. */
    static JsonObject received(Wallet wallet, List<Object[]> all, int page, int limit, String viewer) {
        long totalAmount = 0;
        for (Object[] pair : all) {
            totalAmount += ((Wallet.Claim) pair[1]).amount;
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_amount", totalAmount);
        body.addProperty("total_count", all.size());
        JsonArray list = new JsonArray();
        for (Object[] pair : page(all, page, limit)) {
            Wallet.Envelope envelope = (Wallet.Envelope) pair[0];
            Wallet.Claim claim = (Wallet.Claim) pair[1];
            JsonObject item = new JsonObject();
            item.addProperty("packet_id", envelope.id);
            item.addProperty("sender_uid", envelope.senderUid);
            item.addProperty("channel_id",
                    Wallet.channelIdFor(viewer, envelope.channelId, envelope.channelType, envelope.senderUid));
            item.addProperty("channel_type", envelope.channelType);
            item.addProperty("sender_nickname", wallet.nameOf(envelope.senderUid));
            item.addProperty("amount", claim.amount);
            item.addProperty("claim_time", claim.time);
            list.add(item);
        }
        body.add("list", list);
        return body;
    }

    /** EnvelopeSentList: totals over all the caller's envelopes, one page of them newest first. */
    static JsonObject sent(List<Wallet.Envelope> all, int page, int limit) {
        long totalAmount = 0;
        for (Wallet.Envelope envelope : all) {
            totalAmount += envelope.total;
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_amount", totalAmount);
        body.addProperty("total_count", all.size());
        JsonArray list = new JsonArray();
        for (Wallet.Envelope envelope : page(all, page, limit)) {
            JsonObject item = new JsonObject();
            item.addProperty("packet_id", envelope.id);
            item.addProperty("packet_type", envelope.type);
            item.addProperty("channel_id", envelope.channelId);
            item.addProperty("channel_type", envelope.channelType);
            item.addProperty("amount", envelope.total);
            item.addProperty("count", envelope.count);
            item.addProperty("status", envelope.status);
            item.addProperty("create_time", envelope.createdAt);
            list.add(item);
        }
        body.add("list", list);
        return body;
    }

    /** message/sync: the messages with their content payload (VelmeTixContent.encodeMsg's form, type 19). */
    static JsonObject messages(Wallet wallet, List<Wallet.Message> all, String viewer) {
        JsonArray list = new JsonArray();
        for (Wallet.Message message : all) {
            JsonObject item = new JsonObject();
            item.addProperty("message_id", String.valueOf(message.id));
            item.addProperty("message_seq", message.seq);
            item.addProperty("client_msg_no", message.clientMsgNo);
            item.addProperty("from_uid", message.fromUid);
            item.addProperty("channel_id",
                    Wallet.channelIdFor(viewer, message.channelId, message.channelType, message.fromUid));
            item.addProperty("channel_type", message.channelType);
            item.addProperty("timestamp", message.time);
            item.add("payload", message.packetId != null ? envelopePayload(wallet.envelopes.get(message.packetId), viewer)
                    : JsonParser.parseString(message.payload));
            JsonObject setting = new JsonObject();
            setting.addProperty("receipt", message.receipt);
            item.add("setting", setting);
            JsonObject extra = new JsonObject();
            extra.addProperty("readed", message.readers.isEmpty() ? 0 : 1);
            extra.addProperty("readed_count", message.readers.size());
            extra.addProperty("revoke", message.revoked ? 1 : 0);
            item.add("message_extra", extra);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("messages", list);
        return body;
    }

    /** {@code {"type": 19, "packet": {...}}} with the envelope's current state, as VelmeTixContent decodes it. */
    static JsonObject envelopePayload(Wallet.Envelope envelope, String viewer) {
        JsonObject packet = new JsonObject();
        packet.addProperty("packet_id", envelope.id);
        packet.addProperty("type", envelope.type);
        packet.addProperty("channel_id",
                Wallet.channelIdFor(viewer, envelope.channelId, envelope.channelType, envelope.senderUid));
        packet.addProperty("channel_type", envelope.channelType);
        packet.addProperty("sender_uid", envelope.senderUid);
        packet.addProperty("status", envelope.status);
        packet.addProperty("remain_amount", envelope.remainAmount());
        packet.addProperty("remain_count", envelope.remainCount());
        JsonObject metadata = new JsonObject();
        metadata.addProperty("greeting", envelope.greeting);
        packet.add("metadata", metadata);
        JsonArray claims = new JsonArray();
        for (Wallet.Claim claim : envelope.claims) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", claim.uid);
            item.addProperty("amount", claim.amount);
            item.addProperty("claim_time", claim.time);
            claims.add(item);
        }
        packet.add("claims", claims);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", 19);
        payload.add("packet", packet);
        return payload;
    }
}
