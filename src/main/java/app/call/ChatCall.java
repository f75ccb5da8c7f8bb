package app.call;

/** A running exchange between a chat sender and receiver, as the message flow hands it out. */
public interface ChatCall {
}
