package dispatch;

/** Source of the default display. */
public interface DisplaySource {
    void applyDisplay(ResultRelay callback);
}
