package media.parser;

/** Stand-in for Room's SupportSQLiteOpenHelper.Callback (obfuscated name as the app calls it). */
public class DatabaseCallback {
    public int version;
}
