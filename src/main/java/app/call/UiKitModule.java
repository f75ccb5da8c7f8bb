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
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent;
import com.lorvevan.wukongim.WKIM;

import java.util.Locale;
import java.util.function.Supplier;

import app.AppContext;
import app.analytics.AnalyticsLogger;
import app.callback2.ChatDispatcher;
import app.callbacks.CallbackRegistry;
import app.chat.MultiCallback;
import app.chat.action.MultiForwardProvider;
import app.chat.action.RevokeMsgProvider;
import app.chat.action2.ChatViewOptions;
import app.chat.action2.ChooseChatRequest;
import app.chat.action2.LoginMenu;
import app.chat.action2.WithdrawMessage;
import app.chat.state.ChannelApi;
import app.chat.state.ChannelStateRegistry;
import app.media.ToastHelper;
import app.msg.MsgActionService;
import app.net.RequestCallback;
import msgitem.MsgItemManager;

/** The chat UI module as the toolbar and me-tab entries see it: hands out the application. */
public final class UiKitModule {
    public final Supplier<Application> applicationProvider;

    public UiKitModule(Supplier<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Starts the module: its entries in the app's registry: the login menu that opens the home screen once a login
     * succeeded, the language choice, opening a chat, the notification settings, the me tab's, contacts header's and
     * chat toolbar's items ({@link ToolbarItemFactory}); the IM SDK's conversation sync (the server's
     * conversations, answered through ChatDispatcher kind 7) and group member sync ({@link ChatEventDispatcher}); the
     * message menu's forward and recall; merged forwards and recalled messages in the chat list.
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
        // calls: their records (type 15) in the chat, and the IM server's word of a call ringing for this user
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.base.msg.model.WKRTCContent.class);
        msgitem.MsgItemManager.instance.addItemProvider(com.chat.base.msg.model.WKRTCContent.RTC_TYPE, new CallRecordProvider());
        WKIM.getInstance().getCmdManager().addCmdListener("uikit_rtc", cmd -> {
            if ("rtc_call".equals(cmd.cmdKey)) {
                new ChatEventDispatcher(16).invoke(cmd.paramJsonObject.optString("from_uid"));
            }
        });
        // the IM SDK asks the app for a channel's messages
        WKIM.getInstance().getMsgManager().addOnSyncChannelMsgListener(new ChatEventDispatcher(0));
        // and for the info of a channel it does not know
        WKIM.getInstance().getChannelManager().addOnGetChannelInfoListener(new ChatEventDispatcher(0));
        WKIM.getInstance().getConversationManager().addOnSyncConversationListener((lastMsgSeqs, msgCount, version,
                back) -> {
            JSONObject body = new JSONObject();
            body.put("last_msg_seqs", lastMsgSeqs);
            body.put("msg_count", msgCount);
            body.put("version", version);
            ChannelStateRegistry.INSTANCE.request(WKBaseModel.createService(ChannelApi.class).syncConversations(body),
                    new ChatDispatcher(7, ChannelStateRegistry.instance, back));
        });
        // the SDK asks the app for the user's reminders (mentions); MultiCallback 2 keeps them in the SDK
        WKIM.getInstance().getReminderManager().addOnSyncReminderListener(() -> ChannelStateRegistry.INSTANCE.request(
                WKBaseModel.createService(ChannelApi.class).syncReminders(new JSONObject()),
                new app.chat.callback2.MultiCallback(2)));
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
        Object[][] screens = {
                {"my_info", 3, R.string.me_my_info, com.chat.uikit.user.MyInfoActivity.class},
                {"login_pwd", 2, R.string.me_login_pwd, com.chat.uikit.user.UpdateLoginPwdActivity.class},
                {"bind_phone", 1, R.string.me_bind_phone, com.chat.uikit.user.BindPhoneActivity.class},
                {"screen_lock", 0, R.string.me_screen_lock, com.chat.uikit.user.ScreenLockPwdActivity.class},
                {"lock_after", -1, R.string.me_lock_after, com.chat.uikit.setting.LockSettingActivity.class},
                {"theme", -2, R.string.me_theme, com.chat.uikit.setting.WKThemeSettingActivity.class},
                {"error_logs", -3, R.string.me_error_logs, com.chat.uikit.setting.ErrorLogsActivity.class},
                {"test", -4, R.string.me_test, com.chat.uikit.setting.TestActivity.class},
                {"deregister", -5, R.string.me_deregister, com.chat.uikit.user.DeregisterActivity.class}};
        for (Object[] screen : screens) {
            // under the wallet (4); the argument is the screen asking (the home screen), a tap opens the entry's screen
            registry.register("personal_center_" + screen[0], "personal_center", (Integer) screen[1], from -> {
                Context context = (Context) from;
                return new app.chat.action2.IconTextItem(0, context.getString((Integer) screen[2]),
                        () -> context.startActivity(new android.content.Intent(context, (Class<?>) screen[3])));
            });
        }
        // the find page, after the me tab's screens: its floating window, on a panel of the screen asking (home)
        registry.register("personal_center_find", "personal_center", -6, from -> {
            Context context = (Context) from;
            return new app.chat.action2.IconTextItem(0, context.getString(R.string.web_find),
                    () -> app.chat.ui.ChatUtils.showFindWindow(new app.chat.ui3.ChatPanel((Activity) context)));
        });
        // the chat's message types beyond the SDK's (games, 18) and the group member list the SDK asks the app for
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.base.msg.model.WKGameContent.class);
        WKIM.getInstance().getChannelMembersManager().addOnGetChannelMemberListListener(new ChatEventDispatcher(5));
        // media messages: their contents, the upload of their files, their rows (the media grids measure by the
        // display) and the chat toolbar's voice record and sticker entries (the album is uikit_album above); the
        // sticker module tells that it is there
        app.media.DisplayUtils.setDensity(application.getResources().getDisplayMetrics().density);
        com.lorvevan.wukongim.manager.MsgManager messages = WKIM.getInstance().getMsgManager();
        messages.registerContentMsg(com.lorvevan.wukongim.msgmodel.WKImageContent.class);
        messages.registerContentMsg(com.chat.base.msg.model.WKGifContent.class);
        messages.registerContentMsg(com.lorvevan.wukongim.msgmodel.WKVoiceContent.class);
        messages.registerContentMsg(com.lorvevan.wukongim.msgmodel.WKVideoContent.class);
        messages.registerContentMsg(com.chat.base.msg.model.WKFileContent.class);
        messages.registerContentMsg(com.lorvevan.wukongim.msgmodel.WKMixedMessageContent.class);
        messages.addOnUploadAttachListener(new ChatEventDispatcher(0));
        for (int type : new int[]{2, 3, 4, 5, 8}) {
            msgitem.MsgItemManager.instance.addItemProvider(type, new app.chat.action.MediaMsgItemProvider(type));
        }
        registry.register("uikit_voice", "chat_toolbar", 1, from -> new app.chat.action2.ToolbarAction(
                "wk_chat_toolbar_voice", R.drawable.ic_chat_toolbar_voice, -1, null, new ModuleAction(host, 26)));
        registry.register("uikit_sticker", "chat_toolbar", 2, from -> new app.chat.action2.ToolbarAction(
                "wk_chat_toolbar_sticker", R.drawable.ic_chat_toolbar_sticker, -1, null, new ModuleAction(host, 27)));
        registry.registerDefault("is_register_sticker", arg -> Boolean.TRUE);
        // the message menu: forward (the choose-chat screen, its task waiting for the picked chats) and recall (on
        // the server, then in the IM SDK); merged forwards and recalled messages in the chat list
        registry.registerDefault("chat_show_choose_chat", request -> {
            CallRegistry.current.chooseTask = ((ChooseChatRequest) request).task;
            Context context = ActivityHolder.instance.getCurrentContext();
            Intent intent = new Intent(context == null ? application : context, ChooseChatActivity.class);
            if (context == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            (context == null ? application : context).startActivity(intent);
            return null;
        });
        registry.registerDefault("chat_withdraw_msg", message -> {
            WithdrawMessage withdraw = (WithdrawMessage) message;
            JSONObject body = new JSONObject();
            body.put("message_id", withdraw.messageID);
            body.put("client_msg_no", withdraw.clientMsgNO);
            body.put("channel_id", withdraw.channelID);
            body.put("channel_type", Integer.valueOf(withdraw.channelType));
            ChannelStateRegistry.INSTANCE.request(WKBaseModel.createService(MsgActionService.class).revoke(body),
                    new RequestCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            WKIM.getInstance().getMsgManager().updateMsgRevoke(withdraw.clientMsgNO,
                                    AppConfig.getUid());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastHelper.instance.show(msg);
                        }
                    });
            return null;
        });
        WKIM.getInstance().getMsgManager().registerContentMsg(WKMultiForwardContent.class);
        MsgItemManager.instance.addItemProvider(WKMultiForwardContent.MULTI_FORWARD_TYPE, new MultiForwardProvider());
        MsgItemManager.instance.addItemProvider(-5, new RevokeMsgProvider());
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
