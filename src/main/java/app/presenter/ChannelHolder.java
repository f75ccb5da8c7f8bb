package app.presenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** A presenter that holds its view weakly (search, group management). */
public class ChannelHolder {
    public Reference viewRef;

    public ChannelHolder(Object view) {
        this.viewRef = new WeakReference<>(view);
    }
}
