package ts;

/** Stand-in for ExoPlayer's SectionReader (plain: keeps its section payload reader). */
public class SectionParser implements PayloadParser {
    public final Object reader;

    public SectionParser(Object reader) {
        this.reader = reader;
    }
}
