package metadata;

/** Stand-in for ExoPlayer's Metadata (plain). */
public class MetadataInfo {
}
