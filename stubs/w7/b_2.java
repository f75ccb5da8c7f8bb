package w7;

/** Stand-in for an R8-named ExoPlayer value holder (obfuscated name as the app calls it): three plain slots. */
public class b_2 {
    public Object a;
    public Object b;
    public Object c;

    public b_2() {
    }

    public b_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
