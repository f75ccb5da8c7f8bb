package ts;

/** Stand-in for ExoPlayer's PesReader (plain: keeps its elementary stream reader). */
public class PesParser implements PayloadParser {
    public final Object reader;

    public PesParser(Object reader) {
        this.reader = reader;
    }
}
