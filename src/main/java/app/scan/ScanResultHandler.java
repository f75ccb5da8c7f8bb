/*
 * Request callback whose kind picks the reaction to a server answer. With kind 14 and a
 * ChatActivity owner, a success resyncs the chat's pinned messages. With kind 12 and a Context in
 * arg, the answer's data opens a web page, opens a user's detail screen or joins a group. The
 * scanner held by a GroupModel owner closes after the page or user opens, or after the join
 * succeeds. Failures show the server message as a toast. getVideoDuration is a standalone helper.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.Map;

import app.chat.callback2.GroupApi;
import app.chat.callback2.GroupModel;
import app.chat.support.ChatHelper;
import app.net.RequestCallback;

/**
 * Answers of requests made for a scanned code (kind 12: the server's description of the code: open the page or the
 * user it names, or join the group it names and open its chat; the scanner screen then closes, the group model's
 * ChatHelper) and for a message's pin or unpin (kind 14: the chat's pinned bar follows). Also reads a video file's
 * duration.
 */
public final class ScanResultHandler implements RequestCallback {
    /**
     * For kind 12 the owner also runs the group-join request, so it must be a WKBaseModel when a
     * code names a group.
     */
    public final Object owner;
    public final int kind;
    /**
     * The Context that activities are started from and toasts are shown in; any other value makes
     * kind 12 answers and all failures do nothing.
     */
    public final Object arg;
    public final boolean flag;

    public ScanResultHandler(Object owner, int kind, Object arg, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
    }

    /** Duration of a video file in milliseconds, 0 when it cannot be read. */
    public static long getVideoDuration(String path) {
        // A null or empty path gives 0 without creating a retriever.
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric duration throws NumberFormatException, a RuntimeException, so it also
            // yields 0.
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            // Release runs on every path, including the returns above, and its own exceptions are
            // swallowed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 14 && owner instanceof ChatActivity) {
            ((ChatActivity) owner).syncPinnedMessages();
            return;
        }
        if (kind != 12 || !(arg instanceof Context)) {
            return;
        }
        Context context = (Context) arg;
        JSONObject answer = toJson(result);
        if (answer == null) {
            return;
        }
        // An answer such as {forward: h5, data: {url: u}} opens u in the web view. Branches are
        // tried in the order h5 page, uid, group_no, so data holding both a uid and a group_no
        // opens the user.
        String forward = answer.getString("forward");
        JSONObject data = toJson(answer.get("data"));
        if ("h5".equals(forward) && data != null && !TextUtils.isEmpty(data.getString("url"))) {
            Intent intent = new Intent(context, WKWebViewActivity.class);
            intent.putExtra("url", data.getString("url"));
            start(context, intent);
        } else if (data != null && !TextUtils.isEmpty(data.getString("uid"))) {
            Intent intent = new Intent(context, UserDetailActivity.class);
            intent.putExtra("uid", data.getString("uid"));
            if (data.getString("vercode") != null) {
                intent.putExtra("vercode", data.getString("vercode"));
            }
            start(context, intent);
        } else if (data != null && !TextUtils.isEmpty(data.getString("group_no"))) {
            // Returns early because the scanner closes only after the join request succeeds, in
            // its callback.
            joinGroup(context, data.getString("group_no"), data.getString("auth_code"));
            return;
        } else {
            // No usable target: nothing opens and the scanner stays open.
            return;
        }
        finishScanner();
    }

    /** Joins the group with the code read and opens its chat. */
    private void joinGroup(Context context, String groupNo, String authCode) {
        WKBaseModel model = (WKBaseModel) owner;
        model.request(WKBaseModel.createService(GroupApi.class).scanJoin(groupNo, authCode), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("channelId", groupNo);
                intent.putExtra("channelType", WKChannelType.GROUP);
                start(context, intent);
                finishScanner();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed join is reported like any other failure, through the outer handler's
                // toast.
                ScanResultHandler.this.onFailure(code, msg);
            }
        });
    }

    /** The screen the code was read on closes (the scanner: the group model's ChatHelper of kind 27). */
    private void finishScanner() {
        // Only a GroupModel whose holder is a ChatHelper closes anything; with other owners the
        // scanner stays open.
        if (owner instanceof GroupModel && ((GroupModel) owner).holder instanceof ChatHelper) {
            ((ChatHelper) ((GroupModel) owner).holder).finishActivity();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (arg instanceof Context && !TextUtils.isEmpty(msg)) {
            Toast.makeText((Context) arg, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since there is no
        // task to put the new screen in.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private static JSONObject toJson(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            object.putAll((Map<String, Object>) value);
            return object;
        }
        if (value instanceof String) {
            try {
                Object parsed = com.alibaba.fastjson.JSON.parse((String) value);
                return parsed instanceof JSONObject ? (JSONObject) parsed : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
