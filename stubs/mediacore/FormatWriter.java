package mediacore;

/** Stand-in for ExoPlayer's step that writes a built Format to a TrackOutput. */
public final class FormatWriter {

    private FormatWriter() {
    }

    public static void write(Object formatBuilder, Object trackOutput) {
    }
}
