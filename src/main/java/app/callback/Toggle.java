package app.callback;

/** An on/off switch choosing between two actions. */
public class Toggle {
    public boolean enabled;
}
