package app.chat.ui3;

/** A merged-forward message row: knows the context to open the forwarded messages from. */
public interface MultiForwardSource extends ContextSource {
}
