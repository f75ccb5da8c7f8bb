package select;

/** Told which entry of the lock-timeout list was chosen. */
public interface SelectListener {
    void onTimeoutSelected(int position);
}
