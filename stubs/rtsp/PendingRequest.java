package rtsp;

/** Stand-in for ExoPlayer's RtspRequest (method and headers). */
public final class PendingRequest {
    public final int method;
    public final HeaderMap headers;

    public PendingRequest(int method, HeaderMap headers) {
        this.method = method;
        this.headers = headers;
    }
}
