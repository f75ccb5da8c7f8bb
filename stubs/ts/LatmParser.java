package ts;

/** Stand-in for ExoPlayer's LatmReader (plain: keeps what it was made with). */
public class LatmParser {
    public final Object[] args;

    public LatmParser(String language) {
        this.args = new Object[] {language};
    }
}
