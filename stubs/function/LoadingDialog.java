package function;

/** Stand-in for a library's builder block run on a signature builder (R8-renamed). */
public interface LoadingDialog {
    void invoke(Object builder);
}
