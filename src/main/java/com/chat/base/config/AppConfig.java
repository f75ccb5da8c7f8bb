package com.chat.base.config;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.chat.base.entity.RTCModule;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.racing.models.BootInfo;
import com.google.gson.Gson;

import java.io.File;
import java.util.UUID;

/**
 * Login state, boot info and base urls of the app. Everything is kept in {@link ConfigStore}
 * (SharedPreferences of the application context).
 */
public class AppConfig {
    private static final String KEY_USER_INFO = "wk_user_info";
    private static final String KEY_BOOT_INFO = "wk_boot_info";
    private static final String KEY_API_URL = "api_base_url";
    private static final String KEY_USER_LIMIT = "wk_user_limit_info";
    private static final String KEY_RTC_MODULE = "wk_rtc_module";

    private static final AppConfig INSTANCE = new AppConfig();
    private static final Gson GSON = new Gson();

    /** Base url of the HTTP API (ends with '/'). */
    public static String baseUrl = "";
    /** Base url of the web pages the API node serves (ends with '/'). */
    public static String baseWebUrl = "";
    /** Root directory for the app's files. */
    public static String basePath = "";
    /** Directory where saved images go. */
    public static String imageSaveDir = "";

    /** Directory where downloaded avatars are kept (ends with '/'). */
    public static String avatarCacheDir = "";
    /** Url of the discover page opened in the web container. */
    public String findUrl = "";

    private static UserInfoEntity userInfo;

    static {
        try {
            Context context = app.AppContext.instance.getContext();
            File root = context.getApplicationContext().getFilesDir();
            basePath = root.getAbsolutePath();
            imageSaveDir = new File(root, "images").getAbsolutePath();
            avatarCacheDir = new File(root, "avatar").getAbsolutePath() + File.separator;
        } catch (RuntimeException ignored) {
            // no application context yet
        }
        try {
            String saved = ConfigStore.getInstance().getString(KEY_API_URL);
            if (TextUtils.isEmpty(saved)) {
                BootInfo bootInfo = getBootInfo();
                if (bootInfo != null) {
                    saved = bootInfo.getApiUrl();
                }
            }
            if (!TextUtils.isEmpty(saved)) {
                applyApiUrl(saved);
            }
        } catch (RuntimeException ignored) {
            // no application context yet
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Sets the API base url (and the web urls derived from it) and keeps it. */
    public static void setApiUrl(String apiUrl) {
        applyApiUrl(apiUrl);
        ConfigStore.getInstance().putString(KEY_API_URL, baseUrl);
    }

    private static void applyApiUrl(String apiUrl) {
        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }
        String url = apiUrl.trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        baseUrl = url;
        baseWebUrl = url + "web/";
        INSTANCE.findUrl = baseWebUrl + "find/";
    }

    /**
     * Turns a url the API gave into a full one: a url with a scheme is returned as it is, a relative one is put after
     * {@link #baseUrl}. Null gives "".
     */
    public static String resolveUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.contains("://") || TextUtils.isEmpty(baseUrl)) {
            return trimmed;
        }
        int start = 0;
        while (start < trimmed.length() && trimmed.charAt(start) == '/') {
            start++;
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + trimmed.substring(start);
    }

