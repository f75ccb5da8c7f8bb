package app.chat.callback2;

import java.util.List;

/** View of the channel settings screen as its presenter updates it. */
public interface NotificationChannelHelper {
    void updateItem(int itemType, String key, String value);

    void showMembers(List list);

    void refreshChannel();
}
