package app.flow;

/** The sending end of a call pipe (library internal; no methods needed). */
public interface ChatSender {
}
