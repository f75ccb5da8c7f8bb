package track;

/** Stand-in for an ExoPlayer holder of a releasable resource (name as the app calls it). */
public class ReleasableHolder {
    /** Something that can be released. */
    public interface Resource {
        void release();
    }

    public final Resource resource;

    public ReleasableHolder(Resource resource) {
        this.resource = resource;
    }
}
