package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKReminder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WuKongIM SDK's reminder manager: an in-memory store keyed by reminder id; a sync (on connection)
 * asks the app's sync listener, which saves what its server answers.
 */
public class ReminderManager extends BaseManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private final Map<Long, WKReminder> reminders = new LinkedHashMap<>();
    private Runnable syncListener;

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void addOnSyncReminderListener(Runnable listener) {
        syncListener = listener;
    }

    /** Asks the app's listener to sync the reminders. */
    public void sync() {
        if (syncListener != null) {
            syncListener.run();
        }
    }

    /** The channel's reminders. */
    public List<WKReminder> getReminders(String channelID, byte channelType) {
        List<WKReminder> result = new java.util.ArrayList<>();
        synchronized (reminders) {
            for (WKReminder reminder : reminders.values()) {
                if (reminder.channelType == channelType && reminder.channelID != null
                        && reminder.channelID.equals(channelID)) {
                    result.add(reminder);
                }
            }
        }
        return result;
    }

    /** The channel's reminders of one type (1 mention, 2 join request). */
    public List<WKReminder> getRemindersWithType(String channelID, byte channelType, int type) {
        List<WKReminder> result = new java.util.ArrayList<>();
        for (WKReminder reminder : getReminders(channelID, channelType)) {
            if (reminder.type == type) {
                result.add(reminder);
            }
        }
        return result;
    }

    public void saveOrUpdateReminders(List<WKReminder> list) {
        if (list == null) {
            return;
        }
        synchronized (reminders) {
            for (WKReminder reminder : list) {
                reminders.put(reminder.reminderID, reminder);
            }
        }
    }
}
