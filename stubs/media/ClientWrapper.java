package media;

/** Stand-in for a media client wrapper that reports its current error code. */
public class ClientWrapper {
    public int code;

    public int currentCode() {
        return code;
    }
}
