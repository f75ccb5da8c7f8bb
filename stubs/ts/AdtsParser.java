package ts;

/** Stand-in for ExoPlayer's AdtsReader (plain: keeps what it was made with). */
public class AdtsParser {
    public final Object[] args;

    public AdtsParser(String language, boolean exposeId3) {
        this.args = new Object[] {language, exposeId3};
    }
}
