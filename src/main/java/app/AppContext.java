package app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The application-wide holder: the app's {@link Application} (set by the Application's onCreate through
 * {@link #setApplication}), the app's local database, the SDK starter that runs once the user accepts the
 * agreement, the app's version and the IM client state.
 */
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public static final AppContext INSTANCE = instance;

    /** Starts the SDKs once the user has accepted the agreement (MainActivity's agreement dialog, button 1). */
    public static final Initializer initializer = new Initializer();
    /** Version name and package name of the app, read from the PackageManager once the application is set. */
    public static final AppVersion appVersion = new AppVersion();
    /** State of the IM connection. */
    public static final Client client = new Client();
    /** The signed-in user's database (stickers, ...). */
    public static final DbManager dbManager = new DbManager();

    public Application application;
    /** True while the image editor is open (the chat screen then keeps its state). */
    public boolean isEditingImage;
    private DbHelper dbHelper;

    private AppContext() {
    }

    /** Called by the app's Application in onCreate. */
    public void setApplication(Application application) {
        this.application = application;
        initializer.context = application;
        appVersion.load(application);
    }

    public Context getContext() {
        return application;
    }

    public Context context() {
        return application;
    }

    /** The app's local database (contacts read from the phone book, ...). */
    public synchronized DbHelper openHelper() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(application);
        }
        return dbHelper;
    }

    /** The SDK start that runs after the user accepts the agreement. */
    public static final class Initializer {
        public Context context;
        public Object options;
        public boolean initialized;

        public void init(Context context, Object options) {
            if (context != null) {
                this.context = context;
            }
            this.options = options;
            this.initialized = true;
        }
    }

    /** Version name and package name of the installed app. */
    public static final class AppVersion {
        public String versionName = "";
        public String packageName = "";

        void load(Context context) {
            if (context == null) {
                return;
            }
            packageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (info.versionName != null) {
                    versionName = info.versionName;
                }
            } catch (Exception e) {
                versionName = "";
            }
        }
    }

    /** Opens the signed-in user's database: one {@link app.data.DataHelper} per user id, reopened when the user changes. */
    public static final class DbManager {
        /** The current user's database helper, or null before the application is set. */
        public app.data.DataHelper getHelper() {
            Context context = instance.application;
            if (context == null) {
                return null;
            }
            return app.data.DataHelper.getInstance(context, com.chat.base.config.AppConfig.getUid());
        }
    }

    /** The IM client's connection state. */
    public static final class Client {
        public volatile boolean connected;
    }

    /** The app's own SQLite database; {@link #getDatabase()} hands out the writable database. */
    public static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "app_local.db", null, 1);
        }

        public Object getDatabase() {
            return getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS user_contact (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "phone TEXT, uid TEXT, zone TEXT, name TEXT, vercode TEXT, is_friend INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
