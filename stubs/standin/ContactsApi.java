/* Part of the stand-in server (stubs/standin): the contacts calls under /api/ (friends, groups, QR codes). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The contacts calls of the logged-in user, computed from the {@link Wallet}'s users, friends, friend requests, groups
 * and QR codes:
 * <ul>
 * <li>users: {@code user/search?keyword=} (user name, phone or uid), {@code users/<uid>} (with the membership of
 * {@code group_no}), {@code user/qrcode}; a user answer carries the vercode a friend request must bring back;</li>
 * <li>friends: {@code friend/apply} (POST a request, GET the caller's received requests a page at a time),
 * {@code friend/apply/count}, {@code friend/agree} (by the request's token: both become friends),
 * {@code friend/remark}; the phone contacts: {@code user/maillist} (POST the phone book, GET its entries that have an
 * account);</li>
 * <li>groups: {@code group/create}, {@code groups/<no>} (GET the group with the caller's settings, PUT a new name),
 * {@code groups/<no>/members} (POST to add, DELETE to remove, PUT a member flag; a page of them is MemberListApi's),
 * {@code groups/<no>/membersync}, {@code groups/<no>/setting}, {@code channels/<id>/setting},
 * {@code groups/<no>/transfer/<uid>}, {@code groups/<no>/qrcode} and {@code groups/<no>/scanjoin?auth_code=};</li>
 * <li>{@code qrcode/<code>...}: what a scanned QR code names (the app puts its own suffix after the code).</li>
 * </ul>
 * Owners and managers may rename the group, remove members and change its settings; only the owner names managers
 * and hands the group over.
 */
