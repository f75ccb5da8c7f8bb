package jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the web page bridge (JSON fields callbackId, responseId, responseData, data, handlerName): a call
 * from one side (handlerName, data, callbackId) or the answer to one (responseId, responseData).
 */
public final class Message {
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("callbackId", callbackId);
            object.put("data", data);
            object.put("handlerName", handlerName);
            object.put("responseData", responseData);
            object.put("responseId", responseId);
        } catch (JSONException e) {
            // values are strings or null
        }
        return object.toString();
    }

    public static Message fromJson(JSONObject object) {
        Message message = new Message();
        message.callbackId = optString(object, "callbackId");
        message.responseId = optString(object, "responseId");
        message.responseData = optString(object, "responseData");
        message.data = optString(object, "data");
        message.handlerName = optString(object, "handlerName");
        return message;
    }

    /** The messages of a JSON array (an empty list when the text is not one). */
    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(fromJson(object));
                }
            }
        } catch (JSONException e) {
            // not a message queue
        }
        return list;
    }

    private static String optString(JSONObject object, String key) {
        if (!object.has(key) || object.isNull(key)) {
            return null;
        }
        Object value = object.opt(key);
        return value == null ? null : value.toString();
    }
}
