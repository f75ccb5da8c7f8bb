package app.media;

/** The result handed back to the UI thread. */
public class UiTaskResult {
    public Object value;
}
