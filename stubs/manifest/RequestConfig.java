package manifest;

/** Stand-in for ExoPlayer's DASH RangedUri. */
public class RequestConfig {
    public String reference = "";
    public long start;
    public long length = -1L;
}
