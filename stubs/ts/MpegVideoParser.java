package ts;

/** Stand-in for ExoPlayer's H262Reader (plain: keeps what it was made with). */
public class MpegVideoParser {
    public final Object[] args;

    public MpegVideoParser(Object userDataReader) {
        this.args = new Object[] {userDataReader};
    }
}
