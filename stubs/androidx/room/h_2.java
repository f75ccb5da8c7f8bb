package androidx.room;

/** Stand-in for androidx.room.EntityInsertionAdapter (obfuscated name as the app calls it). */
public abstract class h_2 extends x_2 {
    public h_2(r database) {
        super(database);
    }
}
