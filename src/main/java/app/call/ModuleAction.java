package app.call;

import android.app.Application;
import android.content.Intent;

import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;

import app.chat.action2.IconTextItem;

/**
 * What a tap on one of the chat UI module's entries does; {@code kind} names the entry: 28 the new-message alerts
 * (the app's notification settings), 18 the new friends, 20 the saved groups.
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
            default:
                break;
        }
    }
}
