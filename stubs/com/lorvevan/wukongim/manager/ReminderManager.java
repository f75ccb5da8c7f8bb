package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKReminder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's reminder manager: an in-memory store keyed by reminder id. */
public class ReminderManager extends BaseManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private final Map<Long, WKReminder> reminders = new LinkedHashMap<>();

    public static ReminderManager getInstance() {
        return INSTANCE;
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
