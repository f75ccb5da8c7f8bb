package chat.contacts;

/** Result of a contacts request (status code and message). */
public interface ContactsResultListener {
    void onResult(int code, String msg);
}
