package media.parser;

/** Stand-in for ExoPlayer's Atom (R8 name as the parser calls it): a box of an MP4 stream, known by its type. */
public class BaseAtom {
    public final int type;
    public final int kind;

    public BaseAtom(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    /** The four characters of a box type. */
    public static String typeName(int type) {
        return new String(new char[] {
            (char) ((type >> 24) & 0xFF), (char) ((type >> 16) & 0xFF), (char) ((type >> 8) & 0xFF), (char) (type & 0xFF)
        });
    }

    @Override
    public String toString() {
        return typeName(type);
    }
}
