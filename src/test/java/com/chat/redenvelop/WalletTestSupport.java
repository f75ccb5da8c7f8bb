package com.chat.redenvelop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevan.wukongim.WKIM;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** The stand-in servers with users alice and bob and group g_team, and what the wallet tests do with them. */
public abstract class WalletTestSupport {
    protected StandInServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, 0, null);
        server.addUser("u_alice", "alice", "alice123", "Alice", 100000);
        server.addUser("u_bob", "bob", "bob123", "Bob", 50000);
        server.addGroup("g_team", "Team", "u_alice", "u_bob");
        server.start();
        AppConfig.setApiUrl(server.apiUrl());
    }

    /** The stand-in servers on the start command's seed ({@code stubs/standin/wallet.json}), the IM store empty. */
    protected void startSeededServer() throws Exception {
        server = new StandInServer(0, 0, null, Paths.get("stubs/standin/wallet.json"));
        server.start();
        AppConfig.setApiUrl(server.apiUrl());
        WKIM.getInstance().getMsgManager().clearAll();
    }

    /** The shown view under the view whose text or content description is {@code label}, or null. */
    protected static View find(View view, String label) {
        if (view.isShown() && (label.contentEquals(String.valueOf(view.getContentDescription()))
                || (view instanceof TextView && label.contentEquals(((TextView) view).getText())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next activity the app starts, once it does. */
    protected static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @After
    public void stopServer() {
        server.stop();
        AppConfig.saveUserInfo(null);
    }

    protected JsonObject call(String method, String path, String token, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.apiUrl() + path);
        if (token != null) {
            request.header("token", token);
        }
        if (body != null) {
            request.method(method, RequestBody.create(body.toString(), MediaType.get("application/json")));
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the user in on the stand-in and makes the app that user (what the login screen keeps). */
    protected UserInfoEntity login(String username, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        UserInfoEntity user = new Gson().fromJson(call("POST", "user/login", null, body), UserInfoEntity.class);
        AppConfig.saveUserInfo(user);
        return user;
    }

    protected void setPayPassword(String loginPassword, String payPassword) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("login_password", loginPassword);
        body.addProperty("pay_password", payPassword);
        body.addProperty("pay_password_confirmation", payPassword);
        call("POST", "wallet/pay_password", AppConfig.getToken(), body);
    }

    /** An API answer for the logged-in user, as the server holds it. */
    protected JsonObject get(String path) throws IOException {
        return call("GET", path, AppConfig.getToken(), null);
    }

    protected long balance() throws IOException {
        return get("wallet/open?uid=" + AppConfig.getUid()).get("account_count").getAsLong();
    }

    /** The envelope the logged-in user sends through the API (to prepare a claim). */
    protected String send(String channelId, int channelType, String type, long cents, int count, String greeting)
            throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("channel_id", channelId);
        body.addProperty("channel_type", channelType);
        body.addProperty("type", type);
        body.addProperty("total_amount", cents);
        body.addProperty("count", count);
        body.addProperty("greeting", greeting);
        body.addProperty("pay_password", "123456");
        return call("POST", "redpacket/send", AppConfig.getToken(), body).get("packet_id").getAsString();
    }

    /** The logged-in user claims an envelope through the API. */
    protected void claim(String packetId) throws IOException {
        call("POST", "redpacket/" + packetId + "/claim", AppConfig.getToken(), new JsonObject());
    }

    /** Runs the main looper in small steps, giving the requests time to answer, until {@code done}. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The dialog or popup on screen that holds the view {@code id}, or null. */
    protected static View shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }
}
