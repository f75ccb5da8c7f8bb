package app.flow;

/** The receiving end of a call pipe (library internal; no methods needed). */
public interface ChatReceiver {
}
