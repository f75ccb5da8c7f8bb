package app.database;

/** Creates the open helper of a database configuration. */
public interface DatabaseOpenHelperFactory {
    DatabaseOpenHelper createOpenHelper(DatabaseConfiguration config);
}
