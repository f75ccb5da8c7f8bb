package app.call;

import android.app.Application;
import android.content.Intent;

import com.bumptech.glide.manager.v_2;
import com.chat.base.config.AppConfig;
import com.chat.base.glide.ChooseMimeType;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;

import app.chat.action2.IconTextItem;
import app.chat.util.ChatCallbackAdapter;
import app.image.MultiHolder;
import app.media2.MediaPickers;
import chatlimits.ChatLimitState;

/**
 * What a tap on one of the chat UI module's entries does; {@code kind} names the entry: 28 the new-message alerts
 * (the app's notification settings), 18 the new friends, 20 the saved groups; on the chat screen's toolbar 25 the
 * album (the gallery picker, whose picks go to the mixed-media compose screen through {@link ChatCallbackAdapter}'s
 * picker kind with the user's limits), 26 the voice record (start, then finish) and 27 a sticker of the gallery (the
 * storage permission being granted on this host: {@link MultiHolder#onResult}).
 */
public final class ModuleAction implements IconTextItem.OnItemClick {
    public final UiKitModule host;
    public final int kind;

    public ModuleAction(UiKitModule host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        Application application = host.applicationProvider.get();
        switch (kind) {
            case 28:
                UiKitModule.openNotificationSettings(application);
                break;
            case 18:
            case 20:
                Intent intent = new Intent(application, kind == 18 ? NewFriendsActivity.class : ContactsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
                break;
            case 25: {
                if (!(ContextHolder.instance.currentContext() instanceof ChatActivity)) {
                    break;
                }
                ChatActivity chat = (ChatActivity) ContextHolder.instance.currentContext();
                ChatLimitState limits = new ChatLimitState();
                limits.userLimit = AppConfig.getUserLimitInfo().limit;
                v_2 pickerState = new v_2();
                pickerState.b = true;
                pickerState.c = chat;
                pickerState.d = limits;
                MediaPickers.picker.d(chat, 9, true, ChooseMimeType.all, false, 0L,
                        new ChatCallbackAdapter(pickerState, 4));
                break;
            }
            case 26:
                if (ContextHolder.instance.currentContext() instanceof ChatActivity) {
                    ((ChatActivity) ContextHolder.instance.currentContext()).recordVoice();
                }
                break;
            case 27:
                if (ContextHolder.instance.currentContext() instanceof ChatActivity) {
                    new MultiHolder(0, ContextHolder.instance.currentContext(), CallRegistry.current).onResult(true);
                }
                break;
            default:
                break;
        }
    }
}
