package ts;

/** Stand-in for ExoPlayer's H264Reader (plain: keeps what it was made with). */
public class AvcParser {
    public final Object[] args;

    public AvcParser(Object seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.args = new Object[] {seiReader, allowNonIdrKeyframes, detectAccessUnits};
    }
}
