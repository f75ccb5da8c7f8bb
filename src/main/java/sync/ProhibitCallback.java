package sync;

import java.util.ArrayList;

/** Holds the prohibited words of the chat input; {@link #refresh()} reloads them from the store. */
public class ProhibitCallback {
    public final ArrayList<Object> words = new ArrayList<>();

    public void refresh() {
    }
}
