package app.list;

/** Clears a list it is handed. */
public interface ListCleaner {
    void clearList(Object list);
}
