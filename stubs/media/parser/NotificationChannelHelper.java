package media.parser;

/** Stand-in for ExoPlayer's Atom.LeafAtom (R8 name as the parser calls it): a leaf box and its payload. */
public final class NotificationChannelHelper {
    public final int type;
    public final na.s_2 data;

    public NotificationChannelHelper(int type, na.s_2 data) {
        this.type = type;
        this.data = data;
    }
}
