package manifest;

/** Stand-in for ExoPlayer's DASH BaseUrl. */
public class RawHeader {
    public String url = "";
}
