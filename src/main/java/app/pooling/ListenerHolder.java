package app.pooling;

import java.util.ArrayList;

/** The pooling-container listeners registered on a view (kept in the view's tag). */
public final class ListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
