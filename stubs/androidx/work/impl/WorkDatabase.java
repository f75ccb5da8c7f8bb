package androidx.work.impl;

import androidx.room.r;
import androidx.work.impl.model.PreferenceDao;

/** Stand-in for androidx.work.impl.WorkDatabase: preferences are kept in memory, no work specs are stored. */
public abstract class WorkDatabase extends r {
    private final PreferenceDao preferences = new PreferenceDao();

    /** preferenceDao. */
    public PreferenceDao p() {
        return preferences;
    }

    /** workSpecDao, as the caller's type (no work specs are stored here). */
    public <T> T t() {
        return null;
    }
}
