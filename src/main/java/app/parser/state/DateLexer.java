package app.parser.state;

/** Date scanner used for SQL date values. */
public class DateLexer extends JsonStateParser {
    public DateLexer(String text) {
        super(text);
    }
}
