package a9;

/** Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (obfuscated name as the app calls it; plain). */
public final class h_2 implements ma.j_2 {
    public final int a;

    public h_2(int kind) {
        this.a = kind;
    }

    @Override
    public ma.k_2 k0() {
        return new ma.k_2() {
        };
    }
}
