package app.callback;

/** The camera effect's surface processor: renders the camera frames with its renderer. */
public class SurfaceProcessor {
    public final GlRenderer renderer = new GlRenderer();
}
