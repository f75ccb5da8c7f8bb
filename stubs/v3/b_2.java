package v3;

/** Stand-in for Glide's GifDrawable (obfuscated name as the app calls it): its state holds the frame loader. */
public class b_2 {
    public final State a = new State();

    /** Glide's GifDrawable.GifState. */
    public static class State {
        /** The frame loader ({@link f_2}). */
        public Object b;
    }
}
