package account;

/** Result of an account request (status code and message). */
public interface AccountResultCallback {
    void onResult(int code, String msg);
}
