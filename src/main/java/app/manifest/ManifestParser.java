package app.manifest;

import org.xmlpull.v1.XmlPullParser;

/** Parses a streaming manifest document (library internal; plain: the manifest keeps only its base uri). */
public final class ManifestParser {
    public final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) {
        return new StreamManifest(baseUri);
    }
}
