package app.manifest;

/** A parsed streaming manifest (library internal; plain). */
public class StreamManifest {
    public final String baseUri;

    public StreamManifest(String baseUri) {
        this.baseUri = baseUri;
    }
}
