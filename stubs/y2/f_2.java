package y2;

/** Stand-in for a CameraX camera2 quirk check (obfuscated name as the app calls it). */
public class f_2 {
    public final Object config;

    public f_2(Object config) {
        this.config = config;
    }
}
