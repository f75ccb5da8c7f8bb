package app.callback2;

/** Writes rows of one table of a database ({@code kind} names the table). */
public class DatabaseAdapter {
    public final Object database;
    public final int kind;

    public DatabaseAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
