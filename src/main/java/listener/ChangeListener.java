package listener;

/** Visibility and enabled-state changes of a view, and its detaching. */
public interface ChangeListener {
    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);

    void onDetach();
}
