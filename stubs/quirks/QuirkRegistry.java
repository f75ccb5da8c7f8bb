package quirks;

/** Stand-in for CameraX's DeviceQuirks (no device quirks apply). */
public final class QuirkRegistry {
    public static final QuirkRegistry quirks = new QuirkRegistry();

    public Object get(Class<?> quirkClass) {
        return null;
    }
}
