package com.lorvevan.wukongim.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvevan.wukongim.WKIMApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WuKongIM SDK's command manager: keeps the login's RSA public key in the SDK's preferences, so a
 * new process of a logged-in app still has it.
 */
public class CmdManager extends BaseManager {
    private static final CmdManager INSTANCE = new CmdManager();
    private final Map<String, Object> cmdListeners = new LinkedHashMap<>();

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

    public void removeCmdListener(String key) {
        synchronized (cmdListeners) {
            cmdListeners.remove(key);
        }
    }
}
