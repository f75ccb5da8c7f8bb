package listener;

/** Actions of a paged member list: retry, next page, and a dialog button (index). */
public interface ClickListener {
    void onRetry();

    void incrementPage();

    default void onClick(int index) {
    }
}
