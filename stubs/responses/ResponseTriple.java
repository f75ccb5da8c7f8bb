package responses;

/** Stand-in for ExoPlayer's RTSP DESCRIBE response (status, headers, session description). */
public final class ResponseTriple {
    public final int status;
    public final Object headers;
    public final Object body;

    public ResponseTriple(int status, Object headers, Object body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }
}
