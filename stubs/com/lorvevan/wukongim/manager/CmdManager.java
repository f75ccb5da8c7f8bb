package com.lorvevan.wukongim.manager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's command manager: keeps the login's RSA public key in memory. */
public class CmdManager extends BaseManager {
    private static final CmdManager INSTANCE = new CmdManager();
    private final Map<String, Object> cmdListeners = new LinkedHashMap<>();
    private volatile String rsaPublicKey;

    public static CmdManager getInstance() {
        return INSTANCE;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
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
