package app.parser.state;

/** Date scanner used for time values. */
public class DateParser extends JsonStateParser {
    public DateParser(String text) {
        super(text);
    }
}
