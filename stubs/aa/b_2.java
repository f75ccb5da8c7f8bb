package aa;

/** Stand-in for ExoPlayer's text Cue (obfuscated name as the app calls it); r is the empty cue. */
public class b_2 {
    public static final b_2 r = new b_2();
}
