package app.chat.ui3;

/** The chat screen part that hears the result of a message action (e.g. a submitted link of a message). */
public interface ChatCallback {
}
