package groupapi;

/** Result of a group operation (status code and message). */
public interface OperationCallback {
    void onResult(int code, String msg);
}
