package metadata;

/** Stand-in for kotlin-reflect's JvmMetadataVersion. */
public final class MetadataVersion {
    public static final MetadataVersion current = new MetadataVersion(new int[]{1, 9, 0}, false);

    public final int[] numbers;
    public final boolean strict;

    public MetadataVersion(int[] numbers, boolean strict) {
        this.numbers = numbers == null ? new int[0] : numbers;
        this.strict = strict;
    }

    /**
     * This is always true here, while kotlin-reflect compares the version numbers.
     */
    public boolean isCompatible(MetadataVersion other) {
        return true;
    }
}
