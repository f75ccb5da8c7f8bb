package ts;

/** Stand-in for ExoPlayer's H263Reader (plain: keeps what it was made with). */
public class H263Parser {
    public final Object[] args;

    public H263Parser(Object userDataReader) {
        this.args = new Object[] {userDataReader};
    }
}
