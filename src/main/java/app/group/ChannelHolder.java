package app.group;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** The group management presenter: holds its screen weakly. */
public class ChannelHolder {
    public Reference reference;

    public ChannelHolder(Object view) {
        this.reference = new WeakReference<>(view);
    }
}