final class ContactsApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** How long a group QR code works. */
    private static final int QR_DAYS = 7;

    private final Wallet wallet;

    ContactsApi(Wallet wallet) {
        this.wallet = wallet;
    }

    /** The answer of a contacts call ({@link AccountApi#NONE} when the call is none of them). */
    JsonElement route(HttpExchange exchange, String call) throws IOException {
        if (!call.equals("user/search") && !call.startsWith("users/") && !call.equals("user/qrcode")
                && !call.startsWith("qrcode/") && !call.startsWith("friend/apply") && !call.equals("friend/agree")
                && !call.equals("friend/remark") && !call.equals("user/maillist") && !call.equals("group/create")
                && !call.matches("groups/[^/]+(/(members|membersync|setting|transfer/[^/]+|qrcode|scanjoin))?")
                && !call.matches("channels/[^/]+/setting")) {
            return AccountApi.NONE;
        }
        String method = exchange.getRequestMethod().toUpperCase();
        if ("GET".equals(method) && call.matches("groups/[^/]+/members")) {
            return AccountApi.NONE; // a page of members: MemberListApi's
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        Map<String, String> query = WalletApi.query(exchange.getRequestURI().getRawQuery());
        switch (call) {
            case "user/search":
                return search(caller, query.getOrDefault("keyword", "").trim());
            case "user/qrcode": {
                JsonObject answer = new JsonObject();
                answer.addProperty("data", "qrcode/" + wallet.qrCodeOf("u:" + caller.uid));
                return answer;
            }
            case "friend/apply":
                return "GET".equals(method) ? applies(caller, query) : apply(caller, WalletApi.body(exchange));
            case "friend/apply/count": {
                JsonObject answer = new JsonObject();
                answer.addProperty("count", waiting(caller).size());
                return answer;
            }
            case "friend/agree":
                return agree(caller, WalletApi.text(WalletApi.body(exchange), "token"));
            case "friend/remark": {
                JsonObject body = WalletApi.body(exchange);
                Wallet.Friend friend = caller.friends.get(WalletApi.text(body, "uid"));
                if (friend == null) {
                    throw new Wallet.Refusal(400, "not a friend");
                }
                String remark = WalletApi.text(body, "remark");
                friend.remark = remark == null ? "" : remark.trim();
                friend.version = wallet.nextVersion();
                return WalletJson.status(200, "remark saved");
            }
            case "user/maillist":
                return "GET".equals(method) ? mailList(caller) : uploadMailList(caller, exchange);
            case "group/create":
                return create(caller, WalletApi.body(exchange));
            default:
                break;
        }
        if (call.startsWith("users/")) {
            return user(caller, wallet.user(call.substring("users/".length())), query.get("group_no"));
        }
        if (call.startsWith("qrcode/")) {
            return scanned(call.substring("qrcode/".length()));
        }
        if (call.startsWith("channels/")) {
            String channelId = call.substring("channels/".length(), call.length() - "/setting".length());
            settings(caller, channelId, WalletApi.body(exchange));
            return WalletJson.status(200, "setting saved");
        }
        String[] parts = call.split("/");
        Wallet.Group group = wallet.groups.get(parts[1]);
        if (group == null) {
            throw new Wallet.Refusal(404, "no such group: " + parts[1]);
        }
        String sub = parts.length > 2 ? parts[2] : "";
        if (sub.equals("scanjoin")) {
            return scanJoin(caller, group, query.get("auth_code"));
        }
        Wallet.Member me = group.rows.get(caller.uid);
        if (me == null || me.deleted == 1) {
            throw new Wallet.Refusal(403, "not a member of the group");
        }
        switch (sub) {
            case "":
                if ("PUT".equals(method)) {
                    String name = WalletApi.text(WalletApi.body(exchange), "name");
                    manager(me);
                    if (name == null || name.trim().isEmpty()) {
                        throw new Wallet.Refusal(400, "the group name is empty");
                    }
                    group.name = name.trim();
                    return WalletJson.status(200, "group renamed");
                }
                return group(caller, group);
            case "members":
                return members(caller, me, group, method, exchange);
            case "membersync":
                return memberSync(caller, group, query);
            case "setting": {
                // mute and top are the caller's own; the others are the group's, for its owner and managers
                for (Map.Entry<String, JsonElement> entry : WalletApi.body(exchange).entrySet()) {
                    if (entry.getKey().equals("mute") || entry.getKey().equals("top")) {
                        caller.channelSettings.computeIfAbsent(group.id, k -> new java.util.HashMap<>())
                                .put(entry.getKey(), entry.getValue().getAsInt());
                    } else {
                        manager(me);
                        group.settings.put(entry.getKey(), entry.getValue().getAsInt());
                    }
                }
                return WalletJson.status(200, "setting saved");
            }
            case "transfer": {
                if (me.role != 1) {
                    throw new Wallet.Refusal(403, "only the owner can hand the group over");
                }
                Wallet.Member next = parts.length > 3 ? group.rows.get(parts[3]) : null;
                if (next == null || next.deleted == 1 || next == me) {
                    throw new Wallet.Refusal(400, "not another member of the group");
                }
                next.role = 1;
                next.version = wallet.nextVersion();
                me.role = 0;
                me.version = wallet.nextVersion();
                return WalletJson.status(200, "the group has a new owner");
            }
            case "qrcode": {
                if (group.qrCode == null || group.qrExpires <= wallet.now()) {
                    group.qrCode = wallet.qrCodeOf("g:" + group.id + ":" + wallet.now());
                    group.qrExpires = wallet.now() + QR_DAYS * 24L * 60 * 60;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("day", QR_DAYS);
                answer.addProperty("qrcode", "qrcode/" + group.qrCode);
                answer.addProperty("expire", DAY.format(Instant.ofEpochSecond(group.qrExpires)
                        .atZone(ZoneId.systemDefault())));
                return answer;
            }
            default:
                throw new Wallet.Refusal(404, "no such call: " + call);
        }
    }

    private JsonObject search(Wallet.User caller, String keyword) {
        JsonObject answer = new JsonObject();
        for (Wallet.User user : wallet.users.values()) {
            if (!keyword.isEmpty() && (keyword.equals(user.username) || keyword.equals(user.phone)
                    || keyword.equals(user.uid))) {
                answer.addProperty("exist", 1);
                answer.add("data", user(caller, user, null));
                return answer;
            }
        }
        answer.addProperty("exist", 0);
        return answer;
    }

    /** A user as the caller sees it (UserInfo): follow 1 for a friend, with the caller's remark. */
    private JsonObject user(Wallet.User caller, Wallet.User user, String groupNo) {
        JsonObject item = new JsonObject();
        Wallet.Friend friend = caller.friends.get(user.uid);
        item.addProperty("uid", user.uid);
        item.addProperty("name", user.name);
        item.addProperty("username", user.username);
        item.addProperty("vercode", user.vercode);
        item.addProperty("follow", friend == null ? 0 : 1);
        item.addProperty("remark", friend == null ? "" : friend.remark);
        item.addProperty("status", 1);
        Wallet.Group group = groupNo == null ? null : wallet.groups.get(groupNo);
        if (group != null && group.rows.containsKey(user.uid)) {
            item.add("group_member", member(group, group.rows.get(user.uid)));
        }
        return item;
    }

    private JsonObject apply(Wallet.User caller, JsonObject body) {
        Wallet.User to = wallet.user(WalletApi.text(body, "to_uid"));
        if (to == caller) {
            throw new Wallet.Refusal(400, "you cannot add yourself");
        }
        if (caller.friends.containsKey(to.uid)) {
            throw new Wallet.Refusal(400, "already friends");
        }
        if (!to.vercode.equals(WalletApi.text(body, "vercode"))) {
            throw new Wallet.Refusal(400, "the user was not found that way");
        }
        wallet.apply(caller, to, WalletApi.text(body, "remark"));
        return WalletJson.status(200, "friend request sent");
    }

    private List<Wallet.Apply> waiting(Wallet.User caller) {
        List<Wallet.Apply> list = new ArrayList<>();
        for (Wallet.Apply apply : wallet.applies) {
            if (apply.toUid.equals(caller.uid) && apply.status == 0) {
                list.add(apply);
            }
        }
        return list;
    }

    /** The requests the caller received, newest first, a page at a time (NewFriendEntity rows). */
    private JsonArray applies(Wallet.User caller, Map<String, String> query) {
        List<Wallet.Apply> received = new ArrayList<>();
        for (Wallet.Apply apply : wallet.applies) {
            if (apply.toUid.equals(caller.uid)) {
                received.add(0, apply);
            }
        }
        int page = Math.max(1, number(query.get("page"), 1));
        int size = Math.max(1, number(query.get("page_size"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(received.size(), page * size); i++) {
            Wallet.Apply apply = received.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(apply.id));
            item.addProperty("apply_uid", apply.fromUid);
            item.addProperty("apply_name", wallet.nameOf(apply.fromUid));
            item.addProperty("to_uid", apply.toUid);
            item.addProperty("remark", apply.remark);
            item.addProperty("status", apply.status);
            item.addProperty("token", apply.token);
            item.addProperty("created_at", TIME.format(Instant.ofEpochSecond(apply.time).atZone(ZoneId.systemDefault())));
            list.add(item);
        }
        return list;
    }

    private JsonObject agree(Wallet.User caller, String token) {
        for (Wallet.Apply apply : wallet.applies) {
            if (apply.token.equals(token)) {
                if (!apply.toUid.equals(caller.uid)) {
                    throw new Wallet.Refusal(403, "the request was not sent to you");
                }
                apply.status = 1;
                wallet.befriend(caller, wallet.user(apply.fromUid));
                return WalletJson.status(200, "you are friends now");
            }
        }
        throw new Wallet.Refusal(404, "no such friend request");
    }

    private JsonObject uploadMailList(Wallet.User caller, HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? new JsonArray() : JsonParser.parseString(text);
        if (!body.isJsonArray()) {
            throw new Wallet.Refusal(400, "the body must be a list of contacts");
        }
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject contact = element.getAsJsonObject();
            String phone = WalletApi.text(contact, "phone");
            if (phone != null && !phone.isEmpty()) {
                String name = WalletApi.text(contact, "name");
                caller.mailList.put(phone.replaceAll("[^0-9]", ""), name == null ? phone : name);
            }
        }
        return WalletJson.status(200, "contacts uploaded");
    }

    /** The uploaded phone contacts that have an account (MailListEntity rows). */
    private JsonArray mailList(Wallet.User caller) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> contact : caller.mailList.entrySet()) {
            for (Wallet.User user : wallet.users.values()) {
                if (user != caller && user.phone.equals(contact.getKey())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", contact.getValue());
                    item.addProperty("phone", user.phone);
                    item.addProperty("zone", user.zone);
                    item.addProperty("uid", user.uid);
                    item.addProperty("vercode", user.vercode);
                    item.addProperty("is_friend", caller.friends.containsKey(user.uid) ? 1 : 0);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private JsonObject create(Wallet.User caller, JsonObject body) {
        List<String> members = new ArrayList<>();
        members.add(caller.uid);
        JsonArray uids = body.has("members") ? body.getAsJsonArray("members") : new JsonArray();
        for (JsonElement uid : uids) {
            if (!caller.friends.containsKey(uid.getAsString())) {
                throw new Wallet.Refusal(400, "only friends can be added: " + uid.getAsString());
            }
            members.add(uid.getAsString());
        }
        if (members.size() < 2) {
            throw new Wallet.Refusal(400, "choose at least one friend");
        }
        String name = WalletApi.text(body, "name");
        if (name == null || name.trim().isEmpty()) {
            List<String> names = new ArrayList<>();
            members.forEach(uid -> names.add(wallet.nameOf(uid)));
            name = String.join(", ", names);
        }
        String id = "g_" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        wallet.addGroup(id, name.trim(), members);
        JsonObject answer = new JsonObject();
        answer.addProperty("group_no", id);
        answer.addProperty("name", name.trim());
        return answer;
    }

    /** The group with the caller's role and settings (GroupEntity). */
    private JsonObject group(Wallet.User caller, Wallet.Group group) {
        JsonObject item = new JsonObject();
        item.addProperty("group_no", group.id);
        item.addProperty("name", group.name);
        item.addProperty("member_count", group.members.size());
        item.addProperty("status", 1);
        item.addProperty("save", 1);
        item.addProperty("role", group.rows.get(caller.uid).role);
        Map<String, Integer> mine = caller.channelSettings.getOrDefault(group.id, Map.of());
        item.addProperty("mute", mine.getOrDefault("mute", 0));
        item.addProperty("top", mine.getOrDefault("top", 0));
        item.addProperty("receipt", mine.getOrDefault("receipt", 0));
        item.addProperty("forbidden", group.settings.getOrDefault("forbidden", 0));
        item.addProperty("invite", group.settings.getOrDefault("invite", 0));
        return item;
    }

    private JsonElement members(Wallet.User caller, Wallet.Member me, Wallet.Group group, String method,
                                HttpExchange exchange) throws IOException {
        JsonObject body = WalletApi.body(exchange);
        if ("PUT".equals(method)) {
            // a member flag: key 1 names a manager (action 1) or takes it back (action 0)
            if (me.role != 1) {
                throw new Wallet.Refusal(403, "only the owner names managers");
            }
            Wallet.Member member = group.rows.get(WalletApi.text(body, "member_uid"));
            if (member == null || member.deleted == 1 || member.role == 1 || WalletApi.number(body, "key") != 1) {
                throw new Wallet.Refusal(400, "no such member flag");
            }
            member.role = WalletApi.number(body, "action") == 1 ? 2 : 0;
            member.version = wallet.nextVersion();
            return WalletJson.status(200, "member changed");
        }
        JsonArray uids = body.has("members") ? body.getAsJsonArray("members") : new JsonArray();
        if (uids.isEmpty()) {
            throw new Wallet.Refusal(400, "no members given");
        }
        boolean remove = "DELETE".equals(method);
        if (remove) {
            manager(me);
        }
        for (JsonElement uid : uids) {
            String id = uid.getAsString();
            Wallet.Member member = group.rows.get(id);
            if (remove) {
                if (member == null || member.deleted == 1 || member == me || me.role != 1 && member.role != 0) {
                    throw new Wallet.Refusal(400, "cannot remove " + wallet.nameOf(id));
                }
                wallet.removeMember(group, id);
            } else {
                if (!caller.friends.containsKey(id)) {
                    throw new Wallet.Refusal(400, "only friends can be added: " + id);
                }
                if (member == null || member.deleted == 1) {
                    wallet.addMember(group, id, 0, caller.uid);
                }
            }
        }
        return WalletJson.status(200, remove ? "members removed" : "members added");
    }

    /** The member rows changed after {@code version} (removed ones too), oldest change first. */
    private JsonArray memberSync(Wallet.User caller, Wallet.Group group, Map<String, String> query) {
        long since = number(query.get("version"), 0);
        int limit = Math.max(1, number(query.get("limit"), 1000));
        List<Wallet.Member> rows = new ArrayList<>(group.rows.values());
        rows.sort((a, b) -> Long.compare(a.version, b.version));
        JsonArray list = new JsonArray();
        for (Wallet.Member member : rows) {
            if (member.version > since && list.size() < limit) {
                list.add(member(group, member));
            }
        }
        return list;
    }

    /** A member row (GroupMember). */
    private JsonObject member(Wallet.Group group, Wallet.Member member) {
        Wallet.User user = wallet.users.get(member.uid);
        JsonObject item = new JsonObject();
        item.addProperty("uid", member.uid);
        item.addProperty("group_no", group.id);
        item.addProperty("name", wallet.nameOf(member.uid));
        item.addProperty("username", user == null ? "" : user.username);
        item.addProperty("remark", "");
        item.addProperty("invite_uid", member.inviteUid);
        item.addProperty("vercode", user == null ? "" : user.vercode);
        item.addProperty("role", member.role);
        item.addProperty("status", 1);
        item.addProperty("robot", 0);
        item.addProperty("is_deleted", member.deleted);
        item.addProperty("version", member.version);
        return item;
    }

    private void settings(Wallet.User caller, String channelId, JsonObject body) {
        Map<String, Integer> mine = caller.channelSettings.computeIfAbsent(channelId, k -> new java.util.HashMap<>());
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            mine.put(entry.getKey(), entry.getValue().getAsInt());
        }
    }

    /** What a scanned code names: a user (to add as a friend) or a group (to join with the code). */
    private JsonObject scanned(String scanned) {
        String code = null;
        for (String known : wallet.qrCodes.keySet()) {
            if (scanned.startsWith(known) && (code == null || known.length() > code.length())) {
                code = known;
            }
        }
        if (code == null) {
            throw new Wallet.Refusal(404, "unknown QR code");
        }
        String target = wallet.qrCodes.get(code);
        JsonObject data = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("forward", "native");
        if (target.startsWith("u:")) {
            Wallet.User user = wallet.user(target.substring(2));
            answer.addProperty("type", "userInfo");
            data.addProperty("uid", user.uid);
            data.addProperty("vercode", user.vercode);
        } else {
            Wallet.Group group = wallet.groups.get(target.split(":")[1]);
            if (group == null || !code.equals(group.qrCode) || group.qrExpires <= wallet.now()) {
                throw new Wallet.Refusal(410, "the group QR code has expired");
            }
            answer.addProperty("type", "group");
            data.addProperty("group_no", group.id);
            data.addProperty("auth_code", code);
        }
        answer.add("data", data);
        return answer;
    }

    private JsonObject scanJoin(Wallet.User caller, Wallet.Group group, String authCode) {
        if (authCode == null || !authCode.equals(group.qrCode) || group.qrExpires <= wallet.now()) {
            throw new Wallet.Refusal(410, "the group QR code has expired");
        }
        Wallet.Member member = group.rows.get(caller.uid);
        if (member == null || member.deleted == 1) {
            wallet.addMember(group, caller.uid, 0, "");
        }
        return WalletJson.status(200, "joined the group");
    }

    private static void manager(Wallet.Member me) {
        if (me.role == 0) {
            throw new Wallet.Refusal(403, "only the owner or a manager can do that");
        }
    }

    private static int number(String text, int fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Wallet.Refusal(400, "not a whole number: " + text);
        }
    }
}
