package app.viewmodel;

/** Stand-in for lifecycle's CreationExtras.Empty (obfuscated name as the app calls it). */
public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
