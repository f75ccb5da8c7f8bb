package app.callback2;

/** A statement helper bound to a database ({@code kind} says which table it writes). */
public class b_2 {
    public final Object database;
    public final int kind;

    public b_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
