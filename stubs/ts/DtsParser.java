package ts;

/** Stand-in for ExoPlayer's DtsReader (plain: keeps what it was made with). */
public class DtsParser {
    public final Object[] args;

    public DtsParser(String language) {
        this.args = new Object[] {language};
    }
}