    public static synchronized UserInfoEntity getUserInfo() {
        if (userInfo == null) {
            String json = ConfigStore.getInstance().getString(KEY_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = GSON.fromJson(json, UserInfoEntity.class);
                } catch (RuntimeException ignored) {
                    userInfo = null;
                }
            }
            if (userInfo == null) {
                userInfo = new UserInfoEntity();
            }
        }
        return userInfo;
    }

    public static synchronized void saveUserInfo(UserInfoEntity info) {
        userInfo = info == null ? new UserInfoEntity() : info;
        ConfigStore.getInstance().putString(KEY_USER_INFO, info == null ? "" : GSON.toJson(info));
    }

    public static String getUid() {
        String uid = getUserInfo().uid;
        return uid == null ? "" : uid;
    }

    public static String getLoginUid() {
        return getUid();
    }

    public static String getToken() {
        String token = getUserInfo().token;
        return token == null ? "" : token;
    }

    /** Per-user prefix of settings keys. */
    public static String getKeyPrefix() {
        return getUid();
    }

    public static String getUserId() {
        return getKeyPrefix();
    }

    public static String getUserKey() {
        return getKeyPrefix();
    }

    public static BootInfo getBootInfo() {
        String json = ConfigStore.getInstance().getString(KEY_BOOT_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, BootInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void saveBootInfo(BootInfo bootInfo) {
        ConfigStore.getInstance().putString(KEY_BOOT_INFO, bootInfo == null ? "" : GSON.toJson(bootInfo));
    }

    /** The app configuration loaded from the server (never null). */
    public static WKAPPConfig getConfig() {
        WKAPPConfig config = ConfigStore.getInstance().config;
        return config == null ? new WKAPPConfig() : config;
    }

    /** The app configuration (same as {@link #getConfig()}). */
    public static WKAPPConfig get() {
        return getConfig();
    }

    /** The user's role limits and wallet state (never null). */
    public static UserLimitInfo getUserLimitInfo() {
        String json = ConfigStore.getInstance().getString(getUid() + "_" + KEY_USER_LIMIT);
        UserLimitInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                info = GSON.fromJson(json, UserLimitInfo.class);
            } catch (RuntimeException ignored) {
                info = null;
            }
        }
        if (info == null) {
            info = new UserLimitInfo();
            UserInfoEntity user = getUserInfo();
            info.limit = user.limit;
            info.account_count = user.account_count;
            info.password_new_set = user.password_new_set;
        }
        return info;
    }

    /** Keeps the user's limits and wallet state (also in the user info). */
    public static void saveUserLimitInfo(UserLimitInfo info) {
        ConfigStore.getInstance().putString(getUid() + "_" + KEY_USER_LIMIT, info == null ? "" : GSON.toJson(info));
        if (info != null) {
            UserInfoEntity user = getUserInfo();
            user.limit = info.limit;
            user.account_count = info.account_count;
            user.password_new_set = info.password_new_set;
            saveUserInfo(user);
        }
    }

    /** The call service's settings (never null). */
    public static RTCModule getRtcModule() {
        String json = ConfigStore.getInstance().getString(KEY_RTC_MODULE);
        RTCModule module = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                module = GSON.fromJson(json, RTCModule.class);
            } catch (RuntimeException ignored) {
                module = null;
            }
        }
        return module == null ? new RTCModule() : module;
    }

    public static void setRtcModule(RTCModule module) {
        ConfigStore.getInstance().putString(KEY_RTC_MODULE, module == null ? "" : GSON.toJson(module));
    }

    /** Remembers the user name a login string (phone, id) belongs to. */
    public static void saveUsername(String loginStr, String username) {
        ConfigStore.getInstance().putString("wk_username_" + (loginStr == null ? "" : loginStr),
                username == null ? "" : username);
        ConfigStore.getInstance().putString("wk_last_username", username == null ? "" : username);
    }

    /** Salt added to the chat password before it is hashed (set by the server config; none by default). */
    public static String getPwdSalt() {
        return ConfigStore.getInstance().getString("wk_pwd_salt");
    }

    /** This device's id: the platform's id, or a random one kept on first use. */
    public static String getDeviceId() {
        try {
            Context context = app.AppContext.instance.getContext();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (RuntimeException ignored) {
            // no context or no id: fall back to the kept one
        }
        return getDeviceUuid();
    }

    /** A random id of this installation, kept on first use. */
    public static synchronized String getDeviceUuid() {
        String uuid = ConfigStore.getInstance().getString("wk_device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            ConfigStore.getInstance().putString("wk_device_uuid", uuid);
        }
        return uuid;
    }

    /** Url of a user's avatar on the API. */
    public static String getAvatarUrl(String uid) {
        return baseUrl + "users/" + (uid == null ? "" : uid) + "/avatar";
    }

    /** Url to show a file or image the API named (relative ones after the base url). */
    public static String getShowUrl(String url) {
        return resolveUrl(url);
    }

    public static String getFullUrl(String url) {
        return resolveUrl(url);
    }
}
