package links;

/** A url chosen to share. */
public interface UrlResultListener {
    void onUrlResult(String url);
}
