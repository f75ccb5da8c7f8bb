package results;

/** Result of a request: the answer, or the failure code and message. */
public interface RequestResultListener {

    void onSuccess(Object result);

    void onFail(int code, String msg);
}
