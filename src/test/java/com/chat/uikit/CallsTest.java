/*
 * Runs call scenarios as alice, bob and a third user, driving the chat and home screens in
 * Robolectric and checking each outcome both in the app and through the server's rtc endpoints as
 * seen by the other side. The inherited setup starts the server first (JUnit runs superclass
 * @Before methods before this class's), then this class grants microphone and camera and empties
 * the IM store. A test logs the app user in, opens home() so the call SDK logs in, and then polls
 * with await, because requests answer on other threads. asUser plays the other user without
 * touching the app's saved user.
 */
package com.chat.uikit;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.msg.model.WKRTCContent;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.call.CallErrorCallback;
import app.call.RtcSessionRegistry;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The call SDK's login at home start, a call and its record, callees offline or busy, an incoming call, the call
 * errors.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest extends WalletTestSupport {
    /**
     * The superclass's client is private, so asUser needs its own.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void allowTheMicrophoneAndCamera() {
        // Calls started from the chat screen need both permissions. callErrorsShowTheirMessages
        // revokes the microphone again to hit the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        // Call records from earlier tests would break the exactly-one record count in
        // aRejectedCallEndsInACallRecordOnBothSides.
        WKIM.getInstance().getMsgManager().clearAll();
    }

    /** What another user's app does on the call service (logged in on the stand-in for it); no body: a GET. */
    private JsonObject asUser(String username, String password, String path, JsonObject body) throws IOException {
        // A fresh login on every call, with the token read from the login answer. Unlike login(),
        // nothing is saved to AppConfig, so the app stays logged in as its own user.
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        String token;
        try (Response response = http.newCall(new Request.Builder().url(server.apiUrl() + "user/login")
                .post(RequestBody.create(login.toString(), MediaType.get("application/json"))).build()).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        Request.Builder request = new Request.Builder().url(server.apiUrl() + path).header("token", token);
        // Without a body the builder stays a GET; with one it becomes a POST, whatever the path.
        if (body != null) {
            request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        }
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            // Endpoints such as rtc/calls answer a bare JSON array; wrapping it under "list" lets
            // every caller read one JsonObject shape.
            return text.startsWith("[") ? wrap(JsonParser.parseString(text).getAsJsonArray())
                    : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject object = new JsonObject();
        object.add("list", list);
        return object;
    }

    /** The home screen of the logged-in user: its conversation list logs the call SDK in. */
    private static TabActivity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The SDK login finishes
        // later, so the wait compares the SDK's login user with the app's uid.
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        await(() -> AppConfig.getUid().equals(TUILogin.getLoginUser()));
        return home;
    }

    @Test
    public void theCallSdkLogsInWithTheServedConfigAtHomeStart() throws Exception {
        login("alice", "alice123");
        home();
        // The served config must reach both the app's RTC module, as a string, and the SDK, as an
        // int.
        assertEquals("1400000001", AppConfig.getRtcModule().appId);
        assertEquals(1400000001, TUILogin.getSdkAppId());
    }

    @Test
    public void aRejectedCallEndsInACallRecordOnBothSides() throws Exception {
        // Logging bob in first makes him reachable for the call; compare the offline test, where
        // bob never logs in. The second login leaves the app as alice.
        login("bob", "bob123");
        login("alice", "alice123");
        home();
        // Channel type 1 is a person chat here; the group tests use 2.
        Intent intent = new Intent().putExtra("channelId", "u_bob").putExtra("channelType", (byte) 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.voiceCallIv).performClick();
        String[] callId = new String[1];
        // Polls bob's ringing list until alice's call shows up and keeps its id for the reject.
        await(() -> {
            try {
                JsonArray ringing = asUser("bob", "bob123", "rtc/calls", null).getAsJsonArray("list");
                callId[0] = ringing.isEmpty() ? null : ringing.get(0).getAsJsonObject().get("call_id").getAsString();
                return callId[0] != null;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        asUser("bob", "bob123", "rtc/call/" + callId[0] + "/reject", new JsonObject());

        WKMsg[] record = new WKMsg[1];
        // Waits until exactly one message in the chat with bob has type 15 and status 1; peek
        // keeps that message for the event check.
        await(() -> WKIM.getInstance().getMsgManager().getWithChannel("u_bob", (byte) 1).stream()
                .filter(m -> m.type == 15 && m.status == 1).peek(m -> record[0] = m).count() == 1);
        assertEquals("CALL_REJECTED", ((WKRTCContent) record[0].baseContentMsgModel).event);
        await(() -> find(chat.getWindow().getDecorView(), "[Audio call] Declined") != null);
        // Switching the saved user to bob makes get() read bob's conversations, so the record is
        // checked on his side too.
        login("bob", "bob123");
        JsonObject recent = get("conversation/sync").getAsJsonArray("conversations").get(0).getAsJsonObject()
                .getAsJsonArray("recents").get(0).getAsJsonObject();
        assertEquals("CALL_REJECTED", recent.getAsJsonObject("payload").get("event").getAsString());
    }

    @Test
    public void aGroupCallRingsTheMembersPickedInTheChooser() throws Exception {
        groupCall(R.id.voiceCallIv, "audio");
    }

    @Test
    public void aGroupVideoCallPicksTheMembersToo() throws Exception {
        groupCall(R.id.videoCallIv, "video");
    }

    /** A group call from the button: the chooser's pick rings by that media. */
    private void groupCall(int button, String media) throws Exception {
        login("bob", "bob123");
        login("alice", "alice123");
        home();
        Intent intent = new Intent().putExtra("channelId", "g_team").putExtra("channelType", (byte) 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The button is clicked only after g_team's members are in the local store; the chooser
        // then lists exactly one entry, as asserted below.
        await(() -> !WKIM.getInstance().getChannelMembersManager().getMembers("g_team", (byte) 2).isEmpty());
        chat.findViewById(button).performClick();
        // Robolectric records the started-for-result intent but does not launch it, so the test
        // builds the chooser itself from that intent.
        Intent choose = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChooseVideoCallMembersActivity chooser = Robolectric.buildActivity(ChooseVideoCallMembersActivity.class,
                choose).setup().get();
        assertEquals(1, chooser.adapter.data.size());
        chooser.adapter.onItemClick.accept(0);
        ((android.widget.LinearLayout) chooser.wkVBinding.list.rootView).getChildAt(1).performClick();
        // The chooser's result is delivered to the chat by hand, closing the loop Robolectric
        // leaves open.
        shadowOf(chat).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Passes only when bob's first ringing call is in g_team and uses the wanted media, so the
        // two tests differ only in the button and media.
        await(() -> {
            try {
                JsonArray ringing = asUser("bob", "bob123", "rtc/calls", null).getAsJsonArray("list");
                JsonObject call = ringing.isEmpty() ? null : ringing.get(0).getAsJsonObject();
                return call != null && call.get("channel_id").getAsString().equals("g_team")
                        && call.get("media").getAsString().equals(media);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A person call's request body, as the call SDK sends it. */
    private static JsonObject callTo(String uid) {
        // The callee is both the channel and the only entry in "to", as for a one-to-one call.
        JsonObject body = new JsonObject();
        body.addProperty("channel_id", uid);
        body.addProperty("channel_type", 1);
        body.addProperty("media", "audio");
        JsonArray to = new JsonArray();
        to.add(uid);
        body.add("to", to);
        return body;
    }

    @Test
    public void aCallToAUserWithoutALoginOrInACallEndsAsOfflineOrLineBusy() throws Exception {
        // Carol is added only to place a call; she has a zero balance and no app login.
        server.addUser("u_carol", "carol", "carol123", "Carol", 0);
        login("alice", "alice123");
        home();
        Intent intent = new Intent().putExtra("channelId", "u_bob").putExtra("channelType", (byte) 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.voiceCallIv).performClick();
        // Bob has not logged in anywhere yet, so the first call ends as Offline.
        await(() -> find(chat.getWindow().getDecorView(), "[Audio call] Offline") != null);

        // Bob logs in, and Carol's call rings for him
        asUser("bob", "bob123", "rtc/calls", null);
        // Carol's call to bob is still open when alice calls again, which makes alice's second
        // call end as Line busy.
        asUser("carol", "carol123", "rtc/call", callTo("u_bob"));
        chat.findViewById(R.id.voiceCallIv).performClick();
        await(() -> find(chat.getWindow().getDecorView(), "[Audio call] Line busy") != null);
    }

    @Test
    public void anIncomingCallAlertsClosesWhenCancelledAndIsAnsweredThroughTheCallWindow() throws Exception {
        login("bob", "bob123");
        // This call is placed before home() starts, so the app must pick up a call that is already
        // ringing; its id is kept to hang it up.
        String cancelled = asUser("alice", "alice123", "rtc/call", callTo("u_bob")).get("call_id").getAsString();
        home();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // The ringing alert counts only once it is showing and its positive button reads Accept.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()
                .toString().equals("Accept"));
        AlertDialog ringing = (AlertDialog) ShadowDialog.getLatestDialog();
        // Alice hanging up the first call must close bob's alert without any input in the app.
        asUser("alice", "alice123", "rtc/call/" + cancelled + "/hangup", new JsonObject());
        await(() -> !ringing.isShowing());

        String callId = asUser("alice", "alice123", "rtc/call", callTo("u_bob")).get("call_id").getAsString();
        // A new call must raise a new dialog, so the old one is excluded by identity.
        await(() -> ShadowDialog.getLatestDialog() != ringing && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting in the app is checked on the server: alice's view of the call must reach
        // status accepted.
        await(() -> {
            try {
                return asUser("alice", "alice123", "rtc/call/" + callId, null).get("status").getAsString()
                        .equals("accepted");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void callErrorsShowTheirMessages() throws Exception {
        // No home() here, so the call SDK is not logged in; only the error texts are checked.
        login("alice", "alice123");
        Intent intent = new Intent().putExtra("channelId", "u_bob").putExtra("channelType", (byte) 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With the microphone denied, an audio call stops with the microphone message. endsWith
        // allows text in front of it in the toast.
        chat.startCall("audio");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(chat.getString(R.string.rtc_mic_not_authorized)));

        // The callback is built for video, so a permission error is expected to name the camera,
        // not the microphone.
        CallErrorCallback video = new CallErrorCallback(RtcSessionRegistry.instance, "video", chat);
        video.onError(TUICallDefine.ERROR_PERMISSION_DENIED, "");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(chat.getString(R.string.rtc_camera_not_authorized)));
        // The registry's context is set to the chat before the remaining errors are fed in.
        RtcSessionRegistry.instance.context = chat;
        video.onError(20007, "");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(chat.getString(R.string.tuicallkit_error_in_peer_blacklist)));
        video.onError(TUICallDefine.ERROR_REQUEST_REPEATED, "");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(chat.getString(R.string.tuicallkit_error_request_repeated)));
    }
}
