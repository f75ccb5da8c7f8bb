package q9;

/** Stand-in for ExoPlayer's MediaLoadData (obfuscated name as the app calls it): its track format. */
public class s_2 {
    public Object a;
}
