package ts;

/** Stand-in for ExoPlayer's Ac3Reader / Ac4Reader (plain: keeps what it was made with). */
public class SyncFrameParser {
    public final Object[] args;

    public SyncFrameParser(String language, int kind) {
        this.args = new Object[] {language, kind};
    }
}
