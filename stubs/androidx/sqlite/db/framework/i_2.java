package androidx.sqlite.db.framework;

import android.content.Context;

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (obfuscated name as the app calls it); it opens nothing here. */
public class i_2 implements app.database.DatabaseOpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean multiInstance;
    public final boolean allowDataLoss;

    public i_2(Context context, String name, Object callback, boolean multiInstance, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.multiInstance = multiInstance;
        this.allowDataLoss = allowDataLoss;
    }
}
