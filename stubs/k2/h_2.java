package k2;

/** Stand-in for a WorkManager database helper (obfuscated name as the app calls it; plain). */
public final class h_2 {
    public final Object a;
    public final int b;

    public h_2(androidx.work.impl.WorkDatabase_Impl database, int kind) {
        this.a = database;
        this.b = kind;
    }
}
