package app.call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.ConfigStore;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;

import java.util.Locale;
import java.util.function.Supplier;

import app.AppContext;
import app.analytics.AnalyticsLogger;
import app.callback2.ChatDispatcher;
import app.callbacks.CallbackRegistry;
import app.chat.MultiCallback;
import app.chat.action2.ChatViewOptions;
import app.chat.action2.LoginMenu;
import app.chat.state.ChannelApi;
import app.chat.state.ChannelStateRegistry;

/** The chat UI module as the toolbar and me-tab entries see it: hands out the application. */
public final class UiKitModule {
    public final Supplier<Application> applicationProvider;

    public UiKitModule(Supplier<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Starts the module: its entries in the app's registry: the login menu that opens the home screen once a login
     * succeeded, the language choice, opening a chat, the notification settings, the me tab's, contacts header's and
     * chat toolbar's items ({@link ToolbarItemFactory}); and the IM SDK's conversation sync (the server's
     * conversations, answered through ChatDispatcher kind 7) and group member sync ({@link ChatEventDispatcher}).
     */
    public static void init(Application application) {
        applyLanguage(application);
        UiKitModule host = new UiKitModule(() -> (Application) AppContext.instance.getContext());
        CallbackRegistry registry = AnalyticsLogger.registry;
        registry.register("uikit_new_msg_notice", "personal_center", 3, new ToolbarItemFactory(host, 0));
        registry.register("uikit_new_friends", "contacts_header", 0, new ToolbarItemFactory(host, 1));
        registry.register("uikit_groups", "contacts_header", 1, new ToolbarItemFactory(host, 2));
        registry.register("uikit_album", "chat_toolbar", 0, new ToolbarItemFactory(host, 3));
        registry.registerDefault("show_open_notification_dialog", context -> {
            openNotificationSettings((Context) context);
            return null;
        });
        WKIM.getInstance().getConversationManager().addOnSyncConversationListener((lastMsgSeqs, msgCount, version,
                back) -> {
            JSONObject body = new JSONObject();
            body.put("last_msg_seqs", lastMsgSeqs);
            body.put("msg_count", msgCount);
            body.put("version", version);
            ChannelStateRegistry.INSTANCE.request(WKBaseModel.createService(ChannelApi.class).syncConversations(body),
                    new ChatDispatcher(7, ChannelStateRegistry.instance, back));
        });
        // the SDK asks the app to sync a group's members (GroupModel.syncGroupMembers)
        WKIM.getInstance().getChannelMembersManager().addOnSyncChannelMembers(new ChatEventDispatcher(4));
        registry.register("uikit_login", "login_menus", 0, app -> new LoginMenu(new MultiCallback(app, 0)));
        registry.registerDefault("show_language_view", activity -> {
            showLanguages((Activity) activity);
            return null;
        });
        registry.registerDefault("chat_show_chat_view", options -> {
            ((ChatViewOptions) options).run();
            return null;
        });
        // the me tab's screens
    }

    /** The system's notification settings of the app. */
    static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Follow the system's language, or English (the app's own); the choice is kept and the screen drawn again. */
    static void showLanguages(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.chat_language)
                .setNegativeButton(R.string.language_system, (dialog, which) -> chooseLanguage(activity, ""))
                .setPositiveButton(R.string.language_english, (dialog, which) -> chooseLanguage(activity, "en"))
                .show();
    }

    private static void chooseLanguage(Activity activity, String tag) {
        ConfigStore.getInstance().putString("language", tag);
        applyLanguage(activity.getApplication());
        activity.recreate();
    }

    /** Puts the kept language (none: the system's) in the app's resources. */
    static void applyLanguage(Context context) {
        String tag = ConfigStore.getInstance().getString("language");
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(TextUtils.isEmpty(tag) ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.forLanguageTag(tag));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
