package com.lorvevan.wukongim.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvevan.wukongim.WKIMApplication;

import com.google.gson.JsonObject;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.interfaces.ICMDListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the WuKongIM SDK's command manager: keeps the login's RSA public key in the SDK's preferences, so a
 * new process of a logged-in app still has it; hands the commands the server sends (with the conversation sync) to
 * the command listeners on the main thread, each once while connected (the syncs that follow a connection repeat
 * the commands still pending).
 */
public class CmdManager extends BaseManager {
    private static final CmdManager INSTANCE = new CmdManager();
    private final Map<String, Object> cmdListeners = new LinkedHashMap<>();
    /** The commands handed on since the connection. */
    final Set<String> handled = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static CmdManager getInstance() {
        return INSTANCE;
    }

    public String getRsaPublicKey() {
        return prefs() == null ? null : prefs().getString("rsa_public_key", null);
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        if (prefs() != null) {
            prefs().edit().putString("rsa_public_key", rsaPublicKey).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = WKIMApplication.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("wk_im_sdk", Context.MODE_PRIVATE);
    }

    /** setRSAPublicKey, as the login names it. */
    public void setRSAPublicKey(String rsaPublicKey) {
        setRsaPublicKey(rsaPublicKey);
    }

    public void addCmdListener(String key, ICMDListener listener) {
        synchronized (cmdListeners) {
            cmdListeners.put(key, listener);
        }
    }

    /** The server's commands ({@code cmd} and {@code param}) go to every command listener. */
    public void handleCmds(List<JsonObject> cmds) {
        if (cmds == null) {
            return;
        }
        List<Object> listeners;
        synchronized (cmdListeners) {
            listeners = new ArrayList<>(cmdListeners.values());
        }
        for (JsonObject cmd : cmds) {
            if (!handled.add(cmd.toString())) {
                continue;
            }
            try {
                WKCMD command = new WKCMD(cmd.get("cmd").getAsString(), new JSONObject(cmd.get("param").toString()));
                runOnMainThread(() -> {
                    for (Object listener : listeners) {
                        ((ICMDListener) listener).onMsg(command);
                    }
                });
            } catch (JSONException | RuntimeException ignored) {
                // a command without parameters is not one of the SDK's
            }
        }
    }

    public void removeCmdListener(String key) {
        synchronized (cmdListeners) {
            cmdListeners.remove(key);
        }
    }
}
