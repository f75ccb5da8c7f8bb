package metadata;

/** Stand-in for kotlin-reflect's BitEncoding.decodeBytes. */
public final class ClassHeaderUtils {

    private ClassHeaderUtils() {
    }

    /**
     * This always gives an empty array, while kotlin-reflect's decodeBytes decodes the string
     * parts into bytes.
     */
    public static byte[] decode(String[] parts) {
        return new byte[0];
    }
}
