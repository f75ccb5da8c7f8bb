package login;

/** Result of a verification code request: status, whether the account exists, message. */
public interface CodeResultListener {
    void onCodeResult(int code, int exist, String msg);

    void onResult(int code, String msg);
}
