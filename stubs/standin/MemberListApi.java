/* Part of the stand-in server (stubs/standin): a group's members a page at a time, as the chat's mention list asks. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code GET groups/<no>/members?keyword=&page=&limit=}: the group's members whose name has the keyword, a page at a
 * time (GroupMember rows: {@code uid, group_no, name, remark, role}: 1 the owner, 2 a manager), for a member of the
 * group.
 */
final class MemberListApi {
    private final Wallet wallet;

    MemberListApi(Wallet wallet) {
        this.wallet = wallet;
    }

    /** The answer of the member list call ({@link AccountApi#NONE} when the call is another). */
    JsonElement route(HttpExchange exchange, String call) {
        String[] parts = call.split("/");
        if (parts.length != 3 || !parts[0].equals("groups") || !parts[2].equals("members")
                || !"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
            return AccountApi.NONE;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        Wallet.Group group = wallet.groups.get(parts[1]);
        if (group == null || !group.members.contains(caller.uid)) {
            throw new Wallet.Refusal(403, "not a group of yours: " + parts[1]);
        }
        String keyword = "";
        int page = 1;
        int limit = 20;
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("keyword")) {
                keyword = value;
            } else if (kv[0].equals("page") && !value.isEmpty()) {
                page = Math.max(1, Integer.parseInt(value));
            } else if (kv[0].equals("limit") && !value.isEmpty()) {
                limit = Math.max(1, Integer.parseInt(value));
            }
        }
        List<String> found = new ArrayList<>();
        for (String uid : group.members) {
            if (wallet.nameOf(uid).contains(keyword)) {
                found.add(uid);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            String uid = found.get(i);
            JsonObject member = new JsonObject();
            member.addProperty("uid", uid);
            member.addProperty("group_no", group.id);
            member.addProperty("name", wallet.nameOf(uid));
            member.addProperty("remark", "");
            member.addProperty("role", group.rows.get(uid).role);
            list.add(member);
        }
        return list;
    }
}
