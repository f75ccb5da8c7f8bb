package app.state;

/** A flag choosing between two actions. */
public class FlagState {
    public boolean active;
}
