package com.tencent.cloud.tuikit.engine.call;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the call engine SDK's TUICallEngine. The call service is a host that is not here: its signalling is
 * the stand-in server's {@code rtc/...} calls on the app's API node, and there is no audio or video. A call rings on
 * the server; this engine shows a plain call window (hang up; accept / reject for an incoming one) and reports to its
 * observers what a call reports: begin, end with its length, not connected (cancelled, rejected, unanswered, line
 * busy, offline), user rejected, user gave no response. While logged in it asks the server every few seconds for
 * calls ringing for this user (their window closes when they end unanswered) and for the ends of this user's calls
 * that came while the app was away.
 */
public class TUICallEngine {
    private static final long POLL_MILLIS = 3000L;
    private static TUICallEngine instance;
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private Context context;
    private Context application;
    /** The call shown now (its id), and its window. */
    private String currentCall;
    private Dialog window;
    private boolean polling;
    /** The calls this engine follows itself (the poll leaves them alone). */
    private final java.util.Set<String> following = new java.util.HashSet<>();

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            // a new application is a new process: a new engine, without the old one's observers
            instance = new TUICallEngine();
            instance.application = context.getApplicationContext();
        }
        instance.context = context;
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        if (!polling) {
            polling = true;
            main.postDelayed(this::poll, POLL_MILLIS);
        }
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    /** Calls users (one of a person channel, members of a group): the window rings until the call is answered. */
    public void call(String channelId, int channelType, List<String> userIds, TUICallDefine.MediaType mediaType,
            TUICommonDefine.Callback callback) {
        // a call needs the microphone, a video call the camera too
        boolean allowed = context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && (mediaType != TUICallDefine.MediaType.Video
                || context.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!allowed) {
            if (callback != null) {
                callback.onError(TUICallDefine.ERROR_PERMISSION_DENIED, "permission denied");
            }
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("channel_id", channelId);
            body.put("channel_type", channelType);
            body.put("to", new JSONArray(userIds));
            body.put("media", mediaType == TUICallDefine.MediaType.Video ? "video" : "audio");
        } catch (JSONException ignored) {
            // plain values
        }
        request("rtc/call", body, (call, code, msg) -> {
            if (call == null) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            show(call, true);
            follow(call.optString("call_id"), mediaType, TUICallDefine.Role.Caller, false, 0);
        });
    }

    private interface Answer {
        void on(JSONObject json, int code, String msg);
    }

    /** Asks the server off the main thread; the answer comes on the main thread. */
    private void request(String path, JSONObject body, Answer answer) {
        new Thread(() -> {
            JSONObject json = null;
            int code = -1;
            String msg = "";
            try {
                Request.Builder builder = new Request.Builder()
                        .url(com.chat.base.config.AppConfig.resolveUrl(path))
                        .header("token", com.chat.base.config.AppConfig.getToken());
                if (body != null) {
                    builder.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
                }
                try (Response response = http.newCall(builder.build()).execute()) {
                    code = response.code();
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        json = text.startsWith("[") ? new JSONObject().put("list", new JSONArray(text)) : new JSONObject(text);
                    } else {
                        msg = new JSONObject(text).optString("msg");
                    }
                }
            } catch (IOException | JSONException | RuntimeException e) {
                msg = String.valueOf(e.getMessage());
            }
            JSONObject result = json;
            int status = code;
            String message = msg;
            main.post(() -> answer.on(result, status, message));
        }, "call-engine").start();
    }

    /** Follows a call on the server each second and reports its states to the observers until it is over. */
    private void follow(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.Role role, boolean begun,
            int attempts) {
        following.add(callId);
        request("rtc/call/" + callId, null, (call, code, msg) -> {
            if (call == null) {
                return;
            }
            String status = call.optString("status");
            TUICallDefine.CallObserverExtraInfo info = new TUICallDefine.CallObserverExtraInfo();
            info.role = role;
            boolean started = begun;
            if (!begun && (status.equals("accepted") || status.equals("ended"))) {
                started = true;
                for (TUICallObserver observer : observers) {
                    observer.onCallBegin(callId, mediaType, info);
                }
                if (callId.equals(currentCall)) {
                    show(call, false);
                }
            }
            if (status.equals("ringing") || status.equals("accepted")) {
                boolean going = started;
                main.postDelayed(() -> follow(callId, mediaType, role, going, attempts + 1), 1000L);
                return;
            }
            finish(call, mediaType, info);
        });
    }

    /** The call is over: what ended it goes to the observers, the window closes, the server hears it was seen. */
    private void finish(JSONObject call, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
        String callId = call.optString("call_id");
        String status = call.optString("status");
        String other = info.role == TUICallDefine.Role.Caller ? call.optJSONArray("to").optString(0)
                : call.optString("from_uid");
        for (TUICallObserver observer : observers) {
            switch (status) {
                case "ended":
                    observer.onCallEnd(callId, mediaType, TUICallDefine.CallEndReason.HANGUP, other,
                            call.optLong("duration"), info);
                    break;
                case "rejected":
                    if (info.role == TUICallDefine.Role.Caller) {
                        observer.onUserReject(other);
                    }
                    observer.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.REJECT, other, info);
                    break;
                case "busy":
                    observer.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.LINE_BUSY, other, info);
                    break;
                case "offline":
                    observer.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.OFFLINE, other, info);
                    break;
                case "no_answer":
                    if (info.role == TUICallDefine.Role.Caller) {
                        observer.onUserNoResponse(other);
                    }
                    observer.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.NO_RESPONSE, other, info);
                    break;
                default:
                    observer.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.CANCELED, other, info);
                    break;
            }
        }
        if (callId.equals(currentCall)) {
            currentCall = null;
            if (window != null) {
                window.dismiss();
            }
        }
        request("rtc/call/" + callId + "/seen", new JSONObject(), (json, code, msg) -> {
        });
    }

    /** Every few seconds: calls ringing for this user, and the ends of this user's calls heard of by no one yet. */
    private void poll() {
        if (observers.isEmpty()) {
            polling = false;
            return;
        }
        request("rtc/calls", null, (answer, code, msg) -> {
            JSONArray list = answer == null ? null : answer.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject call = list.optJSONObject(i);
                if (following.contains(call.optString("call_id"))) {
                    continue;
                }
                TUICallDefine.MediaType media = "video".equals(call.optString("media"))
                        ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio;
                if (call.optString("status").equals("ringing")) {
                    if (currentCall == null) {
                        request("rtc/call/" + call.optString("call_id") + "/seen", new JSONObject(), (j, c, m) -> {
                        });
                        show(call, false);
                        // followed until it ends: the window closes when the caller cancels or it goes unanswered
                        follow(call.optString("call_id"), media, TUICallDefine.Role.Called, false, 0);
                    }
                } else {
                    TUICallDefine.CallObserverExtraInfo info = new TUICallDefine.CallObserverExtraInfo();
                    info.role = TUICallDefine.Role.Caller;
                    if (call.optString("status").equals("ended")) {
                        for (TUICallObserver observer : observers) {
                            observer.onCallBegin(call.optString("call_id"), media, info);
                        }
                    }
                    finish(call, media, info);
                }
            }
            main.postDelayed(this::poll, POLL_MILLIS);
        });
    }

    /** The call window: ringing (hang up), incoming (accept / reject) or going on (hang up). */
    private void show(JSONObject call, boolean outgoing) {
        String callId = call.optString("call_id");
        String status = call.optString("status");
        boolean incoming = !outgoing && status.equals("ringing");
        if (window != null) {
            window.dismiss();
        }
        currentCall = callId;
        String who = outgoing ? call.optJSONArray("to").optString(0) : call.optString("from_uid");
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(call.optString("media") + " call")
                .setMessage(incoming ? "Incoming call from " + who : outgoing ? "Calling " + who : "In a call")
                .setCancelable(false);
        TUICallDefine.MediaType media = "video".equals(call.optString("media"))
                ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio;
        if (incoming) {
            builder.setPositiveButton("Accept", (d, w) -> request("rtc/call/" + callId + "/accept", new JSONObject(),
                    (json, code, msg) -> {
                    }));
            builder.setNegativeButton("Reject", (d, w) -> request("rtc/call/" + callId + "/reject", new JSONObject(),
                    (json, code, msg) -> {
                    }));
        } else {
            builder.setNegativeButton("Hang up", (d, w) -> request("rtc/call/" + callId + "/hangup", new JSONObject(),
                    (json, code, msg) -> {
                    }));
        }
        window = builder.show();
    }
}
