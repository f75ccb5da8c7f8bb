package ts;

/** Stand-in for ExoPlayer's H265Reader (plain: keeps what it was made with). */
public class HevcParser {
    public final Object[] args;

    public HevcParser(Object seiReader) {
        this.args = new Object[] {seiReader};
    }
}
